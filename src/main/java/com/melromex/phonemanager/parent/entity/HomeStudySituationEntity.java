/*
 * Holds study figures for the home page: class hours and finish rate as strings, and a
 * finished-word count as an int.
 */
package com.melromex.phonemanager.parent.entity;

import android.text.TextUtils;

public class HomeStudySituationEntity {

    private String classHours;
    private String finishRate;
    private int wordFinshNumber;

    /**
     * TextUtils.isEmpty treats null and "" alike, so an unset or blank value reads as "0". The
     * field itself keeps what was stored. getFinishRate follows the same rule.
     */
    public String getClassHours() {
        if (TextUtils.isEmpty(classHours)) {
            return "0";
        }
        return classHours;
    }

    public String getFinishRate() {
        if (TextUtils.isEmpty(finishRate)) {
            return "0";
        }
        return finishRate;
    }

    public int getWordFinshNumber() {
        return wordFinshNumber;
    }

    public void setClassHours(String classHours) {
        this.classHours = classHours;
    }

    public void setFinishRate(String finishRate) {
        this.finishRate = finishRate;
    }

    public void setWordFinshNumber(int wordFinshNumber) {
        this.wordFinshNumber = wordFinshNumber;
    }
}
