package com.melromex.phonemanager.parent.network.response;

import java.util.List;

/**
 * One page of videos the parent recommended to the kid ({currPage,pageSize,totalCount,
 * totalPage,list}).
 */
public class RecommendVideoLogResp {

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
     * One recommended video; isAlreadyPlayed 1 means the kid watched it, for viewTime.
     */
    public static class VideoItem {
        private long id;
        private String title;
        private String author;
        private String videoUrl;
        private String createTime;
        private int isAlreadyPlayed;
        private long viewTime;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsAlreadyPlayed() {
            return isAlreadyPlayed;
        }

        public long getViewTime() {
            return viewTime;
        }
    }
}
