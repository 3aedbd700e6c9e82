/*
 * Describes a file attached to a chat message: local path, remote URL, display name, size,
 * extension, md5 and extra text, each kept in a private field with a plain getter and setter. It
 * extends MsgBody and is extended by ImageMsgBody, which adds image-specific fields on top of
 * these.
 */
package com.melromex.phonemanager.parent.entity.chat;

/**
 * 文件消息体
 */

public class FileMsgBody extends MsgBody {
    private String localPath;
    private String remoteUrl;
    private String displayName;
    /**
     * The size is a long with no unit enforced here. It is 0 until setSize runs.
     */
    private long size;
    private String ext;
    private String md5;
    private String extra;

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }


            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }


            public void setSize(long size) {
                this.size = size;
            }


            public void setExt(String ext) {
                this.ext = ext;
            }


            public void setMd5(String md5) {
                this.md5 = md5;
            }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public String getExt() {
        return ext;
    }

    public String getMd5() {
        return md5;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
