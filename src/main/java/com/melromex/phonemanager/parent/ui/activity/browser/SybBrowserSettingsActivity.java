/*
 * Lets the user view and edit a browser website filter. getData loads a BrowserControlEntity from
 * NetServer and shows its white or black URL list in a RecyclerView, depending on the selected
 * mode. The user can then add entries, delete entries and switch the filter on or off. getData
 * fills mBrowserControlEntity, mList (the rows shown) and mBlackUrlList (a blacklist copy used for
 * duplicate checks and the logs screen); after that, the click handlers, addUrl and removeItem
 * keep the three in step by editing them in place and notifying the adapter. Mode changes stay
 * local until addUrl or updateStatus sends them, and each request shows a loading dialog while it
 * runs and is bound to the activity lifecycle through RxLife.
 */
package com.melromex.phonemanager.parent.ui.activity.browser;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.BrowserControlEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BrowserSettingsBinding;

import app.util.DensityUtils;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.BrowserUrlAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * 浏览器设置
 */
public class SybBrowserSettingsActivity extends BaseActivity {

    private BrowserSettingsBinding binding;

    /**
     * Backing list handed to mBrowserListAdapter and then changed in place, always followed by a
     * notify call. It holds the white entries while cb1 is checked and the black entries while cb2
     * is checked.
     */
    List<BrowserControlEntity.DataBean> mList = new ArrayList<>();
    /**
     * Separate copy of the blacklist entries, refilled by each getData and extended by addUrl in
     * blacklist mode. listed() checks against it, and tvLogs sends it to the logs screen.
     */
    List<BrowserControlEntity.DataBean> mBlackUrlList = new ArrayList<>();
    BrowserUrlAdapter mBrowserListAdapter;
    /**
     * Null until the first getData response arrives; the mode-switch and add handlers do nothing
     * while it is null.
     */
    BrowserControlEntity mBrowserControlEntity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: binding must exist before initListener reads its views and builds the
        // adapter that getData later notifies. Any exception during setup is logged instead of
        // ending the activity.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = BrowserSettingsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
            // Together with the call in onResume, this sends two load requests when the screen
            // first opens. Each response clears and refills the lists, so the last one to arrive
            // decides what is shown.
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void initListener() {

        ShadowDrawable.setShadowDrawable(binding.llBg1, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(this, 15),
                Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(this, 5), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llBg2, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(this, 15),
                Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(this, 5), 0, 0);

        binding.tvModelType.setText(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_001)));
        // cb3 starts hidden and only shows once blacklist mode is selected, either by a click or
        // by loaded data.
        binding.cb3.setVisibility(View.GONE);
        // Remove taps pass the adapter position and entry to deleteUrl; the local lists change
        // only after the server confirms.
        mBrowserListAdapter = new BrowserUrlAdapter(mList, new BrowserUrlAdapter.OnUrlRemoveListener() {
            @Override
            public void onClick(int position, BrowserControlEntity.DataBean item) {
                deleteUrl(position, item);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SybBrowserSettingsActivity.this));
        binding.recyclerView.setAdapter(mBrowserListAdapter);

        // llBg1 and cb1 behave the same way: they select whitelist mode and swap the rows to the
        // white entries. The choice is not sent to the server here.
        binding.llBg1.setOnClickListener(v -> {
            binding.cb1.setChecked(true);
            binding.cb2.setChecked(false);
            binding.cb3.setVisibility(View.INVISIBLE);
            if (mBrowserControlEntity != null) {
                mList.clear();
                binding.tvModelType.setText(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_001)));
                binding.cb3.setVisibility(View.INVISIBLE);
                mList.addAll(mBrowserControlEntity.getWhiteUrlList());
                mBrowserListAdapter.notifyDataSetChanged();
            }
        });
        binding.cb1.setOnClickListener(v -> {
            binding.cb1.setChecked(true);
            binding.cb2.setChecked(false);
            binding.cb3.setVisibility(View.INVISIBLE);
            if (mBrowserControlEntity != null) {
                mList.clear();
                binding.tvModelType.setText(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_001)));
                binding.cb3.setVisibility(View.INVISIBLE);
                mList.addAll(mBrowserControlEntity.getWhiteUrlList());
                mBrowserListAdapter.notifyDataSetChanged();
            }
        });
        // cb2 and llBg2 select blacklist mode, reveal cb3 and show the black entries.
        binding.cb2.setOnClickListener(v -> {
            binding.cb1.setChecked(false);
            binding.cb2.setChecked(true);
            binding.cb3.setVisibility(View.VISIBLE);
            if (mBrowserControlEntity != null) {
                mList.clear();
                binding.tvModelType.setText(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_002)));
                binding.cb3.setVisibility(View.VISIBLE);
                mList.addAll(mBrowserControlEntity.getBlackUrlList());
                mBrowserListAdapter.notifyDataSetChanged();
            }
        });
        binding.llBg2.setOnClickListener(v -> {
            binding.cb1.setChecked(false);
            binding.cb2.setChecked(true);
            binding.cb3.setVisibility(View.VISIBLE);
            if (mBrowserControlEntity != null) {
                mList.clear();
                binding.tvModelType.setText(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_002)));
                binding.cb3.setVisibility(View.VISIBLE);
                mList.addAll(mBrowserControlEntity.getBlackUrlList());
                mBrowserListAdapter.notifyDataSetChanged();
            }
        });
        // Text that is empty or has no dot gets the invalid-URL tip. An empty getHost result,
        // meaning both the host and the raw text are already in mBlackUrlList, shows the
        // status_url_added tip and sends nothing. Otherwise a single-item list is sent.
        binding.tvAdd.setOnClickListener(v -> {
            if (mBrowserControlEntity == null) {
                return;
            }
            String url = binding.editUrl.getText().toString();
            if (TextUtils.isEmpty(url) || !url.contains(".")) {
                showDialogMain(R.string.tip_please_enter_valid_url);
                return;
            }
            if (TextUtils.isEmpty(getHost(url))) {
                showDialogMain(R.string.status_url_added);
                return;
            }

            List<String> list = new ArrayList<>();
            // getHost is evaluated again; nothing changes between the two calls, so it returns the
            // value already checked above.
            list.add(getHost(url));
            addUrl(list);
        });

        binding.tvLogs.setOnClickListener(v -> {
            // Sends the blacklist rather than the displayed rows, serialized with Gson under the
            // "urls" extra.
            startActivity(new Intent(this, BrowserLogsActivity.class).putExtra("urls", new Gson().toJson(mBlackUrlList)));
        });

        // Both buttons ask for confirmation first. The close-filter dialog leads to
        // updateStatus(0) and the open-filter dialog to updateStatus(1).
        binding.tvCal.setOnClickListener(v -> {
            new ContractSuccessDialog(SybBrowserSettingsActivity.this).setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.msg_confirm_close_url_filter),
                    getString(R.string.tip_close_url_filter_other_browsers_not_auto_enabled_manual_enable)).setOnClickListener(
                            () -> {
                                updateStatus(0);
                            }).show();

        });

        binding.tvSubmit.setOnClickListener(v -> {
            new ContractSuccessDialog(SybBrowserSettingsActivity.this).setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.msg_confirm_open_url_filter),
                    getString(R.string.tip_url_filter_only_valid_for_num_help_browser)).setOnClickListener(
                            () -> {
                                updateStatus(1);
                            }).show();

        });


    }

    /**
     * The mode sent is 0 while cb1 is checked and 1 otherwise, the same encoding getData reads
     * from getWebsiteFilterModel. The entries returned by the server are appended, not the typed
     * text, so the ids later used by deleteUrl come from the response. An empty response changes
     * nothing and shows no message.
     */
    private void addUrl(List<String> list) {
        NetServer.getInstance().addBrowserEntity(binding.cb1.isChecked() ? 0 : 1, list).doOnSubscribe(disposable -> {
                    showLoading(getString(R.string.tip_submitting));
                }).doFinally(() -> dismissLoading()).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(new Consumer<List<BrowserControlEntity.DataBean>>() {
                    @Override
                    public void accept(List<BrowserControlEntity.DataBean> data) throws Throwable {
                        if (!data.isEmpty()) {
                            showToastMain(R.string.str_add_success);
                            // Captured before addAll so the inserted range covers exactly the new
                            // rows. For example, 3 rows shown plus 2 returned gives an inserted
                            // range starting at 3 with count 2.
                            int index = mList.size();
                            mList.addAll(data);
                            // Mirrors the new entries into the entity's matching list so a later
                            // mode switch still shows them. Blacklist additions also go into
                            // mBlackUrlList so listed() sees them.
                            if (binding.cb1.isChecked()) {
                                mBrowserControlEntity.getWhiteUrlList().addAll(data);
                            } else {
                                mBrowserControlEntity.getBlackUrlList().addAll(data);
                                mBlackUrlList.addAll(data);
                            }
                            mBrowserListAdapter.notifyItemRangeInserted(index, data.size());

                        }
                    }
                }, throwable -> {
                    // ParseException messages are shown as they are, and any other failure gets
                    // the generic network tip. An exception thrown while showing the dialog is
                    // logged rather than rethrown.
                    try {
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                });
    }

    /**
     * Deletes by the entry's id. removeItem runs only when the response code is 200; any other
     * code leaves the list unchanged and shows no message.
     */
    private void deleteUrl(int postion, BrowserControlEntity.DataBean item) {
        NetServer.getInstance().deleteBrowserEntity(item.getId()).doOnSubscribe(disposable -> {
                    showLoading(getString(R.string.tip_deleting));
                }).doFinally(() -> dismissLoading()).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(new Consumer<DataNullResp>() {
                    @Override
                    public void accept(DataNullResp resp) throws Throwable {
                        if (resp.getCode() == 200) {
                            showToastMain(R.string.str_delete_success);
                            removeItem(postion);
                        }

                    }
                }, throwable -> {
                    try {
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                });
    }

    /**
     * Replaces all local state from the server. Both lists are cleared, and the checked mode and
     * the rows shown follow getWebsiteFilterModel (0 means whitelist, anything else blacklist).
     * The toolbar title follows getIsOpenWebsiteFilter, and cb3 is checked when
     * getIsAuthorizeAddRiskWebsite is 1.
     */
    private void getData() {
        NetServer.getInstance().getBrowserControl().doOnSubscribe(disposable -> {
                    showLoading(getString(R.string.str_loading));
                }).doFinally(() -> dismissLoading()).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(new Consumer<BrowserControlEntity>() {
                    @Override
                    public void accept(BrowserControlEntity browserControlEntity) throws Throwable {
                        mBrowserControlEntity = browserControlEntity;
                        mList.clear();
                        mBlackUrlList.clear();
                        if (mBrowserControlEntity.getIsOpenWebsiteFilter() == 0) {
                            setToolbarTitle(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_003)));

                        } else {
                            setToolbarTitle(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_004)));

                        }
                        if (mBrowserControlEntity.getWebsiteFilterModel() == 0) {
                            binding.cb1.setChecked(true);
                            binding.cb2.setChecked(false);
                            binding.tvModelType.setText(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_001)));
                            binding.cb3.setVisibility(View.INVISIBLE);
                            mList.addAll(mBrowserControlEntity.getWhiteUrlList());

                        } else {
                            binding.cb1.setChecked(false);
                            binding.cb2.setChecked(true);
                            binding.tvModelType.setText(Html.fromHtml(getString(R.string.sybbrowsersettings_act_cplx_html_002)));
                            binding.cb3.setVisibility(View.VISIBLE);
                            mList.addAll(mBrowserControlEntity.getBlackUrlList());

                        }
                        // Refilled in both modes, so duplicate checks in getHost also work while
                        // the whitelist is shown.
                        mBlackUrlList.addAll(mBrowserControlEntity.getBlackUrlList());
                        binding.cb3.setChecked(mBrowserControlEntity.getIsAuthorizeAddRiskWebsite() == 1);
                        mBrowserListAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    try {
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * 提取网址的域名；域名无法解析或已在黑名单中时退回原始输入，原始输入也在黑名单中时返回空字符串
     */
    private String getHost(String url) {
        // When the input has a scheme, new URL succeeds and its host is returned unless it is
        // listed. A bare domain with no scheme makes new URL throw MalformedURLException, so
        // control falls through and the raw text is checked instead.
        try {
            URL aURL = new URL(url);
            String host = aURL.getHost();

            if (!listed(host)) {
                return host;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!listed(url)) {
            return url;
        }
        return "";
    }

    /** The blacklist holds entries, not strings: compare their urls. */
    private boolean listed(String url) {
        // Linear scan using exact, case-sensitive equals on getUrl. url is the receiver, so it
        // must be non-null; an entry whose url is null simply never matches.
        for (BrowserControlEntity.DataBean bean : mBlackUrlList) {
            if (url.equals(bean.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the on/off flag together with the current mode (0 whitelist, 1 blacklist) and cb3 as 1
     * or 0, so this is where a local mode switch and the cb3 choice are saved. On code 200 it
     * reloads through getData; any other code shows the server's message.
     */
    private void updateStatus(int type) {
        NetServer.getInstance().updateBrowserControl(type, binding.cb1.isChecked() ? 0 : 1, binding.cb3.isChecked() ? 1 : 0).doOnSubscribe(disposable -> {
                    showLoading(getString(type == 1 ? R.string.tip_opening : R.string.tip_closing));
                }).doFinally(() -> dismissLoading()).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(new Consumer<DataNullResp>() {
                    @Override
                    public void accept(DataNullResp dataResp) throws Throwable {
                        if (dataResp.getCode() == 200) {
                            if (type == 1) {
                                showToastMain(R.string.str_open_success);
                            } else {
                                showToastMain(R.string.str_close_success);
                            }
                            getData();
                        } else {
                            showDialogMain(dataResp.getMsg());
                        }

                    }
                }, throwable -> {
                    try {
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                });
    }

    /**
     * Reloads every time the screen comes back to the front, for example after
     * BrowserLogsActivity. Any mode switch that was not sent is discarded.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Removes the entry from the displayed rows and tries to remove it from the other three lists.
     * List.remove(Object) does nothing in a list without a match, so one call covers both modes.
     * notifyItemRangeChanged then rebinds the rows after the gap so their positions are current.
     */
    public void removeItem(int position) {
        BrowserControlEntity.DataBean item = mList.remove(position);
        mBrowserControlEntity.getWhiteUrlList().remove(item);
        mBrowserControlEntity.getBlackUrlList().remove(item);
        mBlackUrlList.remove(item);
        mBrowserListAdapter.notifyItemRemoved(position);
        mBrowserListAdapter.notifyItemRangeChanged(position, mList.size());
    }
}
