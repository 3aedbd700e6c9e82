/*
 * Shows chat messages in a RecyclerView, choosing a layout for each row from who sent it and its
 * reply type. A type delegate maps each ChatEntity to a view type id, and convert passes the
 * holder to convertMessage, which binds the content first and the send status second. Video rows
 * call getVideoThumbnail, which pulls one frame from the video and writes it under Config's file
 * path so later binds reuse it. An exception thrown while binding is printed, and the row is left
 * partly bound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ChatEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import emoji.EmojiUtils;
import media.FileDirUtils;
import media.ImageLoader;
import app.util.Logger;

public class ChatAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {
    public static final int TEXT_SEND_LAYOUT = R.layout.item_text_send;
    public static final int TEXT_RECEIVE_LAYOUT = R.layout.item_text_receive;
    public static final int IMAGE_SEND_LAYOUT = R.layout.item_image_send;
    public static final int IMAGE_RECEIVE_LAYOUT = R.layout.item_image_receive;
    public static final int VIDEO_SEND_LAYOUT = R.layout.item_video_send;
    public static final int VIDEO_RECEIVE_LAYOUT = R.layout.item_video_receive;
    public static final int FILE_SEND_LAYOUT = R.layout.item_file_send;
    public static final int FILE_RECEIVE_LAYOUT = R.layout.item_file_receive;
    public static final int AUDIO_RECEIVE_LAYOUT = R.layout.item_audio_receive;
    public static final int AUDIO_SEND_LAYOUT = R.layout.item_audio_send;
    public ChatAdapter(Context context, List list) {
        super(list);

        setMultiTypeDelegate(new BaseMultiTypeDelegate<Object>() {
            @Override
            public int getItemType(List<?> data, int position) {
                // Every item is cast to ChatEntity, so any other object in the list throws
                // ClassCastException here.
                return resolveType((ChatEntity) data.get(position));
            }

            public int resolveType(final ChatEntity chatEntity) {
                // A customerId of 0 marks the local user's own message. Any other id is treated as
                // a received message.
                boolean isMine = chatEntity.getCustomerId() == 0;
                // Odd ids are sent and even ids are received: replyType 0 gives 1 or 2 (text), 1
                // gives 3 or 4 (image), and 2 gives 5 or 6 (video). For example, customerId 0 with
                // replyType 1 returns 3, the image-send layout.
                if (chatEntity.getReplyType() == 0) {
                    return isMine ? 1 : 2;
                } else if (1 == chatEntity.getReplyType()) {
                    return isMine ? 3 : 4;
                } else if (2 == chatEntity.getReplyType()) {
                    return isMine ? 5 : 6;
                }
                // Any other replyType falls back to the text layouts, so this delegate never
                // returns ids 7 to 10.
                return isMine ? 1 : 2;
            }
        });
        // Registers one layout for each type id. Which ids are actually used is decided by
        // resolveType above.
        getMultiTypeDelegate()
                .addItemType(1, TEXT_SEND_LAYOUT)
                .addItemType(2, TEXT_RECEIVE_LAYOUT)
                .addItemType(3, IMAGE_SEND_LAYOUT)
                .addItemType(4, IMAGE_RECEIVE_LAYOUT)
                .addItemType(5, VIDEO_SEND_LAYOUT)
                .addItemType(6, VIDEO_RECEIVE_LAYOUT)
                .addItemType(7, FILE_SEND_LAYOUT)
                .addItemType(8, FILE_RECEIVE_LAYOUT)
                .addItemType(9, AUDIO_SEND_LAYOUT)
                .addItemType(10, AUDIO_RECEIVE_LAYOUT);
        // Only the audio, image and video media views take a child click. The ids are bound when
        // a holder is created, and a layout without one of them simply skips it.
        addChildClickViewIds(R.id.rlAudio, R.id.bivPic, R.id.bivVideoPic);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChatEntity chatEntity = (ChatEntity) item;
        convertMessage(helper, chatEntity);
    }

    /**
     * bindContent catches its own exceptions, so this outer catch only sees failures from
     * bindSendStatus, such as the avatar lookup.
     */
    public void convertMessage(BaseViewHolder helper, final ChatEntity chatEntity) {
        try {

            bindContent(helper, chatEntity);

            bindSendStatus(helper, chatEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cache path even when extraction fails. In that case the file has been deleted,
     * so the image loader receives a path with no file behind it.
     */
    public final String getVideoThumbnail(String videoPath) {

        String fileName = FileDirUtils.getFileName(videoPath);

        // The thumbnail is named after the video's file name plus ".jpg". For example, two videos
        // both named a.mp4 in different folders share one thumbnail.
        String urlpath = Config.getFileSPath() + "/thumbnail/" + fileName + ".jpg";
        String dirPath = Config.getFileSPath() + "/thumbnail";
        // The directory must exist before the FileOutputStream below, which cannot create missing
        // parent folders.
        FileDirUtils.createDir(dirPath);
        File file = new File(urlpath);
        Logger.logDebug("VVVVVVVVVVV", "urlpath:" + urlpath);
        Logger.logDebug("VVVVVVVVVVV", "videoPath:" + videoPath);
        try {
            Bitmap bitmap = null;
            // An existing file is reused, so frame extraction runs only once per file name.
            if (!file.exists()) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                // Paths starting with "http" (which also covers https) use the overload that takes
                // a header map for network sources. All other paths are opened as local files.
                if (videoPath.startsWith("http")) {
                    media.setDataSource(videoPath, new HashMap());
                } else {
                    media.setDataSource(videoPath);
                }

                bitmap = media.getFrameAtTime();

                FileOutputStream fos = new FileOutputStream(file);
                // If compress reports failure, the written file is deleted so that the next bind
                // tries again.
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                if (!written) {
                    file.delete();
                }
            }

            return urlpath;

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, for example an unreadable source or a null frame, removes the possibly
            // partial file.
            file.delete();
        }

        return urlpath;

    }

    public final void bindContent(BaseViewHolder helper, final ChatEntity chatEntity) {
        try {
            if (chatEntity.getReplyType() == 0) {
                helper.setText(R.id.chat_item_content_text, EmojiUtils.parseEmoji(chatEntity.getReplyContent()));
            } else if (chatEntity.getReplyType() == 1) {
                // A local file path is preferred. The reply URL is used only when the path is null
                // or empty.
                String imagePath = chatEntity.getFilePath();
                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = chatEntity.getReplyUrl();
                }

                ImageLoader.loadImage(getContext(), imagePath, (ImageView) helper.getView(R.id.bivPic));
            } else if (chatEntity.getReplyType() == 2) {
                String videoPath = chatEntity.getFilePath();
                if (TextUtils.isEmpty(videoPath)) {
                    videoPath = chatEntity.getReplyUrl();
                }
                // Runs inside the bind call, so the first bind of a video with no cached thumbnail
                // extracts the frame before this method returns.
                String videoThumbnail = getVideoThumbnail(videoPath);

                ImageLoader.loadImage(getContext(), videoThumbnail, (ImageView) helper.getView(R.id.bivVideoPic));
            }
            // The time header is shown only when isShowTime is true. setGone(false) makes it
            // visible and setGone(true) hides it.
            if (chatEntity.isShowTime()) {
                helper.setGone(R.id.item_tv_time, false);
                helper.setText(R.id.item_tv_time, chatEntity.getCreateTime());
            } else {
                helper.setGone(R.id.item_tv_time, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void bindSendStatus(BaseViewHolder helper, final ChatEntity chatEntity) {
        // Uses the same customerId == 0 rule as resolveType, so this check agrees with the layout
        // chosen for the row.
        boolean isMine = chatEntity.getCustomerId() == 0;

        int sendStatus = chatEntity.getSendStatus();

        if (isMine) {
            // Status 0 shows the progress view, -1 shows the failure mark, and 1 hides both. Any
            // other value leaves both views as the recycled holder had them.
            if (sendStatus == 0) {
                helper.setGone(R.id.chat_item_progress, false).setGone(R.id.chat_item_fail, true);
            } else if (sendStatus == -1) {
                helper.setGone(R.id.chat_item_progress, true).setGone(R.id.chat_item_fail, false);
            } else if (sendStatus == 1) {
                helper.setGone(R.id.chat_item_progress, true).setGone(R.id.chat_item_fail, true);
            }
            //设置头像，加载失败时用默认头像
            Glide.with(getContext()).load(MyApplication.getMyApplication().getUserInfo().getAvatar()).error(R.mipmap.icon_head_commom).into((ImageView) helper.getView(R.id.chat_item_header));

        } else {
            // Received rows show the sender's name. No avatar is loaded on this branch.
            helper.setText(R.id.chat_item_name, chatEntity.getCustomerName());

        }

    }

}
