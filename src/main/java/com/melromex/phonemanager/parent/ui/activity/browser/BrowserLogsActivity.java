/*
 * Lists URL log entries fetched page by page from NetServer and lets the user send their hosts to
 * the server through addBrowserEntity. mList backs the BrowserLogsAdapter and is refilled by
 * getData, which reads the shared page and orderBy fields. Refresh, load-more, the two sort tabs
 * and onResume each set those fields before calling it. blackUrls starts from the hosts passed in
 * the "urls" extra and grows after each successful add. getHost filters against it, so hosts
 * already added are not sent again. Checked rows collect in mAddBlackList, which the submit button
 * turns into a list of distinct hosts.
 */
package com.melromex.phonemanager.parent.ui.activity.browser;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.BrowserControlEntity;
import com.melromex.phonemanager.parent.entity.BrowserLogsEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BrowserLogsBinding;

import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.BrowserLogsAdapter;

import com.rxjava.rxlife.RxLife;

public class BrowserLogsActivity extends BaseActivity {

    private BrowserLogsBinding binding;
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place
     * rather than reassigned, or the adapter would keep showing the old rows.
     */
    private List<BrowserLogsEntity.DataBean> mList = new ArrayList<>();
    private BrowserLogsAdapter mBrowserLogsAdapter;
    private TextView tvEmpty;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Rebuilt from every checked row in mList on each check callback, and cleared after a
     * successful add.
     */
    private final List<BrowserLogsEntity.DataBean> mAddBlackList = new ArrayList<>();

    /**
     * 1 sorts by time and 0 by type; the time tab starts highlighted to match this default.
     */
    private int orderBy = 1;
    private int page = 1;
    /**
     * Hosts that getHost treats as already added. Only the url of each entry in the "urls" extra
     * is kept.
     */
    private List<String > blackUrls = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            binding = BrowserLogsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.str_url_records);
            setBackButton();
            initView();
            showDemoView();
        }catch (Exception e){
            Logger.logException(e);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after destruction. Requests bound through RxLife are disposed with the
        // activity, so their callbacks do not touch the released binding.
        binding = null;
    }

    private void initView(){
        binding.tvTimeSort.setTextColor(Color.parseColor("#FF9900"));
        setDrawableColor(binding.tvTimeSort, R.color.app_color_strong);
        String urls = getIntent().getStringExtra("urls");
        // A missing or empty extra leaves blackUrls empty, so every parseable host counts as new.
        if (!TextUtils.isEmpty(urls)){
            List<BrowserControlEntity.DataBean> urlList = new Gson().fromJson(urls, new TypeToken<List<BrowserControlEntity.DataBean>>(){}.getType());
            for (BrowserControlEntity.DataBean bean : urlList){
                blackUrls.add(bean.getUrl());
            }
        }
        tvEmpty = findViewById(R.id.tvEmpty);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh always reloads from the first page, which makes getData clear
            // mList before adding rows.
            page = 1;
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. The error handler steps it back, so a
                // failed load-more retries the same page.
                page++;
                getData();
            }
        });
        updateView();
        initClickListeners();
    }

    private void initClickListeners(){
        binding.tvTypeSort.setOnClickListener(view -> {
            binding.tvTypeSort.setTextColor(Color.parseColor("#FF9900"));
            binding.tvTimeSort.setTextColor(Color.parseColor("#323232"));
            setDrawableColor(binding.tvTimeSort, R.color.text_color_1);
            setDrawableColor(binding.tvTypeSort, R.color.app_color_strong);
            // Changing the sort order restarts at page 1, because pages fetched under the old
            // order cannot be appended to the new one.
            orderBy = 0;
            page = 1;
            getData();
        });

        binding.tvTimeSort.setOnClickListener(view -> {
            binding.tvTypeSort.setTextColor(Color.parseColor("#323232"));
            binding.tvTimeSort.setTextColor(Color.parseColor("#FF9900"));
            setDrawableColor(binding.tvTypeSort, R.color.text_color_1);
            setDrawableColor(binding.tvTimeSort, R.color.app_color_strong);
             orderBy = 1;
             page = 1;
            getData();
        });

        binding.tvChoosed.setOnClickListener(view -> {
            // Selection mode is left again only after a successful add.
            mBrowserLogsAdapter.setSelectionMode(true);
        });
        binding.btSubmit.setOnClickListener(view -> {
            List<String> urls = new ArrayList<>();
            for (BrowserLogsEntity.DataBean bean : mAddBlackList){
                // Two checked logs on the same host yield one entry. Hosts already in blackUrls
                // and unparseable URLs come back as an empty string and are skipped.
                String host = getHost(bean.getUrl());
                if (!TextUtils.isEmpty(host)){
                    if (!urls.contains(host)){
                        urls.add(host);
                    }
                }
            }
            // An empty list means every checked row was already added or had no usable host, so no
            // request is sent.
            if (urls.isEmpty()){
                showDialogMain(R.string.status_url_added_exclamation);
                return;
            }
            addUrl(urls);
        });
    }
    private void getData(){
        try {
            NetServer.getInstance().getBrowserLogsEntity(page,orderBy).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(entity->{
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Load-more is disabled once the current page reaches the reported total. For
                // example, with totalPage 3, page 3 turns it off and a refresh to page 1 turns it
                // back on.
                if(entity.getTotalPage() <= page){
                    mRefreshLayout.setEnableLoadMore(false);
                }else{
                    mRefreshLayout.setEnableLoadMore(true);
                }
                // size records how many rows existed before this page, so only the new range is
                // announced. With 20 rows and a second page of 10, items 20 to 29 are reported as
                // inserted.
                int size = mList.size();
                if(page == 1){
                    mList.clear();
                    size = 0;
                }
                if (!entity.getList().isEmpty()){
                    mList.addAll(entity.getList());
                }
                if(size == 0){
                    mBrowserLogsAdapter.notifyDataSetChanged();
                }else{
                    mBrowserLogsAdapter.notifyItemRangeInserted(size, mList.size() - size);
                }

                // The empty label and the list swap visibility, so exactly one of them is shown.
                if (mList != null && !mList.isEmpty()) {
                    tvEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            },throwable -> {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Rolls back the increment made by load-more; page 1 is never lowered. For
                // example, a failed page 3 returns page to 2, and the next load-more asks for 3
                // again.
                if (page > 1) {
                    page--;
                }
                try{
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                }catch (Exception e){
                    Logger.logException(e);
                }

            });
        }catch (Exception e){
            Logger.logException(e);
        }
    }
    /**
     * Tints the drawable at the end of the text, which marks the active sort tab. mutate gives
     * this view its own drawable state, so the tint does not spread to other views that share the
     * same resource.
     */
    private void setDrawableColor(TextView textView, int colorResId) {
        Drawable drawable = textView.getCompoundDrawables()[2]; // 获取右侧drawable
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, colorResId));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
    private void updateView(){
        mBrowserLogsAdapter = new BrowserLogsAdapter(mList, new BrowserLogsAdapter.BrowserLogsListener() {
            @Override
            public void onCheck(boolean isCheck, BrowserLogsEntity.DataBean dataBean) {
                // The selection is recomputed from the checked flags in mList rather than patched
                // by the single callback, so mAddBlackList always matches what is checked.
                mAddBlackList.clear();
                for (BrowserLogsEntity.DataBean bean : mList){
                    if (bean.isChecked()){
                        mAddBlackList.add(bean);
                    }
                }
                if (!mAddBlackList.isEmpty()){
                    binding.btSubmit.setVisibility(View.VISIBLE);
                }else {
                    binding.btSubmit.setVisibility(View.GONE);
                }
            }
            @Override
            public void onClick(int position, BrowserLogsEntity.DataBean dataBean) {
                List<String> urls = new ArrayList<>();
                // A tapped row sends its own host at once, without selection. An already added or
                // unparseable host gives an empty string and the dialog below.
                String host = getHost(dataBean.getUrl());
                if (!TextUtils.isEmpty(host)){
                    urls.add(host);
                }
                if (urls.isEmpty()){
                    showDialogMain(R.string.status_url_added_exclamation);
                    return;
                }
                addUrl(urls);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mBrowserLogsAdapter);
    }
    private void addUrl(List<String> urls){
        // The loading indicator is shown when the request is subscribed. doFinally dismisses it
        // after both success and failure.
        NetServer.getInstance().addBrowserEntity(1,urls)
                .doOnSubscribe(disposable -> {
                    showLoading(getString(R.string.tip_adding));
                })
                .doFinally(() -> {
                    dismissLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(lockList -> {
                    // An empty result changes nothing: the selection and the submit button stay as
                    // they were.
                    if (!lockList.isEmpty()) {
                        showDialogMain(R.string.str_add_success);
                        mAddBlackList.clear();
                        binding.btSubmit.setVisibility(View.GONE);
                        // Recording the sent hosts makes later getHost calls return an empty
                        // string for them, so repeated submits of the same host are blocked
                        // locally.
                        blackUrls.addAll(urls);
                        mBrowserLogsAdapter.setSelectionMode(false);
                    }
                }, throwable -> {
                    try {
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                });
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Data is reloaded on every resume from the first page with the current order, so the
            // rows shown are replaced rather than appended.
            page = 1;
            getData();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Returns the host of a parseable URL that is not yet in blackUrls. Malformed URLs and hosts
     * already present both give an empty string; for example, a URL on a host already in blackUrls
     * returns "".
     */
    private String getHost(String url) {
        try {
            URL u = new URL(url);
            String host = u.getHost();
            if (!blackUrls.contains(host)){
                return host;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
