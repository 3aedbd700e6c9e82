/*
 * Holds a video's title, author, link and a kid id, with getters and setters and no logic.
 */
package com.melromex.phonemanager.parent.entity;

public class RecommendVideosEntity {
    private String title;
    private String author;
    private String videoUrl;
    /**
     * Boxed Long, so it is null unless set. Unboxing getKidId() into a long then throws
     * NullPointerException.
     */
    private Long kidId;

    public String getAuthor() {
        return author;
    }

    public Long getKidId() {
        return kidId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setKidId(Long kidId) {
        this.kidId = kidId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public RecommendVideosEntity(){

    }

    /**
     * Takes author before title, and leaves kidId null.
     */
    public RecommendVideosEntity(String author, String title, String videoUrl){
        this.author=author;
        this.title=title;
        this.videoUrl=videoUrl;
    }

}
