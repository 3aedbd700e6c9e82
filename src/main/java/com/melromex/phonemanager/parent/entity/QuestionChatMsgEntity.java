/*
 * Builds the display text of a reply that arrives in chunks, and also holds the other fields of
 * one chat message. Chunks passed to appendMsg collect in tempMsg until a newline arrives. Each
 * finished line then has its \( \) \[ \] markers rewritten to $$ delimiters and is moved into
 * leftMsgData, while the unfinished tail waits for the next chunk. getLeftMsg joins the converted
 * text with that raw tail, so chunks must be appended in arrival order. rightMsg, filePath, type
 * and createTime come from constructors or setters and play no part in the conversion.
 */
package com.melromex.phonemanager.parent.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.util.Logger;

public class QuestionChatMsgEntity {
    private int chatType;

    /**
     * Converted text. It is only ever appended to, so earlier output is never rewritten.
     */
    private StringBuilder leftMsgData = new StringBuilder();
    /**
     * Raw text after the last newline, kept until a newline or a \] completes it.
     */
    private String tempMsg = "";

    /**
     * Appends text as is, skipping the buffer and every marker rewrite. Text still held in tempMsg
     * shows after it in getLeftMsg, even if that text arrived earlier.
     */
    public void appendLeftMsg(String leftMsg) {
        leftMsgData.append(leftMsg);
    }

    public void appendMsg(String leftMsg) {
        // Nothing is converted until the buffer holds a newline, so a marker split across chunks,
        // such as "\" then "(", is still matched.
        tempMsg+=leftMsg;
        if(tempMsg.contains("\n")){
            Logger.logDebug("XXXXXXXXXXXX","tempMsg:"+tempMsg);
            // A limit of -1 keeps trailing empty strings, so "abc\n" gives "abc" and an empty
            // last element, and a buffer of only newlines still yields elements.
            String[] texts=tempMsg.split("\n", -1);
            Logger.logDebug("XXXXXXXXXXXX","texts.length:"+texts.length);
            // Every element but the last ended in a newline and is complete. An empty one, from
            // two newlines in a row, only emits a newline.
            for (int i = 0; i < texts.length-1; i++) {
                String nextText=texts[i];
                Logger.logVerbose("XXXXXXXXXXXX","nextText替换前:"+nextText);
                if(!TextUtils.isEmpty(nextText)){
                    if(nextText.startsWith("\\(")){
                        leftMsgData.append("\n");
                    }
                    // String.replace is literal, so $ is not a regex token here. Order matters:
                    // "\(" first becomes " $$", the "$" step then doubles that to " $$$$", and the
                    // $$$$ fold below turns it back into $$. A lone "$5" ends as "$$5". Example:
                    // "a \(x\)" gives "a  $$x$$".
                    nextText=nextText.replace("\\( "," $$").replace("\\("," $$")
                            .replace(" \\)","$$").replace("$","$$")
                            .replace("\\)","$$")
                            .replace("\\[", "\n$$")
                            .replace("\\]", "$$");
                    Logger.logVerbose("XXXXXXXXXXXX","nextText替换后:"+nextText);
                    if(nextText.contains("$$$$")){
                        nextText=nextText.replace("$$$$","$$");
                    }
                    Logger.logVerbose("XXXXXXXXXXXX","nextText替换后2:"+nextText);
                    // Tested on the raw line, because the rewrite above has already removed the \)
                    // prefix.
                    if(texts[i].startsWith("\\)")){
                        leftMsgData.append("\n");
                    }
                    leftMsgData.append(nextText);
                }
                // Restores the newline that split removed.
                leftMsgData.append("\n");
            }
            if(texts.length==1){
                if(tempMsg.startsWith("\\(")){
                    leftMsgData.append("\n");
                }
                String nextText=tempMsg.replace("\\( "," $$").replace("\\("," $$")
                        .replace(" \\)","$$")
                        .replace("$","$$")
                        .replace("\\)","$$")
                        .replace("\\[", "\n$$")
                        .replace("\\]", "$$");
                Logger.logVerbose("XXXXXXXXXXXX","nextText替换后:"+nextText);
                if(nextText.contains("$$$$")){
                    nextText=nextText.replace("$$$$","$$");
                }
                Logger.logVerbose("XXXXXXXXXXXX","nextText替换后2:"+nextText);
                if(tempMsg.startsWith("\\)")){
                    leftMsgData.append("\n");
                }
                leftMsgData.append(nextText).append("\n");
                tempMsg="";
            }else{
                // If the chunk ended with a newline this is empty, and the buffer simply resets to
                // empty.
                String lastText = texts[texts.length - 1];
                Logger.logVerbose("XXXXXXXXXXXX","lastText:"+lastText);
                // A closing \] flushes the partial line early with a different rule set: \( and \)
                // become $$ without an added space, \[ gets no newline, and \] becomes $$ plus a
                // newline. One more newline is then appended.
                if(lastText.contains("\\]")){
                    lastText=lastText
                            .replace("\\(", "$$")
                            .replace("\\)", "$$")
                            .replace("$", "$$")
                            .replace("\\[", "$$")
                            .replace("\\]", "$$\n");
                    if(lastText.contains("$$$$")){
                        lastText=lastText.replace("$$$$","$$");
                    }
                    leftMsgData.append(lastText).append("\n");
                    tempMsg="";
                }else{
                    tempMsg=lastText;
                }
            }
        }
    }

    /**
     * The pending tail is returned unconverted. Example: appendMsg("x\[y") then appendMsg("z\nw")
     * returns "x", newline, "$$yz", newline, "w".
     */
    public String getLeftMsg() {
        return leftMsgData.toString()+tempMsg;
    }

    private String rightMsg;

    private int type;
    private long createTime;

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getMsg() {
        return rightMsg;
    }

    public void setMsg(String msg) {
        this.rightMsg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public QuestionChatMsgEntity(){

    }

    public QuestionChatMsgEntity(int chatType,String filePath,long createTime){
        this.chatType=chatType;
        this.filePath=filePath;
        this.createTime=createTime;
    }

    public QuestionChatMsgEntity(int chatType,int type,String msg,long createTime){
        this.chatType=chatType;
        this.type=type;
        this.rightMsg =msg;
        this.createTime=createTime;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes the instance's fields.
        return new Gson().toJson(this);
    }
}
