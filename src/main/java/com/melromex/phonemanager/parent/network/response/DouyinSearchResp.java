/*
 * Holds one video search result: an item id, title, cover, links, text, author nickname and
 * avatar, a creation timestamp and a nested Statistics object. Field names keep snake_case, and
 * the getters and setters follow them, e.g. getItem_id and setCreate_time, which matters to any
 * code that maps names onto them.
 */
package com.melromex.phonemanager.parent.network.response;

public class DouyinSearchResp {
    /** 搜索结果的 item_id */
    private String item_id;
    /** 视频标题 */
    private String title;
    /** 视频封面图 */
    private String cover;
    /** 视频链接 */
    private String link;
    /** 视频播放链接 */
    private String videoUrl;
    /** 抖音视频高质量文案 */
    private String high_quality_text;
    /** 视频的统计信息  */
    private Statistics statistics;
    /** 发布视频的账号昵称 */
    private String nickname;
    /** 账号头像 */
    private String avatar;
    /** 视频发布时间戳 */
    private long create_time;


    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getHigh_quality_text() {
        return high_quality_text;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getLink() {
        return link;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the nested object itself, not a copy, so changes made to it show up in this result.
     */
    public Statistics getStatistics() {
        return statistics;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The timestamp is a long, so large epoch values fit without overflow.
     */
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setHigh_quality_text(String high_quality_text) {
        this.high_quality_text = high_quality_text;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Nested holder with one long counter; the outer statistics field is null until set, so
     * callers check it before calling getDigg_count.
     */
    public static class Statistics {
        private long digg_count;

        public long getDigg_count() {
            return digg_count;
        }

        public void setDigg_count(long digg_count) {
            this.digg_count = digg_count;
        }
    }
}
