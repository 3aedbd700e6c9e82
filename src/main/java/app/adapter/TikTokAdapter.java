/*
 * Pages through a list of DouyinSearchResp entries. Each page shows a cover, avatar, nickname,
 * title, like count and an optional submit button, and queues a preload of the entry's video URL.
 * Page views are pooled: destroyItem removes a view from the container, cancels its preload and
 * adds it to mRecycledViews. instantiateItem takes a view from that pool before inflating a new
 * one. Each view's holder is stored in its tag, so a reused view keeps its looked-up children.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.ui.activity.video.util.cache.PreloadManager;
import com.melromex.phonemanager.parent.ui.view.video.TikTokView;

import app.util.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TikTokAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onClick(int pos);
    }
    public List<DouyinSearchResp> mVideoBeans;
    public OnItemClickListener listener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }

    public boolean showButton = false;
    public void setShowButton(boolean show) {
        showButton = show;
    }

    public static class TikTokViewHolder {
        public TikTokView tiktokView;
        public TextView nicknameText, titleText,likeCountText;
        public CircleImageView avatarImage;
        public ImageView thumbImage;

        public FrameLayout container;
        public Button submitButton;

        public int position;

        public TikTokViewHolder(View view) {
            tiktokView = view.findViewById(R.id.tiktok_View);
            nicknameText = tiktokView.findViewById(R.id.tvName);
            titleText = tiktokView.findViewById(R.id.tv_title);
            likeCountText = tiktokView.findViewById(R.id.tvDianzhan);
            avatarImage = tiktokView.findViewById(R.id.civHead);
            thumbImage = tiktokView.findViewById(R.id.iv_thumb);
            container = view.findViewById(R.id.container);
            submitButton = view.findViewById(R.id.btnSubmit);
            view.setTag(this);
        }
    }

    /**
     * Pool of detached page views, taken from the front and added at the back.
     */
    public List<View> mRecycledViews = new ArrayList<>();

    public TikTokAdapter(List<DouyinSearchResp> videos) {
        mVideoBeans = videos;

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison matches
        // it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        //所有用到的view都从recycledViews中获取
        View view = null;
        if (mRecycledViews.size() > 0) {
            view = mRecycledViews.get(0);
            mRecycledViews.remove(0);
        }

        TikTokViewHolder tiktokViewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            tiktokViewHolder = new TikTokViewHolder(view);
        } else {
            // The holder constructor stored itself as the tag, so every pooled view carries its
            // holder.
            tiktokViewHolder = (TikTokViewHolder) view.getTag();
        }
        //设置view数据
        try{
        // Any exception from here through addView is printed, and the view is returned without
        // being added to the container.
        DouyinSearchResp videoBean = mVideoBeans.get(position);

            Logger.logDebug("XXXXXXXXXXXX-item", "mVideoBeans:" + mVideoBeans.size());
            Logger.logObject("XXXXXXXXXXXX-item", videoBean);

            // Entries without a URL skip preloading; each task is keyed by URL and position.
            if(!TextUtils.isEmpty(videoBean.getVideoUrl())) {
                PreloadManager.getInstance(context)
                        .addPreloadTask(videoBean.getVideoUrl(), position);
            }

            Glide.with(context)
                    .load(videoBean.getCover())
                    .placeholder(android.R.color.white)
                    .into(tiktokViewHolder.thumbImage);

            Glide.with(context)
                    .load(videoBean.getAvatar())
                    .placeholder(android.R.color.white)
                    .into(tiktokViewHolder.avatarImage);
        tiktokViewHolder.nicknameText.setText("@" + videoBean.getNickname());
        tiktokViewHolder.titleText.setText(videoBean.getTitle());
        // The empty handler makes the title clickable, so taps on it are taken there and do
        // nothing.
        tiktokViewHolder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Reports the position captured at this instantiate.
        tiktokViewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
            // With no statistics, the str_0_sec_quote string is shown. Counts above 10000 are
            // divided by 10000.0 and passed to the format string, so 25000 gives 2.5, while
            // exactly 10000 is shown as 10000.
            if (videoBean.getStatistics() == null) {
                tiktokViewHolder.likeCountText.setText(R.string.str_0_sec_quote);
            } else if (videoBean.getStatistics().getDigg_count() > 10000) {
                tiktokViewHolder.likeCountText.setText(String.format(MyApplication.getInstance().getString(R.string.videologlist_act_cplx_fmt_001), videoBean.getStatistics().getDigg_count() / 10000.0) );
            } else {
                tiktokViewHolder.likeCountText.setText("" + videoBean.getStatistics().getDigg_count());
            }
        // Records which position the reused view now shows.
        tiktokViewHolder.position = position;
        // Set on every instantiate because a pooled view keeps the visibility of its last page.
        if (showButton) {
            tiktokViewHolder.submitButton.setVisibility(View.VISIBLE);
        } else {
            tiktokViewHolder.submitButton.setVisibility(View.GONE);
        }
            container.addView(view);
        }catch (Exception e){e.printStackTrace();}
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The entry is read by position to find the URL whose preload instantiateItem queued.
        DouyinSearchResp itemObj=mVideoBeans.get(position);
        if (!TextUtils.isEmpty(itemObj.getVideoUrl())) {
            PreloadManager.getInstance(container.getContext()).removePreloadTask(itemObj.getVideoUrl());
        }

        // Returned to the pool only after removeView, so instantiateItem can add it to the
        // container again.
        mRecycledViews.add(view);
    }


}
