/*
 * Shows a two-column grid of short-video cards: a bundled JSON sample fills it first, then a
 * network search for a fixed term replaces it with the first four results if more than three come
 * back. Tapping a card resolves a playable URL off the main thread and opens either a list player
 * or a web view fallback, passing the whole card list as JSON. The grid, the tap handler and the
 * search all work on the single mList instance, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyVipTipActivity;
import com.melromex.phonemanager.parent.ui.activity.video.VideoListActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.VideoWebviewActivity;

import app.adapter.DouyinImageAdapter;
import com.rxjava.rxlife.RxLife;
import app.ui.binding.DymasterHomeBinding;
import app.util.DensityUtils;
import app.util.DouyinParser;
import app.util.FileUtils2;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 抖音大师
 */
public class DyMasterHomeActivity extends BaseActivity {


    private DymasterHomeBinding binding;
    private DouyinImageAdapter mDouyinVideoAdapter;
    /**
     * Backing list handed to the adapter; getData and toPage read and change this list in place
     * rather than replacing it.
     */
    private ArrayList<DouyinSearchResp> mList = new ArrayList<>();

 
    /**
     * Static entry point the adapter's click listener calls; it only forwards to the private
     * toPage.
     */
    public static void openVideoItem(DyMasterHomeActivity activity, DouyinSearchResp bean,
                                     int position) {
        activity.toPage(bean, position);
    }
 
    private void getData() {

        Logger.logDebug("xxxxxxxxxxxxx","rlData.getHeight:"+binding.llData.getHeight());

        String json = FileUtils2.readAsset("temp/dymaster_test.json");
        List<DouyinSearchResp> mDyList = new Gson().fromJson(json, new TypeToken<List<DouyinSearchResp>>() {
        }.getType());
        // Without the bundled sample (readAsset gives "" and Gson null) the grid waits for the search.
        if (mDyList != null) {
            mList.addAll(mDyList);
        }
        // Column sizing uses the measured height of llData minus 32dp, which is why getData runs
        // from a delayed post after layout instead of directly in initView.
        mDouyinVideoAdapter.setColumns(binding.llData.getHeight()-DensityUtils.dipToPx(this,32));
        mDouyinVideoAdapter.notifyDataSetChanged();

        String searchtitle = getString(R.string.label_grade_4_math_decimals_meaning);

        NetServer.getInstance().douyinSearch(searchtitle)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    // Only replaces the sample when at least four results arrive, and then keeps
                    // exactly four: ten results show indices 0 to 3, while three results leave the
                    // sample in place; errors are ignored the same way.
                    if (resp.size() > 3) {
                        mList.clear();
                        mList.addAll(resp.subList(0, 4));
                        mDouyinVideoAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                });
    }

    private void initView() {

        mDouyinVideoAdapter = new DouyinImageAdapter(mList,
                new DouyinImageAdapter.DouyinClickListener() {
                    @Override
                    public void onClick(DouyinSearchResp item, int position) {
                        DyMasterHomeActivity.openVideoItem(DyMasterHomeActivity.this,item, position);
                    }
                });

        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setAdapter(mDouyinVideoAdapter);
        
        // The 200ms delay lets the first layout pass finish so getHeight on llData returns a real
        // height instead of 0.
        binding.llData.postDelayed(() -> {
            getData();
        },200);

        binding.tvPay.setOnClickListener(view -> {
            startActivity(new Intent(this, StudyVipTipActivity.class)
                    .putExtra("icon","https://assets.example/2025-07-24/36345c7e4f514e01a55697a5e072d2f4.jpg")
                    .putExtra("type","dymaster")
                    .putExtra("title",getString(R.string.label_famous_teacher_douyin)));
        });
    }

 
    /**
     * Runs on the app thread pool while a loading indicator shows; the URL is taken from the mList
     * entry at position.
     */
    private void toPage(DouyinSearchResp bean, int position) {
        showLoading();
        MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> {
            try {
                String videoUrl = mList.get(position).getVideoUrl();
                // Cards without a stored URL are resolved from their share link.
                if (TextUtils.isEmpty(videoUrl)) {
                    DouyinSearchResp mDouyinSearchResp = DouyinParser.parseDouyinShare(mList.get(position).getLink());
                    videoUrl = mDouyinSearchResp.getVideoUrl();
                }
                // If parsing yields no URL, the web view page gets the full list plus the tapped
                // index instead of the player.
                if (TextUtils.isEmpty(videoUrl)) {
                    startActivity(new Intent(this, VideoWebviewActivity.class)
                            .putExtra("currentIndex", position)
                            .putExtra("data",new Gson().toJson(mList)));
                    dismissLoading();
                    return;
                }
                // Caching the URL on the entry means the serialized list given to
                // VideoListActivity holds it, and a second tap on the same card skips parsing.
                mList.get(position).setVideoUrl(videoUrl);
                startActivity(new Intent(this, VideoListActivity.class)
                        .putExtra("mDyList",new Gson().toJson(mList))
                        .putExtra("position",position));
            } catch (Exception e) {
                // Any exception falls back to the web view; a null result from parseDouyinShare
                // also ends here, since calling getVideoUrl on it throws.
                startActivity(new Intent(this, VideoWebviewActivity.class)
                        .putExtra("currentIndex", position)
                        .putExtra("data",new Gson().toJson(mList)));
                e.printStackTrace();
            }
            // Not reached after the early return above, which dismisses the loading indicator
            // itself.
            dismissLoading();
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(Color.WHITE, true);
        // The binding must be inflated before initView, which reads its views.
        binding = DymasterHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_famous_teacher_douyin_trial);
        initView();
        setBackButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
