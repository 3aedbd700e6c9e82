/*
 * Holds one answer analysis result: problem text, knowledge points, a graphical description and a
 * conversation id, each a string behind a getter and setter.
 */
package com.melromex.phonemanager.parent.network.response;

public class AnswerAnalysisAssistantResp {

    private String problem;//问题题目
    private String knowledgePoints;//知识点
    private String graphicalDescription;//图文描述
    /**
     * Kept as a string and null until set; nothing here checks its form.
     */
    private String conversationId ;//会话ID

    public String getConversationId() {
        return conversationId;
    }

    public String getGraphicalDescription() {
        return graphicalDescription;
    }

    public String getKnowledgePoints() {
        return knowledgePoints;
    }

    public String getProblem() {
        return problem;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setGraphicalDescription(String graphicalDescription) {
        this.graphicalDescription = graphicalDescription;
    }

    public void setKnowledgePoints(String knowledgePoints) {
        this.knowledgePoints = knowledgePoints;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
