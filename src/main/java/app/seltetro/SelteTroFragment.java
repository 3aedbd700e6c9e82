/*
 * Drives a screen for handing out activation codes. It loads the code types that still have codes
 * left into tabs, then lets the user export codes as images, scan a code to activate a device, and
 * search parent accounts to authorize them against the selected type. The selected type lives in
 * currentCode and selectedIndex. Tab selection and each surplus reload overwrite them, and every
 * export, activation and authorization sends currentCode.id. Network calls go through NetServer,
 * are observed on the main thread, are tied to the fragment's lifecycle and show a loading
 * indicator from subscribe until doFinally. Export progress and code updates arrive as EventBus
 * events, and successful operations call refreshCodes to reload statistics and the surplus list.
 */
package app.seltetro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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

import adapter.ParentListAdapter;

import model.ActivateCodeInfo;
import com.melromex.phonemanager.parent.entity.TabEntity;

import app.widget.ActivateDeviceDialog;
import app.widget.AgentCommonDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.ui.binding.AgentHomeBinding;

import base.BaseFragment;

import app.util.Logger;
import app.util.DensityUtils;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.DownloadEvent;
import event.ActivateCodeUpdateEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class SelteTroFragment extends BaseFragment {
    private ParentListAdapter adapter;
    private AgentHomeBinding binding;
    /**
     * Parents from the latest search; accreditSelectedParent indexes into it with the adapter's
     * selected position, so it has to match the rows the adapter shows.
     */
    private ArrayList<ParentResp> parents = new ArrayList<>();
    /**
     * Code types with a positive surplus, in the same order as tabs, so a tab position is also an
     * index into this list.
     */
    private ArrayList<ActivateCodeInfo> activateCodes = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private View rootView;
    /**
     * Request code for the scanner activity; onActivityResult only handles results carrying it.
     */
    private final int scanRequestCode = 100;
    private int selectedDeviceCount = 0;
    /**
     * Index into activateCodes of the selected tab; kept across reloads unless the number of kept
     * code types changes.
     */
    private int selectedIndex = 0;
    /**
     * Number of codes to export, 1 to 10, set from the spinner position plus one.
     */
    private int activateNum = 1;
    /**
     * Passed with the permission request made through the host activity.
     */
    private int permissionRequestCode = 100;
    /**
     * Selected code type; null until a surplus list with at least one positive count arrives,
     * which the click handlers check before use.
     */
    private ActivateCodeInfo currentCode;
    /**
     * Created once in showLoadingDialog and reused; its seek bar and percent text are updated by
     * DownloadEvent.
     */
    private AgentCommonDialog loadingDialog = null;
    /**
     * Views inside the loading dialog; null until showLoadingDialog first builds it.
     */
    private MySeekBar seekBar;
    private TextView txt_percent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = AgentHomeBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, matching the guarded register in onViewCreated, so a recreated
        // view does not add a second registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the destroyed view hierarchy is not held while the fragment
        // itself lives on.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads statistics and surplus codes each time the screen returns, for example after
        // activating a device in another activity.
        refreshCodes();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // The check avoids a second registration when the view is recreated, since
            // unregistering happens only in onDestroy.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            initViews(view);

        } catch (Exception e) {
            // Any failure during setup is logged instead of propagated, which can leave the view
            // only partly initialised.
            Logger.logException(e);
        }
    }

    private void initViews(View v) {
        binding.qrImage.setOnClickListener(this::onScanClick);
        binding.surplusCodeText.setOnClickListener(this::onSurplusClick);
        binding.surplusCodeLayout.setOnClickListener(this::onSurplusTextClick);
        binding.exportText.setOnClickListener(this::onExportClick);
        binding.usedLayout.setOnClickListener(this::onActivateDeviceClick);
        binding.searchImage.setOnClickListener(this::onSearchClick);
        binding.submitPreText.setOnClickListener(this::onRechargeClick);
        binding.toGiftDetailsText.setOnClickListener(this::onGiftClick);
        //刷新
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Only pull-to-refresh is used; loading more is switched off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);


        //初始化tab
        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs can exist before any codes are loaded; selecting then changes nothing.
                if (activateCodes.isEmpty()) {
                    return;
                }
                // A position past the list, e.g. 3 with only 2 codes, snaps both the tab and the
                // selection back to the first code.
                if (position > activateCodes.size() - 1) {
                    binding.slidingTabLayout.setCurrentTab(0);
                    position = 0;
                }
                currentCode = activateCodes.get(position);
                binding.surplusCodeText.setText(String.valueOf(currentCode.surplusCount));
                selectedDeviceCount = currentCode.surplusCount;
                selectedIndex = position;

                // Each title is a resource prefix, the code type name and a closing character.
                binding.exportTitleText.setText(getString(R.string.label_export_activate_code_bracket) + currentCode.name + "\uff09");

                binding.parentTitleText.setText(getString(R.string.label_parent_number_recharge_bracket) + currentCode.name + "\uff09");
                binding.scanTitleText.setText(getString(R.string.label_child_app_recharge_bracket) + currentCode.name + "\uff09");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //导出激活码
        List<String> dataset = new LinkedList<>(Arrays.asList(
                getString(R.string.label_1_sheet), getString(R.string.label_2_sheets),
                getString(R.string.label_3_sheets), getString(R.string.label_4_sheets),
                getString(R.string.label_5_sheets), getString(R.string.label_6_sheets),
                getString(R.string.label_7_sheets), getString(R.string.label_8_sheets),
                getString(R.string.label_9_sheets),
                getString(R.string.label_10_sheets)));
        // Ten entries; the chosen position becomes the export count in onNumSelected.
        binding.niceSpinner.attachDataSource(dataset);
        binding.niceSpinner.setOnSpinnerItemSelectedListener(this::onNumSelected);


        //圆角
        ShadowDrawable.setShape(binding.exportLayout,
                Color.parseColor("#FFFFFF"),
                DensityUtils.dpToPx(getContext(), 10),
                Color.parseColor("#F3F3F3"),
                DensityUtils.dpToPx(getContext(), 5), 0, 0);
        ShadowDrawable.setShape(binding.perParentLayout,
                Color.parseColor("#FFFFFF"),
                DensityUtils.dpToPx(getContext(), 10),
                Color.parseColor("#F3F3F3"),
                DensityUtils.dpToPx(getContext(), 5), 0, 0);
        ShadowDrawable.setShape(binding.scanCodeLayout,
                Color.parseColor("#FFFFFF"),
                DensityUtils.dpToPx(getContext(), 10),
                Color.parseColor("#F3F3F3"),
                DensityUtils.dpToPx(getContext(), 5), 0, 0);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The listener is empty; the selection is read later through getSelectedPosition when
        // recharging.
        adapter = new ParentListAdapter(parents, new ParentListAdapter.OnParentSelectListener() {
        });
        binding.recyclerView.setAdapter(adapter);
    }


    //扫码
    private void onScanClick(View view) {
        // Without camera permission, a dialog asks first and its confirm button triggers the
        // request; otherwise the scanner opens and returns through onActivityResult.
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            CommonDialog dialog = new CommonDialog(getContext());
            dialog.setMessage(getString(R.string.msg_scan_qr_need_camera_permission_confirm));
            dialog.setMsgGravity(Gravity.LEFT);
            dialog.setDoubleButton(getString(R.string.action_open), this::requestCameraPermission,
                    getString(R.string.action_temp_not_open), null);
            dialog.show();
        } else {
            startActivityForResult(new Intent(getContext(), CaptureActivity.class), scanRequestCode);
        }
    }

    /**
     * Collects only the permissions not yet granted and requests them in one call, so with the
     * camera already granted nothing is requested. The request goes through the host activity, so
     * its result is delivered there rather than to this fragment.
     */
    private void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA,};
        //每次请求权限之前，都判断下权限是否开启了
        ArrayList<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            //若当前权限没有开启，则加入到申请的集合中
            if (getContext().checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            }
        }

        //若集合中有数据，则说明有权限未开启，需要去开启对应权限
        if (permissionList.size() > 0) {
            //将集合转化为数组，用于请求权限
            String[] tempPermissions = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                tempPermissions[i] = permissionList.get(i);
            }
            //动态申请权限
            ActivityCompat.requestPermissions(getActivity(), tempPermissions, permissionRequestCode);
        }
    }

    //剩余激活码
    private void onSurplusClick(View view) {
        startActivity(new Intent(getContext(), SurplusActivateCodeActivity.class));
    }

    //剩余激活码
    private void onSurplusTextClick(View view) {
        startActivity(new Intent(getContext(), SurplusActivateCodeActivity.class));
    }

    //导出激活码
    private void onExportClick(View view) {
        // Export needs a selected code type for its name and id.
        if (currentCode == null) {
            showToast(getString(R.string.tip_no_available_activate_code));
            return;
        }
        // Confirming only starts exportActivateCodes; the amount in the message is activateNum,
        // e.g. 3 when the third spinner entry is chosen.
        new AgentCommonDialog(getActivity())
                .setMessage(getString(R.string.str_confirm_export) + activateNum
                        + getString(R.string.preauthorization_act_cplx_str_001) + currentCode.name + getString(R.string.home_frag_cplx_str_001))
                .setDoubleButton(getString(R.string.str_confirm_2), this::confirmExport,
                        getString(R.string.str_cancel), null).show2();
    }

    //激活设备
    private void onActivateDeviceClick(View view) {
        startActivity(new Intent(getContext(), ActivateDeviceActivity.class));
    }

    //确定导出
    private void confirmExport() {
        // Runs as the confirm action of the export dialog, after the user has seen the amount and
        // type.
        exportActivateCodes();//导出
    }

    //搜索家长
    private void onSearchClick(View view) {
        searchParentAccount();
    }

    //充值
    private void onRechargeClick(View view) {
        if (currentCode == null) {
            showToast(getString(R.string.tip_no_available_activate_code));
            return;
        }
        accreditSelectedParent();
    }

    //赠品
    private void onGiftClick(View view) {
        if (currentCode == null) {
            showToast(getString(R.string.status_no_gift));
            return;
        }
        // A type counts as having gifts when giftCount is non-zero or the gifts list is non-empty;
        // null gifts with giftCount 0 shows the no-gift toast.
        if(currentCode.giftCount==0 && (currentCode.gifts==null || currentCode.gifts.size()==0)){
            showToast(getString(R.string.status_no_gift));
            return;
        }
        // The whole selected code is passed as JSON under the key databean.
        startActivity(new Intent(getContext(), VipGitfActivity.class)
                .putExtra("databean", new Gson().toJson(currentCode)));
    }

    //刷新
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the refresh animation after 500 ms on its own; it does not wait for the reload
        // below to finish.
        binding.refreshLayout.finishRefresh(500);
        refreshCodes();
    }

    /**
     * Shows the download progress dialog. An already visible one is dismissed and shown again,
     * while the content view, seek bar and key listener are set up only on first use. Exceptions
     * are printed, and the dialog may then stay hidden.
     */
    private void showLoadingDialog() {
        try {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (null == loadingDialog) {
                //初始化progress dialog
                loadingDialog = new AgentCommonDialog(getContext());
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading,
                        null);
                seekBar = view.findViewById(R.id.seekbar);
                txt_percent = view.findViewById(R.id.txt_percent);
                // The bar only displays progress from DownloadEvent, so touch input is disabled.
                seekBar.setEnabled(false);

                loadingDialog.setContent(view);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setTitle(getString(R.string.tip_downloading_please_wait));
                loadingDialog.setWidthRatio(0.8f);
                // Returning true consumes every key except back, which is passed on to the
                // dialog's normal handling.
                loadingDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        return false;
                    }
                    return true;
                });
                loadingDialog.setDismissOnConfirm(false);
            }
            loadingDialog.show2();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity context = getActivity();
        // Only a successful scan with data and the scanner's request code is handled; other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == scanRequestCode) {
                    String resultString = data.getStringExtra("SCAN_RESULT");
                    Logger.logDebug("CaptureActivity", "resultData:" + resultString);
                    // An empty or missing SCAN_RESULT reports a failed scan instead of calling the
                    // server.
                    if (TextUtils.isEmpty(resultString)) {
                        showToast(getString(R.string.tip_scan_failed_please_retry));
                        return;
                    }
                    activate(resultString);
                }
            }
        }
    }

    /*-----------------------------api--------------------------------------*/

    /**
     * 授权家长账号
     */
    public final void accredit(String phone, Long deviceId) {
        // Authorizes a parent phone for the selected code type, sending the phone in two argument
        // positions. deviceId is null from the confirm dialog and from a non-zero dialog type. The
        // loading indicator shows from subscribe until the call ends, whether it succeeds or
        // fails.
        NetServer.getInstance()
                .accreditParentAccount(phone, phone, currentCode.id,deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onAccreditSubscribe)
                .doFinally(this::hideLoading)
                .to(RxLife.to(this))
                .subscribe(this::onAccreditSuccess, this::onAccreditError);
    }

    /**
     * 激活
     *
     * @param resultString 激活码
     */
    private void activate(String resultString) {
        // Uses currentCode.id, so a scan while no code type is available is refused first.
        if (currentCode == null) {
            showToast(getString(R.string.tip_no_available_activate_code));
            return;
        }
        // The scanned text is sent as the code together with the selected type's id; success
        // reloads the counts.
        NetServer.getInstance().activate(resultString, currentCode.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onActivateSubscribe)
                .doFinally(this::hideLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onActivateSuccess, this::onActivateError);
    }

    /**
     * 获取激活码统计
     */
    private void loadActivateCode() {
        // Fetches the totals shown in the header; failures are only printed.
        NetServer.getInstance()
                .getActivateCode()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showActivateCodeStats, Throwable::printStackTrace);
    }

    //导出激活码
    private void exportActivateCodes() {
        // The remaining count is read back from the text set by tab selection or reload; with
        // empty text the export stops without a message.
        if (TextUtils.isEmpty(binding.surplusCodeText.getText().toString())) return;
        // Example: activateNum 5 while "3" is showing gives the insufficient-codes toast and sends
        // no request.
        if (activateNum > Integer.parseInt(binding.surplusCodeText.getText().toString())) {
            showToast(getString(R.string.tip_remaining_activate_code_insufficient));
            return;
        }
        // On success the server's list of image addresses goes to downloadCodeImages.
        NetServer.getInstance()
                .activatecodes(activateNum, currentCode.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onExportSubscribe)
                .doFinally(this::hideLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::downloadCodeImages, this::onExportError);
    }

    /**
     * 搜索
     */
    private void searchParentAccount() {
        String phone = binding.phoneEdit.getText().toString();
        // Input shorter than four characters is rejected before any request.
        if (TextUtils.isEmpty(phone) || phone.length() < 4) {
            showToast(getString(R.string.tip_please_enter_valid_parent_number));
            return;
        }
        // The phone captured here is handed to the success callback because that callback may
        // clear the input field.
        NetServer.getInstance()
                .getParentAccount(phone, binding.nameEdit.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onSearchSubscribe)
                .doFinally(this::hideLoading)
                .to(RxLife.to(this))
                .subscribe(data -> onParentSearchSuccess(phone, data), this::onSearchError);
    }

    /*-----------------------------api--------------------------------------*/

    /*-----------------------------callback--------------------------------------*/
    private void onAccreditSubscribe(Disposable d) {
        showLoading();
    }

    private void onAccreditSuccess(String data) {
        showToastFromRes(R.string.status_auth_success, Toast.LENGTH_SHORT);
        // Clears inputs and the result list so the next authorization needs a fresh search, then
        // reloads the surplus counts.
        binding.phoneEdit.setText("");
        binding.nameEdit.setText("");
        refreshCodes();
        adapter.setItems(new ArrayList<>());
    }

    private void onAccreditError(Throwable throwable) {
        // A ParseException carries the server's message, which is shown as is; any other error
        // gets a generic network message.
        if (throwable instanceof ParseException) {
            showErrorMessage(throwable.getMessage());
        } else {
            showErrorRes(R.string.tip_network_error_please_retry);
        }
    }

    private void onActivateSubscribe(Disposable d) {
        showLoading();
    }

    private void onActivateSuccess(String value) {
        showToast(getString(R.string.str_activate_success));
        refreshCodes();
    }

    private void onActivateError(Throwable throwable) {
        // The raw exception message is shown, whatever the error type.
        showToast(throwable.getMessage());
    }


    /**
     * Rebuilds the tabs from the codes already held, without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(ActivateCodeUpdateEvent event) {
        updateCodes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadFinish(DownloadEvent event) {
        // "update" events carry a percentage for the progress dialog; any other type is taken as
        // the end of a download, closing the dialog and reloading counts.
        if (event.type.equals("update")) {
            seekBar.setProgress(event.progress);
            txt_percent.setText(event.progress + "%");
        } else {
            loadingDialog.dismiss();
            refreshCodes();
            showToast(getString(R.string.status_download_complete_check_album));
        }
    }

    private void onExportSubscribe(Disposable d) {
        showLoading();
    }


    /**
     * 下载激活码图片
     *
     * @param data 图片地址列表
     */
    private void downloadCodeImages(List<String> data) {
        // The progress dialog opens only when there is at least one image.
        if (data.size() > 0)
            showLoadingDialog();
        // Files of one export share a prefix of the current time in seconds, giving names like
        // <seconds>-03.png.
        String prefix = (System.currentTimeMillis() / 1000) + "";
        for (int i = 0; i < data.size(); i++) {
            String picIdx = "";
            // Indices up to 10 get a leading zero, e.g. 3 becomes "03"; from 11 on the index is
            // used as is.
            if (i > 10) {
                picIdx = i + "";
            } else {
                picIdx = "0" + i;
            }
            Intent intent = new Intent(getContext(), DownloadIntentService.class);
            intent.putExtra("url", data.get(i));
            intent.putExtra("fileName", prefix + "-" + picIdx + ".png");
            // One service start per image, each carrying its own address and file name.
            getActivity().startService(intent);
        }
        // Runs right after the services are started, before downloads finish; the final
        // DownloadEvent reloads again.
        refreshCodes();
    }

    private void onExportError(Throwable throwable) {
        if (throwable instanceof ParseException) {
            showErrorMessage(throwable.getMessage());
        } else {
            showErrorRes(R.string.tip_network_abnormal_please_retry);
        }
    }

    private void showActivateCodeStats(ActivateCodesResp data) {
        binding.residueNumberText.setText(data.getResidueActivateSum());
        binding.allNumberText.setText(data.getAllActivateSum());
        // An empty used-device count is shown as 0.
        binding.usedNumberText.setText(TextUtils.isEmpty(data.getActivatesDeviceSum()) ? "0" : data.getActivatesDeviceSum());
    }

    private void onSurplusLoaded(List<ActivateCodeInfo> data) {
        try {
            // The old count is kept to detect a change in the number of code types.
            int size = activateCodes.size();
            activateCodes.clear();
            tabs.clear();
            for (int i = 0; i < data.size(); i++) {
                // Types with no remaining codes get no tab, which keeps tabs and activateCodes
                // aligned by index.
                if (data.get(i).surplusCount <= 0) {
                    continue;
                }
                tabs.add(new TabEntity(data.get(i).name, 0, 0));
                activateCodes.add(data.get(i));
            }

            // If the count changed, e.g. from 3 types to 2 after one ran out, the selection goes
            // back to the first tab; with an equal count the old index is kept.
            if(tabs.size()!=size){
                selectedIndex = 0;
            }


            // With no types left, the tab layout and currentCode keep their previous values.
            if (tabs.size() > 0) {
                binding.slidingTabLayout.setTabData(tabs);
                binding.slidingTabLayout.notifyDataSetChanged();



                currentCode = activateCodes.get(selectedIndex);
                // Shows the selected type's remaining count, which exportActivateCodes later reads
                // back from this text.
                binding.surplusCodeText.setText(String.valueOf(currentCode.surplusCount));
                selectedDeviceCount = activateCodes.get(selectedIndex).deviceCount;


                binding.exportTitleText.setText(getString(R.string.label_export_activate_code_bracket) + currentCode.name + "\uff09");

                binding.parentTitleText.setText(getString(R.string.label_parent_number_recharge_bracket) + currentCode.name + "\uff09");
                binding.scanTitleText.setText(getString(R.string.label_child_app_recharge_bracket) + currentCode.name + "\uff09");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onSearchSubscribe(Disposable d) {
        showLoading();
    }

    private void onParentSearchSuccess(String phone, List<ParentResp> data) {
        // parents mirrors the shown results, since recharging reads the selected parent from it.
        parents.clear();
        adapter.setItems(data);

        if (data.size() > 0) {
            parents.addAll(data);
            binding.phoneEdit.setText("");
            binding.nameEdit.setText("");
            binding.emptyText.setVisibility(View.GONE);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
            // When nothing is found and the input has exactly 11 characters, a dialog offers to
            // authorize that number directly with the selected type; confirming calls accredit
            // with no device id.
            if (phone.length() == 11) {
                AgentCommonDialog dialog = new AgentCommonDialog(getContext());
                dialog.setSpannedMessage(Html.fromHtml(getString(R.string.home_frag_cplx_html_001) +
                        phone + "</b></font>\u3011\u6fc0\u6d3b\u3010<font color='#FE6D4B'><b>" + currentCode.name
                        + getString(R.string.home_frag_cplx_html_003)));
                dialog.setDoubleButton(getString(R.string.str_confirm_2),
                        new AccreditConfirmListener(this, phone), getString(R.string.str_cancel), null);
                dialog.show2();
            }
        }

    }

    private void onSearchError(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ParseException) {
            showErrorMessage(throwable.getMessage());
        } else {
            showErrorRes(R.string.tip_network_error_please_retry);
        }
    }


    //监听自带数字选择器
    private void onNumSelected(NiceSpinner parent, View view, int position, long id) {
        // Spinner position 0 is the first entry, so position 4 gives an export count of 5.
        activateNum = position + 1;
        Logger.logDebug("XXXXXXXX", "num=" + activateNum + "\ttext=" + parent.getItemAtPosition(position));
    }


    //充值----------------------------------------------------------------------------
    private void accreditSelectedParent() {
        // A type with zero remaining codes cannot be granted.
        if (currentCode.surplusCount == 0) {
            showToast(getString(R.string.tip_no_available_auth_code));
            return;
        }
        int selected = adapter.getSelectedPosition();
        // -1 from the adapter means no parent row is selected.
        if (selected == -1) {
            showToast(getString(R.string.tip_please_select_parent_number));
            return;
        }
        if (selected > parents.size()) {
            showToast(getString(R.string.tip_please_reenter));
            return;
        }
        String phone = parents.get(selected).getPhone();
        ActivateDeviceDialog dialog = new ActivateDeviceDialog(getContext()).fillData(parents.get(selected), currentCode.name);
        dialog.setActivateListener(new ActivateDeviceDialog.ActivateListener() {
            @Override
            public void onActivate(ParentResp parent, int type) {
                // Dialog type 0 binds the authorization to the parent's device id; any other type
                // sends null.
                accredit(parent.getPhone(),type==0?parent.getDeviceId():null);
            }
        }).show();
    }

    /**
     * Rebuilds tabs from the codes already held and re-applies the selection, without filtering or
     * fetching.
     */
    private void updateCodes() {
        tabs.clear();
        for (int i = 0; i < activateCodes.size(); i++) {
            tabs.add(new TabEntity(activateCodes.get(i).name, 0, 0));
        }
        binding.slidingTabLayout.setTabData(tabs);
        binding.slidingTabLayout.notifyDataSetChanged();
        if (selectedIndex > activateCodes.size()) {
            selectedIndex = 0;
        }
        currentCode = activateCodes.get(selectedIndex);
        binding.surplusCodeText.setText(String.valueOf(currentCode.surplusCount));
        selectedDeviceCount = activateCodes.get(selectedIndex).deviceCount;
    }

    /**
     * Starts two independent requests, one for the header statistics and one for the surplus list
     * that fills the tabs; they may finish in either order.
     */
    private void refreshCodes() {
        loadActivateCode();
        NetServer.getInstance()
                .getSurplusCode()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onSurplusLoaded, Throwable::printStackTrace);
    }


}
