/*
 * Runs the agent's home screen, which loads activation-code totals and a list of code types and
 * shows one tab for each type that still has codes left. The selected tab sets selectedCode and
 * selectedIndex, and every action uses them: exporting code images, authorizing a parent phone,
 * and activating a scanned child device. Each successful action, a pull-to-refresh and every
 * onResume call refreshCodeData again so the counts and tabs are rebuilt. Export progress arrives
 * through EventBus DownloadEvents from DownloadIntentService and drives a lazily built progress
 * dialog.
 */
package com.melromex.phonemanager.parent.ui.agent.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ActivateCodesResp;
import com.melromex.phonemanager.parent.network.response.ParentResp;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.agent.activity.CaptureActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.mine.ActivateDeviceActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.mine.SurplusActivateCodeActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.pre.VipGitfActivity;
import com.melromex.phonemanager.parent.ui.agent.view.MySeekBar;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.DensityUtils;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import event.DownloadEvent;
import event.RefreshEvent;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.exception.ParseException;

import adapter.ParentListAdapter;

import base.BaseFragment;

import model.ActivateCodeInfo;
import com.melromex.phonemanager.parent.entity.TabEntity;

import com.rxjava.rxlife.RxLife;

import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;
import widget.ConfirmDialog;
import widget.ParentPickDialog;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.ivQR)
    ImageView ivQR;
    @BindView(R.id.tvSurplusCode)
    TextView tvSurplusCode;
    @BindView(R.id.tvUsedNumber)
    TextView tvUsedNumber;
    @BindView(R.id.tvResidueNumber)
    TextView tvResidueNumber;
    @BindView(R.id.tvAllNumber)
    TextView tvAllNumber;
    @BindView(R.id.tvExportTitle)
    TextView tvExportTitle;
    @BindView(R.id.tvParentTitle)
    TextView tvParentTitle;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvScanTitle)
    TextView tvScanTitle;


    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Adapter over the search results. submitPrecharge reads its selected position, with -1
     * meaning nothing is selected, and uses it as an index into parentList.
     */
    public ParentListAdapter adapter;

    /**
     * Holds the last non-empty parent search result, so the adapter's selected position can be
     * looked up here.
     */
    public ArrayList<ParentResp> parentList = new ArrayList<>();
    /**
     * Holds only the code types whose surplusCount is above zero, in the same order as
     * tabEntities, so a tab position is also an index into this list.
     */
    public ArrayList<ActivateCodeInfo> codeList = new ArrayList<>();

    @BindView(R.id.llExport)
    LinearLayout llExport;
    @BindView(R.id.llPerParent)
    LinearLayout llPerParent;
    @BindView(R.id.llScanCode)
    LinearLayout llScanCode;

    @BindView(R.id.nice_spinner)
    NiceSpinner nice_spinner;

    /**
     * Tab titles rebuilt by bindSurplusCodes and updateList from the code names, one entry per
     * codeList element.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public View rootView;
    public CommonTabLayout tabLayout;

    /**
     * Request code for CaptureActivity, matched again in onActivityResult.
     */
    public final int scanRequestCode = 100;

    public int giftCount = 0;

    /**
     * Index of the selected tab in codeList. It is kept across refreshes unless the number of tabs
     * changes, in which case it goes back to 0.
     */
    public int selectedIndex = 0;
    /**
     * Number of codes to export, from 1 to 10; the spinner position plus one.
     */
    public int selectedCount = 1;
    /**
     * Null until a refresh yields at least one type with codes left, so the click handlers check
     * it before acting.
     */
    public ActivateCodeInfo selectedCode;

    public int permissionRequestCode = 100;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.llClass)
    LinearLayout llClass;

    /**
     * Download progress dialog, created on the first export and reused by later exports.
     */
    public ConfirmDialog loadingDialog = null;

    /**
     * Lives inside loadingDialog's custom view and stays null until showDownloadDialog first runs;
     * download "update" events write into it.
     */
    public MySeekBar progressBar;

    public TextView progressPercent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so layout_* attributes on the layout's root element, which
        // need a parent, are not applied.
        rootView = inflater.inflate(R.layout.fragment_agent_home, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match registration in onViewCreated. A view recreated
        // without destroying the fragment keeps the existing registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen shows current counts after returning from any
        // activity started here.
        refreshCodeData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any failure while binding or setting up views is logged and swallowed, which can leave
        // the screen partly set up.
        try {
            ButterKnife.bind(this, view);
            // The guard is needed because onViewCreated runs again for a recreated view while the
            // fragment is still registered, and EventBus rejects a second registration of the same
            // subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            initViews(view);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @OnClick
    public void OnClick(View view) {
        // Dispatches each tap by view id; the branches that need a code return early with a toast
        // when selectedCode is null.
        switch (view.getId()) {
            case R.id.ivSearch:
                searchParentAccount();
                break;
            case R.id.llUsed:
                startActivity(new Intent(getContext(), ActivateDeviceActivity.class));
                break;
            case R.id.surplusCode:
                startActivity(new Intent(getContext(), SurplusActivateCodeActivity.class));
                break;
            case R.id.tvToGitfDetails:
                if (selectedCode == null) {
                    showToast("无赠品");
                    return;
                }
                // Only type 0 codes need a non-empty gifts list; a code of any other type always
                // opens the gift details, serialized to JSON under "databean".
                if (selectedCode.type == 0
                        && (selectedCode.gifts == null || selectedCode.gifts.size() == 0)) {
                    showToast("无赠品");
                    return;
                }

                startActivity(new Intent(getContext(), VipGitfActivity.class)
                        .putExtra("databean", new Gson().toJson(selectedCode)));
                break;
            case R.id.tvSumbitPre:
                if (selectedCode == null) {
                    showToast("无可使用激活码");
                    return;
                }
                submitPrecharge();
                break;
            case R.id.tvExport:
                if (selectedCode == null) {
                    showToast("无可使用激活码");
                    return;
                }
                // The confirmation names the count and type, for example "确认导出3张…"; confirming
                // runs exportCodes and cancelling does nothing.
                new ConfirmDialog(getActivity())
                        .setMessage("确认导出" + selectedCount + "张" + selectedCode.name + "激活码？")
                        .setButtons("确认", this::exportCodes, "取消", null)
                        .show();
                break;
            default:
                break;
        }
    }


    public final void initViews(View view) {
        ivQR = view.findViewById(R.id.ivQR);
        // Tapping the QR icon goes through openScanner, which checks the camera permission before
        // starting CaptureActivity.
        ivQR.setOnClickListener((v) -> openScanner(v));

        tvSurplusCode = view.findViewById(R.id.tvSurplusCode);

        mRefreshLayout = view.findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Only pull-to-refresh is used; load-more is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            onRefresh(refreshLayout);
        });

        tabLayout = view.findViewById(R.id.mSlidingTabLayout);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab position past the end of codeList, for example position 3 with two codes,
                // resets both the tab strip and the position to the first tab.
                if (position > codeList.size() - 1) {
                    tabLayout.setCurrentTab(0);
                    position = 0;
                }
                selectedCode = codeList.get(position);
                // Updates the remaining count and the three section titles to show the newly
                // selected code type.
                tvSurplusCode.setText(String.valueOf(selectedCode.surplusCount));
                giftCount = selectedCode.surplusCount;

                selectedIndex = position;

                tvExportTitle.setText("导出激活码（" + selectedCode.name + "）");
                tvParentTitle.setText("家长号码充值（" + selectedCode.name + "）");
                tvScanTitle.setText("孩子端充值（" + selectedCode.name + "）");
            }


            @Override
            public void onTabReselect(int position) {

            }
        });

        //初始化下拉列表
        LinkedList<String> codeCount = new LinkedList<>(Arrays.asList("1张",
                "2张", "3张", "4张", "5张", "6张", "7张", "8张", "9张",
                "10张"));
        // The ten entries map position to count: position 0 gives selectedCount 1, and position 9
        // gives 10.
        nice_spinner.attachDataSource(codeCount);
        nice_spinner.setOnSpinnerItemSelectedListener(
                (parent, view1, position, id) -> {
                    selectedCount = position + 1;
                    Logger.logDebug("XXXXXXXX", "num=" + selectedCount + "\ttext="+parent.getItemAtPosition(position));
                });
        // Gives each of the three sections the same white card with 10 dp corners and a 5 dp
        // light-grey shadow with no offset.
        ShadowDrawable.setRoundBackground(llExport, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(getContext(), 10), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(getContext(), 5), 0, 0);

        ShadowDrawable.setRoundBackground(llPerParent, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(getContext(), 10), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(getContext(), 5), 0, 0);
        ShadowDrawable.setRoundBackground(llScanCode, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(getContext(), 10), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(getContext(), 5), 0, 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The listener passed here overrides nothing; the selection is read later through
        // getSelectedPosition.
        adapter = new ParentListAdapter(parentList, new ParentListAdapter.OnParentSelectListener() {
        });
        mRecyclerView.setAdapter(adapter);

    }

    public final void loadActivateCode() {
        // Fetches the activation totals and delivers them on the main thread; RxLife ties the
        // subscription to this fragment's lifecycle, and errors are only printed.
        NetServer.getInstance()
                .getActivateCode()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onCodeCountsLoaded, Throwable::printStackTrace);


    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh animation after 500 ms, independent of when the two requests below
        // finish.
        mRefreshLayout.finishRefresh(500);
        refreshCodeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadFinish(DownloadEvent event) {
        // An "update" event carries a percentage for the bar and label; every other event type is
        // handled as a finished download, which dismisses the dialog, reloads counts and points
        // the user to the gallery.
        if (event.type.equals("update")) {
            progressBar.setProgress(event.progress);
            progressPercent.setText(event.progress+"%");
        } else {
            loadingDialog.dismiss();
            refreshCodeData();
            showToast("下载完成,请在相册中查阅图片");
        }

    }
    /**
     * Starts two independent requests, totals and per-type remaining codes, with no ordering
     * between their results.
     */
    public final void refreshCodeData() {
        loadActivateCode();
        NetServer.getInstance()
                .getSurplusCode()
                .subscribeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onSurplusCodesLoaded, Throwable::printStackTrace);
    }

    /**
     * Posts the binding to the UI thread. The catch covers failures such as getActivity()
     * returning null once the fragment is detached.
     */
    private void onSurplusCodesLoaded(List<ActivateCodeInfo> items) throws Throwable {
        try {
            getActivity().runOnUiThread(() -> bindSurplusCodes(items));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindSurplusCodes(List<ActivateCodeInfo> items) {
        // Keeps only types with codes left. For example, A(3), B(0), C(5) give tabs A and C.
        // selectedIndex survives only if the old and new tab counts match, so going from 3 tabs to
        // these 2 resets it to 0.
        int preSize = this.codeList.size();
        this.codeList.clear();
        tabEntities.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).surplusCount > 0) {
                tabEntities.add(new TabEntity(items.get(i).name, 0, 0));
                this.codeList.add(items.get(i));
            }
        }
        if (tabEntities.size() != preSize) selectedIndex = 0;


        // When no type has codes left, the tab strip, selectedCode and the labels are left as they
        // were.
        if (tabEntities.size() > 0) {
            tabLayout.setTabData(tabEntities);
            tabLayout.notifyDataSetChanged();
            selectedCode = codeList.get(selectedIndex);
            tvSurplusCode.setText(String.valueOf(selectedCode.surplusCount));
            giftCount = codeList.get(selectedIndex).giftCount;
            tvExportTitle.setText("导出激活码（" + selectedCode.name + "）");
            tvParentTitle.setText("家长号码充值（" + selectedCode.name + "）");
            tvScanTitle.setText("孩子端充值（" + selectedCode.name + "）");
        }

    }

    private void onCodeCountsLoaded(ActivateCodesResp resp) throws Throwable {
        getActivity().runOnUiThread(() -> bindCodeCounts(resp));
    }

    /**
     * Shows the totals as the strings the server returns; an empty used-device count is shown as
     * "0".
     */
    private void bindCodeCounts(ActivateCodesResp resp) {
        tvResidueNumber.setText(resp.getResidueActivateSum());
        tvAllNumber.setText(resp.getAllActivateSum());
        tvUsedNumber.setText(TextUtils.isEmpty(resp.getActivatesDeviceSum()) ? "0" : resp.getActivatesDeviceSum());
    }

    private void openScanner(View view) {
        // Without camera permission, a dialog offers to request it and the method returns, so the
        // user taps the icon again after granting.
        int hasPermission = getContext().checkSelfPermission(Manifest.permission.CAMERA);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            CommonDialog dialog = new CommonDialog(getContext());
            dialog.setMessage("扫码二维码功能需要开启相机权，是否开启相机权限？");
            dialog.setMsgGravity(Gravity.LEFT);
            dialog.setDoubleButton("开启", this::requestCameraPermission, "暂不开启", null);
            dialog.show();
            return;
        }


        // The scan result returns through onActivityResult with scanRequestCode.
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), scanRequestCode);
    }

    /**
     * Collects whichever of the listed permissions, here only CAMERA, are not yet granted and
     * requests them through the host activity; nothing is requested when all are already granted.
     */
    public final void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            String[] strings = new String[mPermissionList.size()];
            for (int i = 0; i < mPermissionList.size(); i++) {
                strings[i] = mPermissionList.get(i);
            }
            ActivityCompat.requestPermissions(getActivity(), strings, permissionRequestCode);
        }
    }


    public final void searchParentAccount() {
        String phone = etPhone.getText().toString();
        // A number shorter than 4 characters is rejected before any request; the name may be
        // empty.
        if (TextUtils.isEmpty(phone) || phone.length() < 4) {
            showToast("请输入有效家长号码");
            return;
        }
        String name = etName.getText().toString();
        // The loading indicator is shown on subscribe and hidden in doFinally, so it closes on
        // success, on error and on disposal.
        NetServer.getInstance()
                .getParentAccount(phone, name)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showSearchLoading)
                .doFinally(this::hideLoading)
                .to(RxLife.to(this))
                .subscribe(list -> onParentAccountsLoaded(phone, list), this::onParentAccountError);
    }

    private void showSearchLoading(Disposable disposable) throws Throwable {
        showLoading();
    }

    private void onParentAccountsLoaded(String phone, List<ParentResp> data) throws Throwable {
        getActivity().runOnUiThread(() -> showParentAccounts(data, phone));
    }

    /**
     * Non-empty results are kept in parentList and clear both inputs. An empty result shows the
     * empty label and, for an 11-character number, offers to authorize that number directly with
     * the selected code and no device id.
     */
    private void showParentAccounts(List<ParentResp> data, String phone) {
        parentList.clear();
        adapter.setData(data);
        if (data.size() > 0) {
            parentList.addAll(data);
            etPhone.setText("");
            etName.setText("");
            tvEmpty.setVisibility(View.GONE);

        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            if (phone.length() == 11) {
                if (selectedCode == null) {
                    showToast("无可使用激活码");
                    return;
                }

                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                Spanned message = Html.fromHtml("您正在给【<font color='#EF5362'><b>" + phone + "</b></font>】激活【<font color='#FE6D4B'><b>" + selectedCode.name + "</b><font/>】天授权，授权后将无法撤销，是否继续？");
                confirmDialog.setMessageHtml(message);
                confirmDialog.setButtons("确认", new AccreditConfirmListener(this, phone), "取消", null);
                confirmDialog.show();
            }


        }
    }

    private void onParentAccountError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        // A ParseException carries a message from the request layer that is shown as is; any other
        // error shows a generic network message.
        if (throwable instanceof ParseException) {
            showErrorToast(throwable.getMessage());
        } else {
            showErrorToast("网络错误，请稍后再试");
        }
    }


    /**
     * Confirm callback for the export dialog.
     */
    private void exportCodes() {
        activateCodes();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled; the scanned text is read from the
        // "SCAN_RESULT" extra.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == scanRequestCode) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                Logger.logDebug("CaptureActivity", "resultData:" + scanResult);
                if (TextUtils.isEmpty(scanResult)) {
                    showToast("扫码失败，请重新再试");
                    return;
                }
                activateByScan(scanResult);

            }
        }
    }


    /**
     * 给家长号码授权
     */
    public final void accreditParentAccount2(String phone, Long deviceId) {
        // Sends the phone as both of the first two arguments, along with the selected code and an
        // optional device id. selectedCode must be non-null, which both callers check first.
        NetServer.getInstance()
                .accreditParentAccount(phone, phone, selectedCode.code, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showAccreditLoading)
                .doFinally(this::hideLoading)
                .to(RxLife.to(this))
                .subscribe(this::onAccreditSuccessUi, this::onAccreditError);
    }

    private void showAccreditLoading(Disposable disposable) throws Throwable {
        showLoading();
    }


    private void onAccreditSuccessUi(String data) throws Throwable {
        // On success, clears the inputs, reloads the counts and empties the adapter's list on the
        // UI thread.
        getActivity().runOnUiThread(this::onAccreditSuccess);
    }

    private void onAccreditSuccess() {
        showTypedToast("授权成功", Toast.LENGTH_SHORT);
        etPhone.setText("");
        etName.setText("");
        refreshCodeData();
        adapter.setData(new ArrayList<>());
    }

    private void onAccreditError(Throwable throwable) throws Throwable {
        if (throwable instanceof ParseException) {
            showErrorToast(throwable.getMessage());
        } else {
            showErrorToast("网络错误，请稍后再试");
        }
    }

    /**
     * 扫码激活
     *
     * @param code
     */
    public final void activateByScan(String code) {
        // Binds the scanned child-side value to the currently selected code. The scan icon does
        // not check selectedCode, so it is checked here.
        if (selectedCode == null) {
            showToast("无可使用激活码");
            return;
        }
        // Sends the scanned value together with the selected code. A success shows a toast and
        // reloads the counts; an error shows the throwable's own message.
        NetServer.getInstance()
                .activate(code, selectedCode.code)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showActivateLoading)
                .doFinally(this::hideLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onActivateSuccess, this::onActivateError);
    }

    private void showActivateLoading(Disposable disposable) throws Throwable {
        showLoading();
    }

    private void onActivateSuccess(String data) throws Throwable {
        showToast("激活成功");
        refreshCodeData();
    }

    private void onActivateError(Throwable throwable) throws Throwable {
        showToast(throwable.getMessage());
    }

    public final void submitPrecharge() {
        // Here the value is the remaining count of the selected type; zero means there is nothing
        // to authorize with.
        int code = selectedCode.surplusCount;
        if(code==0){
            showToast("暂无可用授权码");
            return;
        }

        // The adapter's selection indexes into parentList; -1 means no parent was picked.
        int selectedIndex = adapter.getSelectedPosition();
        if (selectedIndex == -1) {
            showToast("请选择家长号码");
            return;
        }
        if (selectedIndex > parentList.size()) {
            showToast("请重新输入");
            return;
        }

        String accreditId = parentList.get(selectedIndex).getPhone();
        // In the pick dialog, choice 0 authorizes with the parent's device id, and any other
        // choice sends a null device id.
        new ParentPickDialog(getContext())
                .setData(parentList.get(selectedIndex), selectedCode.name)
                .setOnParentSelectListener(new ParentPickDialog.OnParentSelectListener() {
                    @Override
                    public void onParentSelected(ParentResp parent, int which) {
                        accreditParentAccount2(parent.getPhone(), which == 0 ? Long.valueOf(parent.getDeviceId()) : null);
                    }
                })
                .show();
    }


    /**
     * Keeps the fragment and phone number so that the confirm button authorizes that number with
     * no device id.
     */
    public static class AccreditConfirmListener implements ConfirmDialog.OnConfirmListener {
        public final HomeFragment fragment;
        public final String phone;

        public AccreditConfirmListener(HomeFragment fragment, String phone) {
            this.fragment = fragment;
            this.phone = phone;
        }

        @Override
        public void onClick() {
            fragment.accreditParentAccount2(phone, null);
        }
    }


    public final void activateCodes() {
        // Reads the remaining count from the label rather than from selectedCode. An empty label
        // returns silently; with "3" shown, a selectedCount of 5 is refused, while 3 sends a
        // request for 3 codes.
        if (TextUtils.isEmpty(tvSurplusCode.getText().toString())) {
            return;
        }
        if (selectedCount > Integer.parseInt(tvSurplusCode.getText().toString())) {
            showToast("剩余激活码不足");
            return;
        }

        NetServer.getInstance()
                .activatecodes(selectedCount, selectedCode.code)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showExportLoading)
                .doFinally(this::hideLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::downloadCodeImages, this::onExportError);
    }

    private void showExportLoading(Disposable disposable) throws Throwable {
        showLoading();
    }

    /**
     * Each URL starts its own DownloadIntentService. The files share a seconds-based timestamp
     * prefix, followed by the index and ".png". The dialog appears only when there are URLs, and
     * the counts are reloaded right away without waiting for the downloads.
     */
    private void downloadCodeImages(List<String> urls) throws Throwable {
        if (urls.size() > 0) {
            showDownloadDialog();
        }
        long time = System.currentTimeMillis() / 1000;
        for (int i = 0; i < urls.size(); i++) {
            String number = i > 10 ? String.valueOf(i) : "0" + i;
            Intent intent = new Intent(getContext(), DownloadIntentService.class);
            intent.putExtra("url", urls.get(i));
            intent.putExtra("fileName", time + "-" + number + ".png");
            getActivity().startService(intent);
        }
        refreshCodeData();
    }

    private void onExportError(Throwable throwable) throws Throwable {
        if (throwable instanceof ParseException) {
            showErrorToast(throwable.getMessage());
        } else {
            showErrorToast("网络异常，请稍后再试");
        }
    }

    /**
     * 进度条显示
     */
    public final void showDownloadDialog() {
        try {
            // A dialog that is already showing is dismissed first and then shown again below, so
            // repeated exports reuse one dialog.
            if (loadingDialog != null
                    && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (loadingDialog == null) {
                loadingDialog = new ConfirmDialog(getContext());
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, null);
                progressBar = customView.findViewById(R.id.seekbar);
                progressPercent = customView.findViewById(R.id.txt_percent);
                progressBar.setEnabled(false);
                loadingDialog.setCustomView(customView);
                loadingDialog.setTitle("正在下载，请稍后");
                loadingDialog.setDimAmount(0.8f);
                // Returns false for the back key, leaving it unconsumed so it closes the dialog, and
                // true for every other key.
                loadingDialog.setOnKeyListener((dialog, keyCode, event) -> isNotBackKey(dialog, keyCode, event));
                // Touching outside does not cancel the dialog, so only the back key or a finish
                // event closes it.
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so it can serve as the key listener without capturing the fragment.
     */
    public static boolean isNotBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return KeyEvent.KEYCODE_BACK != keyCode;
    }

    /**
     * Rebuilds tabs from the codes already held, without a network call, and reselects the stored
     * tab index. It does nothing when codeList is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(RefreshEvent event) {
        if (codeList.isEmpty()) return;
        tabEntities.clear();
        for (int i = 0; i < codeList.size(); i++) {
            tabEntities.add(new TabEntity(codeList.get(i).name, 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.notifyDataSetChanged();

        // Resets a stored index that is past the end of the list, for example index 2 with two
        // codes, to the first tab.
        if(selectedIndex>=codeList.size())selectedIndex=0;
        selectedCode = codeList.get(selectedIndex);
        tvSurplusCode.setText(String.valueOf(selectedCode.surplusCount));
        giftCount = codeList.get(selectedIndex).giftCount;
    }


}
