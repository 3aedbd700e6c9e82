/*
 * Shows the codes from one export as a two-column grid of images and opens a full-screen viewer
 * when one is tapped. The export id comes from the launching intent; if it is missing, the screen
 * shows an error toast and closes before any view is set up. Each load, first or by pull to
 * refresh, replaces the whole list. Tapping an item passes its position to the viewer, which
 * receives every image URL in list order.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.export;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ExportActivateCodeLogDetailsResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import adapter.ExportLogDetailsAdapter;

import app.ui.binding.ExportActivateCodeLogDetailsBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

public class ExportActivateCodeLogDetailsActivity extends BaseActivity {

    /**
     * 0 means no export id was passed, since 0 is also the default given to getIntExtra.
     */
    public int exportId=0;
    public ExportActivateCodeLogDetailsBinding binding;
    public List<ExportActivateCodeLogDetailsResp> detailList;//日志详情列表
    public ExportLogDetailsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = ExportActivateCodeLogDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_export_activate_code_details);
        setBackButton();
        initView();
    }

    private void initView() {
        exportId = getIntent().getIntExtra("exportId", 0);
        // Returning here skips creating the adapter and calling loadDetails, so no request is made
        // for an invalid id.
        if (exportId == 0) {
            showToast(R.string.status_data_abnormal);
            finish();
            return;
        }
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The details come back as one full list, so only pull to refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadDetails();
        });
        detailList = new ArrayList<>();
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new ExportLogDetailsAdapter(detailList, this::onDetailClick);
        binding.mRecyclerView.setAdapter(adapter);
        loadDetails();
    }

    private void loadDetails() {
        NetServer.getInstance()
                .activatecodesLogDetails(exportId)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onDetailsLoaded, this::onDetailsError);

    }
    public final void onDetailsLoaded(List<ExportActivateCodeLogDetailsResp> result) {
        try{
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Every successful load replaces the list rather than appending to it, so refreshing
            // never duplicates entries.
            detailList.clear();
            if (result.size() > 0) {
                detailList.addAll(result);
            } else {
                // An empty result leaves the grid empty and shows a no-data toast.
                showToast(R.string.str_temp_no_data);
            }
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void onDetailsError(Throwable error) {
        try{
            // The refresh indicators are stopped here too, so a failed pull does not leave the
            // header spinning.
            showToast(error.getMessage());
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public final void onDetailClick(ExportActivateCodeLogDetailsResp item, int position) {
        previewImages(position);
    }

    public final void previewImages(int position){
        ArrayList<String> imageUrlList=new ArrayList<>();
        // URLs are collected in the same order as detailList, so the tapped grid position selects
        // the same image in the viewer.
        for (ExportActivateCodeLogDetailsResp item: detailList){
            imageUrlList.add(item.getActivateCodeInfo().getUrl());
        }
        ImageViewer.load(imageUrlList)
                .selection(position)
                .indicator(true)
                .imageLoader(new GlideImageLoader())
                .theme(R.style.ImageViewer)
                .orientation(1)
                .start(this);
    }
}
