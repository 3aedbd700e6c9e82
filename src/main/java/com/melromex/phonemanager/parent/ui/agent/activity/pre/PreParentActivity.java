package com.melromex.phonemanager.parent.ui.agent.activity.pre;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import model.ActivateCodeInfo;

/**
 * 手机号码授权: grants one code of the chosen type to a parent phone, entered twice.
 */
public class PreParentActivity extends BaseActivity {
    @BindView(R.id.mSlidingTabLayout)
    CommonTabLayout mSlidingTabLayout;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPhoneAgain)
    EditText etPhoneAgain;

    public List<ActivateCodeInfo> codeList = new ArrayList<>();
    public int selectedTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_pre_parent);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle("手机号码授权");
        setBackButton();
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position >= codeList.size()) {
                    return;
                }
                selectedTab = position;
                tvNum.setText(String.valueOf(codeList.get(position).count));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        getData();
    }

    public final void getData() {
        NetServer.getInstance().getSurplusCode()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onCodesLoaded, this::showRequestError);
    }

    public final void onCodesLoaded(List<ActivateCodeInfo> list) {
        codeList = list;
        // The tab bar refuses an empty tab list.
        if (list.isEmpty()) {
            tvNum.setText("0");
            return;
        }
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (ActivateCodeInfo info : list) {
            tabs.add(new TabEntity(info.name, 0, 0));
        }
        mSlidingTabLayout.setTabData(tabs);
        if (selectedTab >= list.size()) {
            selectedTab = 0;
        }
        mSlidingTabLayout.setCurrentTab(selectedTab);
        tvNum.setText(String.valueOf(list.get(selectedTab).count));
    }

    public void onClick(View v) {
        if (codeList.isEmpty()) {
            showDialogSimple(getString(R.string.tip_no_available_activate_code));
            return;
        }
        String phone = etPhone.getText().toString();
        if (phone.length() < 11) {
            showDialogSimple(getString(R.string.tip_enter_parent_phone_number));
            return;
        }
        String phoneAgain = etPhoneAgain.getText().toString();
        if (!phone.equals(phoneAgain)) {
            showDialogSimple(getString(R.string.tip_please_enter_valid_mobile_number_2));
            return;
        }
        NetServer.getInstance().accreditParentAccount(phone, phoneAgain, codeList.get(selectedTab).code, null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(result -> {
                    showToast("授权成功");
                    etPhone.setText("");
                    etPhoneAgain.setText("");
                    getData();
                }, this::showRequestError);
    }
}
