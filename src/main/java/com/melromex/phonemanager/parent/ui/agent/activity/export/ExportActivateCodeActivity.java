/*
 * Lets an agent export activation codes as images and tracks the download progress. getData
 * fetches the remaining codes per type, keeps only types with a positive count, and posts a sticky
 * MessageEvent3; updateList handles that event on the main thread, rebuilding the tabs and showing
 * the count of the selected type. The spinner sets how many codes to request, and submit checks
 * that number against the shown count before calling activatecodes. Each returned URL is handed to
 * DownloadIntentService, while DownloadEvent messages drive a progress dialog. When the download
 * finishes, the dialog closes and the counts are reloaded.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.export;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.agent.view.MySeekBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.widget.AgentCommonDialog;

import model.ActivateCodeInfo;
import com.melromex.phonemanager.parent.entity.TabEntity;

import app.ui.binding.ExportActivateCodeBinding;

import app.util.Logger;

import event.DownloadEvent;
import event.MessageEvent3;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.exception.ParseException;

public class ExportActivateCodeActivity extends BaseActivity{
    public ArrayList<ActivateCodeInfo> codeList = new ArrayList<>();
    /**
     * Holds TabEntity items, one per entry in codeList and in the same order, so a tab position is
     * also an index into codeList.
     */
    public ArrayList tabItems=new ArrayList<>();
    /**
     * Tab index into codeList; updateList resets it to 0 when the list has shrunk below it.
     */
    public int selectedTab=0;
    public ExportActivateCodeBinding binding;
    public AgentCommonDialog loadingDialog2 = null;//点击确定加载对话框
    public MySeekBar progressBar;//进度条
    public TextView percentText;//百分比
    /**
     * Number of codes to request: spinner index plus one, so it ranges from 1 to 10 and starts at
     * 1.
     */
    public int selectedNum=1;
    /**
     * Code type sent with the export request; updateList sets it to null when no type has codes
     * left.
     */
    public ActivateCodeInfo selectedCode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = ExportActivateCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_export_activate_code);
        setBackButton();
        initView();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the counts each time the screen resumes, so returning from the export log or
        // finishing a download shows fresh numbers.
        getData();
    }

    private void getData() {
        NetServer.getInstance()
                .getSurplusCode()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onSurplusCodesLoaded, Throwable::printStackTrace);
    }
    private void initView() {
        binding.customToolbarWhite.tvRight.setText(R.string.action_export_records);
        binding.customToolbarWhite.tvRight.setOnClickListener(view -> {
            Intent intent = new Intent(this, ExportActivateCodeLogActivity.class);
            startActivity(intent);
        });

        String[] items = {
                getString(R.string.label_1_sheet)
                , getString(R.string.label_2_sheets)
                , getString(R.string.label_3_sheets)
                , getString(R.string.label_4_sheets)
                , getString(R.string.label_5_sheets)
                , getString(R.string.label_6_sheets)
                , getString(R.string.label_7_sheets)
                , getString(R.string.label_8_sheets)
                , getString(R.string.label_9_sheets)
                , getString(R.string.label_10_sheets)
        };
        // The spinner labels run from 1 to 10 sheets in order, which lets onNumSelected derive the
        // count from the position alone.
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList(items));
        binding.niceSpinner.attachDataSource(dataset);
        binding.niceSpinner.setOnSpinnerItemSelectedListener(this::onNumSelected);

        binding.mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.mRefreshLayout.setEnableLoadMore(false);//不需要加载更多
        binding.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(500) closes the pull header after 500 ms rather than waiting for
            // getData; the list then updates when the response arrives.
            binding.mRefreshLayout.finishRefresh(500);
            getData();
        });

        binding.mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedTab=position;
                // Keeps selectedCode and the shown count in step with the tab the user picked.
                selectedCode=codeList.get(selectedTab);
                binding.tvNum.setText(String.valueOf(codeList.get(position).count));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.btnSubmit.setOnClickListener(view -> {
            requestActivateCodes();
        });
    }

    public final void requestActivateCodes() {
        // The count text stays empty until a list has been shown, so submitting before then does
        // nothing.
        if (TextUtils.isEmpty(binding.tvNum.getText().toString())) return;
        // For example, choosing "3 sheets" (selectedNum 3) while the count shows 2 opens the
        // insufficient-codes dialog and sends no request.
        if (selectedNum > Integer.parseInt(binding.tvNum.getText().toString())){
            showDialogSimple(getString(R.string.tip_remaining_activate_code_insufficient));
            return;
        }
        NetServer.getInstance()
                .activatecodes(selectedNum,selectedCode.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRequestStart)
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::downloadCodeImages, this::onRequestError);
    }

    public final void onRequestStart(Disposable disposable) {
        showLoading();
    }

    public final void downloadCodeImages(List<String> urls) {
        // The progress dialog appears only when at least one URL came back; an empty list starts
        // no downloads.
        if(urls.size()>0){
            showDownloadDialog();
        }
        // One timestamp in seconds is shared by every file from this request, with the index as
        // suffix, so index 3 at time 1000 is saved as "1000-03.png".
        long millis=System.currentTimeMillis()/1000L;
        for (int i = 0; i < urls.size(); i++) {
            String name="0"+String.valueOf(i);
            if (i>10){
                name=String.valueOf(i);
            }
            // Each URL gets its own start of DownloadIntentService, carrying the URL and the
            // target file name as extras.
            Intent intent = new Intent(ExportActivateCodeActivity.this, DownloadIntentService.class);
            intent.putExtra("url", urls.get(i));
            intent.putExtra("fileName", millis+"-"+name+".png");
            startService(intent);
        }

    }

    public final void onRequestError(Throwable e) {
        if(e instanceof ParseException){
            showDialogBg(e.getMessage());
        }else{
            showDialogBg(R.string.tip_network_abnormal_please_retry);
        }
    }

    public final void onSurplusCodesLoaded(List<ActivateCodeInfo> list) {
        try{
            codeList.clear();
            // Types with a count of zero or less are dropped, so every tab offers at least one
            // code.
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).count>0){
                        codeList.add(list.get(i));
                    }
                }
            }
            // The sticky MessageEvent3 is what triggers updateList; the list is filled before
            // posting, so the handler sees the new contents.
            EventBus.getDefault().postSticky(new MessageEvent3("update"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void onNumSelected(NiceSpinner nSpinner, View view, int i, long l) {
        selectedNum = i + 1;
        Logger.logDebug("XXXXXXXX","num="+selectedNum+"\ttext="+nSpinner.getItemAtPosition(i));
    }

    public final void showDownloadDialog(){
        try {
            // A dialog that is still showing is dismissed first, so show2 below always starts it
            // fresh.
            if(loadingDialog2 !=null&& loadingDialog2.isShowing()){
                loadingDialog2.dismiss();
            }
            // The dialog and its progress views are built once and reused. progressBar and
            // percentText are set only here and are then read by downloadFinish.
            if(null== loadingDialog2){
                loadingDialog2 = new AgentCommonDialog(this);
                View myLayout= LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
                progressBar = myLayout.findViewById(R.id.seekbar);
                percentText = myLayout.findViewById(R.id.txt_percent);
                // Disabled so the bar only reports progress and cannot be dragged.
                progressBar.setEnabled(false);
                loadingDialog2.setContent(myLayout);
                loadingDialog2.setCanceledOnTouchOutside(false);
                loadingDialog2.setTitle(getString(R.string.tip_downloading_please_wait));
                loadingDialog2.setWidthRatio(0.8f);
                // every key except back is consumed
                loadingDialog2.setOnKeyListener((dialog, keyCode, event) -> {
                    if(KeyEvent.KEYCODE_BACK == keyCode){
                        return false;
                    }
                    return true;
                });
                // Keeps the dialog open when its confirm action is used, so only the download
                // result or the back key closes it.
                loadingDialog2.setDismissOnConfirm(false);
            }
            loadingDialog2.show2();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadFinish(DownloadEvent event) {
        // An "update" event carries a progress value that is shown on the bar and as a percentage;
        // any other type is treated as completion.
        if (event.type.equals("update")) {
            progressBar.setProgress(event.progress);
            percentText.setText(String.valueOf(event.progress)+"%");
        } else {
            loadingDialog2.dismiss();
            getData();
            showDialogSimple(getString(R.string.status_download_complete_check_album_comma));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(MessageEvent3 messageEvent) {
        // An empty codeList shows the empty layout and clears selectedCode, which leaves
        // requestActivateCodes relying on the count text check.
        if(codeList ==null || codeList.size()==0){
            binding.llNoneDate.setVisibility(View.VISIBLE);
            binding.llDate.setVisibility(View.GONE);
            selectedCode=null;
        }else{
            binding.llNoneDate.setVisibility(View.GONE);
            binding.llDate.setVisibility(View.VISIBLE);
            tabItems.clear();
            for (int i = 0; i < codeList.size(); i++) {
                tabItems.add(new TabEntity(codeList.get(i).name, 0, 0));
            }
            binding.mSlidingTabLayout.setTabData(tabItems);
            binding.mSlidingTabLayout.notifyDataSetChanged();
            // For example, if tab 2 was selected and only two types remain, the index falls back
            // to 0 before setCurrentTab, so codeList.get stays in range.
            if (selectedTab>=codeList.size()){
                selectedTab=0;
            }
            binding.mSlidingTabLayout.setCurrentTab(selectedTab);
            selectedCode=codeList.get(selectedTab);
            binding.tvNum.setText(String.valueOf(codeList.get(selectedTab).count));
        }
    }
}
