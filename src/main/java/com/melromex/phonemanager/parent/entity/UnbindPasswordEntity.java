/*
 * Holds an unbind question and its answer as strings behind getters and setters. Nothing here
 * checks or compares the answer.
 */
package com.melromex.phonemanager.parent.entity;

public class UnbindPasswordEntity {
    private String unbindAnswer;
    private String unbindQuestion;

    public String getUnbindAnswer() {
        return unbindAnswer;
    }

    public String getUnbindQuestion() {
        return unbindQuestion;
    }

    public void setUnbindAnswer(String unbindAnswer) {
        this.unbindAnswer = unbindAnswer;
    }

    public void setUnbindQuestion(String unbindQuestion) {
        this.unbindQuestion = unbindQuestion;
    }
}
