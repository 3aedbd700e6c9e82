package com.melromex.phonemanager.parent.network.response;

/**
 * The current pop-up notice for parents: HTML title and content, and how often (popCount) the
 * notice with this id may be shown.
 */
public class ParentNoticesResp {

    private long id;
    private String title;
    private String content;
    private int popCount;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPopCount() {
        return popCount;
    }
}
