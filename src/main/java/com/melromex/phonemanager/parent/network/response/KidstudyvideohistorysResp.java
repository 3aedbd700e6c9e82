package com.melromex.phonemanager.parent.network.response;

import java.util.List;

/**
 * One page of the kid's watched study videos ({currPage,pageSize,totalCount,totalPage,list}).
 */
public class KidstudyvideohistorysResp {

    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private List<VideoItem> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<VideoItem> getList() {
        return list;
    }

    /**
     * One watched video. videoUrl is the share link; videoOriginalUrl the playable address once
     * resolved. date is filled in by the list to head each day's group.
     */
    public static class VideoItem {
        private String title;
        private String videoUrl;
        private String videoOriginalUrl;
        private String videoCover;
        private String createTime;
        private String date;

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoOriginalUrl() {
            return videoOriginalUrl;
        }

        public void setVideoOriginalUrl(String videoOriginalUrl) {
            this.videoOriginalUrl = videoOriginalUrl;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
