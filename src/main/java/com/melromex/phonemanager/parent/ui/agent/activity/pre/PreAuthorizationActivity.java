/*
 * Lets an agent pre-authorize activation codes by showing a QR code that expires after five
 * minutes. getData calls loadStats; onStatLoaded updates the counters and, when the not-activated
 * count changes, fetches the remaining codes (into tabs, via onSurplusLoaded and updateTabs) and
 * today's grants (into the list, via onGrantsLoaded). Picking a count from the popup builds a
 * checksummed payload into a QR image, starts a countdown on timerHandler message 100 and polls
 * loadStats every 5 s with message 101. A later rise in the not-activated count is reported as a
 * successful authorization. The listeners, callbacks and handler all share these fields on the
 * main thread.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.pre;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsStatResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import adapter.PreAuthAdapter;

import model.ActivateCodeInfo;
import com.melromex.phonemanager.parent.entity.TabEntity;

import app.widget.AgentPopupMenu;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.PreAuthorizationBinding;

import app.util.DateUtils;
import app.util.FileUtils2;
import app.util.QrCodeUtil;

import app.widget.AgentCommonDialog;

import com.rxjava.rxlife.RxLife;

public class PreAuthorizationActivity extends BaseActivity {
    /**
     * One entry per code kind from the remaining-code endpoint; selectedTabIndex indexes into it
     * and must stay below its size.
     */
    public final ArrayList<ActivateCodeInfo> tabs = new ArrayList<>();
    public final ArrayList tabEntities = new ArrayList<>();
    public List dataList;
    public PreAuthorizationBinding binding;
    public PreAuthAdapter adapter;
    /**
     * Days per code for the selected tab; the days shown are the chosen code count times this
     * value.
     */
    public int unitCount = 0;
    public int selectedTabIndex = 0;
    public String today = "";
    /**
     * Caps the popup choices at min(availableCount, 10) for the selected tab.
     */
    public int availableCount = 0;
    public int selectedNumber = 0;
    /**
     * Starts at 300 seconds and is lowered by one on every message-100 tick.
     */
    public int countdownSeconds = 5 * 60;
    /**
     * Last statistics received; used to detect changes and to decide whether the log screens have
     * anything to show.
     */
    public ActivateCodeGrantsStatResp statResp = null;
    /**
     * -1 means no statistics seen yet, so the first load never triggers the success dialog.
     */
    public int lastNoActivate = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = PreAuthorizationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_activate_code_pre_auth);
        setBackButton();
        initView();
        initListener();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground; on first start this runs right
        // after the onCreate call too.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler runs on the main looper, so pending ticks and polls are removed to stop them
        // firing after the activity is gone.
        timerHandler.removeMessages(100);
        timerHandler.removeMessages(101);
    }

    private void getData() {
        loadStats();
    }

    private void initView() {
        // Computed once; loadGrants always queries this date string.
        today = DateUtils.formatDate(System.currentTimeMillis());
        binding.mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.mRefreshLayout.setEnableLoadMore(false);
        binding.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header closes after 500 ms on its own, because none of the loads finish the
            // refresh themselves.
            binding.mRefreshLayout.finishRefresh(500);
            getData();
        });

        binding.mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs discards any shown QR: the count and days are reset, the
                // countdown is hidden and its ticks stopped, while the message-101 polling keeps
                // running.
                availableCount = tabs.get(position).availableCount;
                binding.tvNum.setText(String.valueOf(tabs.get(position).availableCount));
                unitCount = tabs.get(position).unitCount;
                selectedTabIndex = position;
                binding.tvCodeNum.setText("");
                binding.tvDays.setText(R.string.str_0_sec_quote);
                selectedNumber = 0;
                binding.llDownTime.setVisibility(View.GONE);
                timerHandler.removeMessages(100);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        dataList = new ArrayList<ActivateCodeGrantsResp>();
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // dataList is shared with the adapter, so onGrantsLoaded changes it in place.
        adapter = new PreAuthAdapter(dataList, new PreAuthAdapter.PreAuthListener() {
            @Override
            public void onItemClick(ActivateCodeGrantsResp resp) {

            }

            @Override
            public void onDeleteClick(ActivateCodeGrantsResp resp) {
                AgentCommonDialog dialog = new AgentCommonDialog(PreAuthorizationActivity.this);
                dialog.setMessage(getString(R.string.msg_confirm_cancel_current_activation_code_auth));
                dialog.setDoubleButton(getString(R.string.str_confirm), () -> {
                    confirmCancel(resp);
                }, getString(R.string.str_cancel), null);
                dialog.show2();
            }

            // Any exception thrown while starting the request is only printed, leaving the list
            // unchanged.
            private void confirmCancel(ActivateCodeGrantsResp resp) {
                try {
                    cancelGrant(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        adapter.setShowActivateInfo(false);
        binding.mRecyclerView.setAdapter(adapter);
    }


    /**
     * The grant is identified by device id and grant time. The loading dialog opens on subscribe
     * and closes in doFinally on both outcomes; success reloads everything through getData.
     */
    public final void cancelGrant(ActivateCodeGrantsResp resp) {
        NetServer.getInstance().deleteActivateCodeGrants(resp.getDeviceId(), resp.getGrantTime()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showCancelLoading)
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(this::onCancelSuccess, this::onCancelError);
    }

    private void loadSurplusCode() {
        // Errors are only printed, so the tabs keep their previous state.
        NetServer.getInstance().getSurplusCode().observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onSurplusLoaded, Throwable::printStackTrace);

    }

    public final void loadStats() {
        NetServer.getInstance().getActivateCodeGrantsStatResp().observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onStatLoaded, Throwable::printStackTrace);
    }


    public final void loadGrants() {
        NetServer.getInstance().getActivatecodegrants(today)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onGrantsLoaded, Throwable::printStackTrace);
    }


    public final void showCancelLoading(Disposable t) {
        showLoading(getString(R.string.tip_canceling_authorization));
    }

    public final void onCancelSuccess(String msg) {
        showDialogSimple(getString(R.string.status_cancel_auth_success));
        getData();
    }

    public final void onCancelError(Throwable e) {
        showDialogSimple(getString(R.string.status_cancel_authorization_failed_retry));
    }

    public final void onStatLoaded(ActivateCodeGrantsStatResp resp) {
        // Only a changed not-activated count refreshes the rest, so the 5 s poll does not call
        // updateTabs, which would hide a QR still counting down. Example: previously 3, now 4, so
        // the counters update, the success dialog shows since 3 < 4, and the codes and grants
        // reload.
        if (statResp == null || statResp.getParentNoActivate() != resp.getParentNoActivate()) {
            binding.tvAllCount.setText(String.valueOf(resp.getSumNumber()));
            binding.tvNotActCount.setText(String.valueOf(resp.getParentNoActivate()));
            binding.tvActCount.setText(String.valueOf(resp.getParentActivate()));
            if (lastNoActivate != -1 && lastNoActivate < resp.getParentNoActivate()) {
                showDialogSimple(getString(R.string.status_auth_success));
            }
            lastNoActivate = resp.getParentNoActivate();
            loadSurplusCode();
            loadGrants();
        }
        // Stored even when unchanged so the click listeners always see the latest counts.
        statResp = resp;
    }

    public final void onGrantsLoaded(List data) {
        // Only sizes are compared: a response with the same number of grants leaves the current
        // list untouched.
        if (data.size() != dataList.size()) {
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    public final void onSurplusLoaded(List data) {
        // A change in the number of code kinds resets the selection so tabs.get in updateTabs
        // stays in range; e.g. going from 3 tabs with index 2 to 2 tabs sets index 0.
        if (tabs.size() != data.size()) {
            selectedTabIndex = 0;
        }
        tabs.clear();
        if (!data.isEmpty()) {
            tabs.addAll(data);
        }
        updateTabs();
    }

    public void updateTabs() {
        try {
            // With no codes left, the no-data panel shows and the tab strip keeps its old data.
            if (tabs == null || tabs.isEmpty()) {
                binding.llDate.setVisibility(View.GONE);
                binding.llNotData.setVisibility(View.VISIBLE);
                return;
            }
            binding.llNotData.setVisibility(View.GONE);
            binding.llDate.setVisibility(View.VISIBLE);
            tabEntities.clear();
            for (ActivateCodeInfo i : tabs) {
                tabEntities.add(new TabEntity(i.title, 0, 0));
            }
            binding.mSlidingTabLayout.setTabData(tabEntities);
            binding.mSlidingTabLayout.notifyDataSetChanged();
            // The selection is kept across reloads when the tab count is unchanged, and its counts
            // are read afresh.
            ActivateCodeInfo info = tabs.get(selectedTabIndex);
            availableCount = info.availableCount;
            binding.tvNum.setText(String.valueOf(availableCount));
            unitCount = info.unitCount;
            binding.tvCodeNum.setText("");
            binding.tvDays.setText(R.string.str_0_sec_quote);
            selectedNumber = 0;
            binding.llDownTime.setVisibility(View.GONE);
            // Any shown QR is dropped here, which is also how an expired countdown ends.
            timerHandler.removeMessages(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 100: one-second tick of the QR code countdown, 101: periodic reload of the grant statistics
    public final Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 100:
                        // The first tick is sent with no delay, so 300 shows as "04" and "59". At
                        // 65 it shows "01" and "05"; the minute is always a single digit because
                        // the count never exceeds 300. At 0 no further tick is posted and
                        // updateTabs hides the QR.
                        countdownSeconds--;
                        if (countdownSeconds > 0) {
                            int min = countdownSeconds / 60;
                            int second = countdownSeconds % 60;
                            binding.tvMin.setText("0" + min);
                            binding.tvSecond.setText(second > 9 ? second + "" : "0" + second);
                            sendEmptyMessageDelayed(100, 1000);
                        } else {
                            PreAuthorizationActivity.this.updateTabs();
                        }
                        break;
                    case 101: {
                        loadStats();
                        // loadStats is asynchronous; the hasMessages check keeps just one poll
                        // pending, and polling continues until onDestroy or a new QR restarts it.
                        if (!hasMessages(101)) {
                            sendEmptyMessageDelayed(101, 5000);
                        }
                    }
                    break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public final void initListener() {
        binding.llNotActCount.setOnClickListener(v -> {
            // The log screens open only when the matching count is nonzero; type 0 lists
            // not-activated grants and type 1 activated ones.
            if (statResp == null || statResp.getParentNoActivate() == 0) {
                showDialogSimple(getString(R.string.str_temp_no_data));
                return;
            }
            Intent it = new Intent(this, PreAuthorizationLogActivity.class);
            it.putExtra("type", 0);
            startActivity(it);
        });
        binding.llActCount.setOnClickListener(v -> {
            if (statResp == null || statResp.getParentActivate() == 0) {
                showDialogSimple(getString(R.string.str_temp_no_data));
                return;
            }
            Intent it = new Intent(this, PreAuthorizationLogActivity.class);
            it.putExtra("type", 1);
            startActivity(it);
        });
        binding.llNumber.setOnClickListener(v -> {
            final AgentPopupMenu popupMenu = new AgentPopupMenu(this, position -> {
                // The popup position is zero-based: picking position 2 means 3 codes, and with
                // unitCount 30 the days text becomes "90".
                selectedNumber = position + 1;
                binding.tvCodeNum.setText((position + 1) + getString(R.string.preauthorization_act_cplx_str_001));
                binding.tvDays.setText(String.valueOf((position + 1) * unitCount));
                // Needs a logged-in user; the user id starts the QR payload.
                String userId = MyApplication.getMyApplication().getUserInfoResp().getUserId();
                // QR payload: user id, days per code, code count, timestamp in seconds, followed by a checksum
                String str = userId + "," + unitCount + "," + (position + 1) + "," + System.currentTimeMillis() / 1000;
                // Each new QR restarts the five-minute countdown.
                countdownSeconds = 5 * 60;
                // The QR text is "agent:" plus the comma-joined fields, then md5Short of those
                // fields followed by ",agent"; e.g. "<id>,30,3,<seconds>" gains that checksum as a
                // fifth field.
                Bitmap bitmap = QrCodeUtil.createQrBitmap("agent:" + str + "," + FileUtils2.md5Short(str + ",agent"), 1000, 1000, "UTF-8",
                        "H", "0", getResources().getColor(R.color.text_color_other), Color.WHITE, null, 0.2F);
                // Removing any pending tick before sending one at once keeps a previous countdown
                // from running alongside, which would tick twice a second.
                timerHandler.removeMessages(100);
                binding.llDownTime.setVisibility(View.VISIBLE);
                Glide.with(this).load(bitmap).into(binding.ivCode);
                timerHandler.sendEmptyMessage(100);
                // Polling restarts 5 s after each new QR, replacing any earlier schedule.
                timerHandler.removeMessages(101);
                timerHandler.sendEmptyMessageDelayed(101, 5000);
            });
            popupMenu.create(binding.llNumber.getWidth());
            // With availableCount 4 the choices run from 1 to 4; at 0 the popup is never shown.
            int numMax = Math.min(availableCount, 10);
            List menus = new ArrayList();
            if (availableCount > 0) {
                for (int i = 0; i < numMax; ++i) {
                    menus.add((i + 1) + getString(R.string.preauthorization_act_cplx_str_001));
                }
                popupMenu.show(binding.llNumber, menus);
            }
        });
    }

}
