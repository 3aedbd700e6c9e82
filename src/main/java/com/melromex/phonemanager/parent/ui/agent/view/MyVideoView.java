/*
 * VideoView that fills whatever space its parent offers and, when given a path, reads the clip's
 * pixel width and height from the file's metadata into public fields.
 */
package com.melromex.phonemanager.parent.ui.agent.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.VideoView;

@SuppressLint("AppCompatCustomView")
public class MyVideoView extends VideoView {

    public int defaultWidth = 480;
    public int defaultHeight = 480;

    public int videoWidth = 1;
    public int videoHeight = 1;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a preferred size of 0 returns the spec size for AT_MOST and EXACTLY,
        // so the view stretches to its bounds regardless of the video's aspect ratio.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }

    public void setVideoPath(String path) {
        super.setVideoPath(path);
        String width, height;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //文件路径
        retriever.setDataSource(path);
        height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        // A missing or non-numeric metadata value makes parseInt throw, and the fields keep their
        // earlier values (1 by 1 at first); height is parsed first, so a bad width still leaves
        // the new height set.
        try {
            videoHeight = Integer.parseInt(height);
            videoWidth = Integer.parseInt(width);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
