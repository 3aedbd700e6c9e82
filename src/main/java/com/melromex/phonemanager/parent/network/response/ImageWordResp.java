/*
 * Carries a result made of a long error code, a long log id, a list of WordsResult entries that
 * each wrap one string, and a separate int count, all read and written directly.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class ImageWordResp {

    private long error_code;
    private long log_id;
    private List<WordsResult> words_result;
    private int words_result_num;

    public long getError_code() {
        return error_code;
    }

    /**
     * The camel-case accessor name differs from the snake-case field log_id, while error_code
     * keeps its underscore in both accessors.
     */
    public long getLogId() {
        return log_id;
    }

    public List<WordsResult> getWordsResult() {
        return words_result;
    }

    public int getWordsResultNum() {
        return words_result_num;
    }


    public void setError_code(long error_code) {
        this.error_code = error_code;
    }

    public void setLogId(long log_id) {
        this.log_id = log_id;
    }

    public void setWordsResult(List<WordsResult> words_result) {
        this.words_result = words_result;
    }

    /**
     * Stored apart from the list, so nothing keeps it equal to the list's size; a count of 3 with
     * a two-entry list is kept as is.
     */
    public void setWordsResultNum(int words_result_num) {
        this.words_result_num = words_result_num;
    }


    public static class WordsResult {

        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

    }

}
