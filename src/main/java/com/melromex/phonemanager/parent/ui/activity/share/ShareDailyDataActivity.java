package com.melromex.phonemanager.parent.ui.activity.share;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

import app.ui.binding.ShareDailyBinding;
import app.util.Logger;

/**
 * Shares the pictures an H5 page made (extras "title", "content", "urls") to the platform in
 * "type": 1 WeChat, 2 WeChat moments, 4 Xiaohongshu, 5 Kuaishou; no type (or 3) is Douyin. The
 * pictures show in the banner; llShareTest or tvTest sends them.
 */
public class ShareDailyDataActivity extends BaseActivity {
    private ShareDailyBinding binding;
    private String title;
    private String content;
    private int type;
    private ArrayList<String> urls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ShareDailyBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            title = getIntent().getStringExtra("title");
            content = getIntent().getStringExtra("content");
            type = getIntent().getIntExtra("type", 3);
            urls = getIntent().getStringArrayListExtra("urls");
            if (urls == null) {
                urls = new ArrayList<>();
            }

            binding.tvTopTitle.setText(title);
            binding.tvToExplain.setText(content);
            binding.banner.setAdapter(new BannerImageAdapter<String>(urls) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(holder.itemView.getContext()).load(data).into(holder.imageView);
                }
            });
            binding.llShareTest.setOnClickListener(this::onClick);
            binding.tvTest.setOnClickListener(this::onClick);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void onClick(View view) {
        if (urls.isEmpty()) {
            return;
        }
        switch (type) {
            case 1:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 4:
                // The opener registered the Xiaohongshu result callback before starting this
                // screen.
                XhsNote xhsNote = new XhsNote();
                xhsNote.setTitle(title);
                xhsNote.setContent(content);
                XhsShareSdk.shareNote(this, xhsNote);
                break;
            case 5:
                // The Kwai SDK stand-in has no share request, only the result listener.
                showToast(R.string.tip_your_phone_not_installed_app);
                break;
            default:
                share(SHARE_MEDIA.BYTEDANCE_PUBLISH);
                break;
        }
    }

    /**
     * WeChat takes one picture per share, so the first one is sent.
     */
    private void share(SHARE_MEDIA platform) {
        new ShareAction(this).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast(R.string.str_share_success);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast(R.string.str_share_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        }).withText(content).withMedia(new UMImage(this, urls.get(0))).share();
    }
}
