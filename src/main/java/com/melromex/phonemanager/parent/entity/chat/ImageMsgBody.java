/*
 * Extends the file message body with a thumbnail path and URL, a compress flag and pixel
 * dimensions. An instance is built either with the no-arg constructor plus setters, or with
 * obtain, which forwards to the three-argument constructor. Neither route sets the inherited file
 * fields or the dimensions, so these stay 0 or null until set.
 */
package com.melromex.phonemanager.parent.entity.chat;

public class ImageMsgBody extends FileMsgBody {
    private boolean compress;
    private String thumbPath;
    private String thumbUrl;
    private int height;
    private int width;

    public ImageMsgBody() {
    }


            public ImageMsgBody(String thumbPath, String thumbUrl, boolean compress) {
                this.thumbPath = thumbPath;
                this.thumbUrl = thumbUrl;
                this.compress = compress;
            }


        public static ImageMsgBody obtain(String thumbPath, String thumbUrl, boolean compress) {
            // Because obtain calls toString on each argument, it throws NullPointerException when
            // thumbPath or thumbUrl is null. The constructor itself accepts null values.
            return new ImageMsgBody(thumbPath.toString(), thumbUrl.toString(), compress);
        }

    public boolean isCompress() {
        return this.compress;
    }

    public String getThumbPath() {
        return this.thumbPath;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

   
       /**
        * @return 缩略图的http地址
        */

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }


            public void setCompress(boolean compress) {
                this.compress = compress;
            }


            public int getHeight() {
                return this.height;
            }


        public int getWidth() {
            return this.width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public String toString() {
            // Prints only the image-specific fields. Inherited fields such as remoteUrl and size
            // are not included.
            return "ImageMsgBody{thumbPath='" + this.thumbPath + "', thumbUrl='" + this.thumbUrl + "', compress=" + this.compress + ", height=" + this.height + ", width=" + this.width + '}';
        }
    }
