/*
 * Form for adding or editing a named area of a given type, either safe or danger, with an address.
 * initKidInfo reads the kid's info and intent extras; a "jsonData" extra switches to edit mode by
 * parsing it into mSelfLocationReq and filling the fields. The listeners switch between the input
 * panel and the save panel and let the user pick the type. On save, the code builds a new
 * SelfLocationEntity and either updates the existing region by its regionId or adds a new one. A
 * response code of 200 closes the screen.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ListPopuWindow;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SelfSchoolLocationBinding;

import app.util.Logger;

import com.rxjava.rxlife.RxLife;

public class SeltSchoolLocationActivity extends BaseActivity {

    private SelfSchoolLocationBinding binding;

    /**
     * Area type sent to the server: the type picker stores 2 for a safe area and 1 for a danger
     * area; initKidInfo overwrites it from the intent.
     */
    int type = 2;
    private KidInfoEntity kidInfoEntity = null;

    ListPopuWindow mListPopuWindow;

    /**
     * Non-null only when editing; it holds the regionId and the fallback address used on save.
     */
    SelfLocationEntity mSelfLocationReq = null;

    private boolean isDraw = false;
    private boolean isSearch = false;

    private long pageViewTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = SelfSchoolLocationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.label_campus_area);

            setBackButton();
            initKidInfo();
            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * When not logged in, a placeholder entity is used whose name is the "click to login" text, so
     * the title label still has a name to show.
     */
    private void initKidInfo() {
        try {
            kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            if (!isLogin()) {
                kidInfoEntity = new KidInfoEntity();
                kidInfoEntity.name = getString(R.string.tip_click_to_login);
                kidInfoEntity.sex = 0;
            }
            binding.tvKidName.setText(kidInfoEntity.name + getString(R.string.label_of_area));
            // The default is 0 when the extra is absent; any value not above 1 is labelled as a
            // danger area.
            type = getIntent().getIntExtra("type", 0);

            // 修改区域
            String jsonData = getIntent().getStringExtra("jsonData");
            if (!TextUtils.isEmpty(jsonData)) {
                // Assumes the JSON matches SelfLocationEntity; a parse failure falls to the catch
                // below and leaves the screen in its default state.
                mSelfLocationReq = new Gson().fromJson(jsonData, SelfLocationEntity.class);

                setToolbarTitle(R.string.action_modify_area);

                type = getIntent().getIntExtra("type", 0);
                binding.etInput.setText(mSelfLocationReq.address);
                binding.tvType.setText(getString((type > 1) ? R.string.str_safe_area : R.string.label_danger_area));

                isDraw = false;
                binding.tvAgain.setText(R.string.str_redraw);
            } else {
                setToolbarTitle(R.string.label_fence_control);
                binding.tvAgain.setText(R.string.action_start_draw);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
    }

    private void initListener() {

        // Only checks that a search address was entered; an empty field shows a prompt and stops.
        binding.ivSearch.setOnClickListener(view -> {
            isSearch = false;
            if (TextUtils.isEmpty(binding.etInput.getText().toString())) {
                showDialogMain(R.string.tip_please_enter_search_address);
                return;
            }
        });

        binding.tvAgain.setOnClickListener(view -> {
            isDraw = true;
            // The first tap changes the label from "start draw" to "redraw"; later taps leave it
            // unchanged.
            if (getString(R.string.action_start_draw).equals(binding.tvAgain.getText().toString())) {
                binding.tvAgain.setText(R.string.str_redraw);
            }
        });

        // Cancel returns from the save panel to the input panel without clearing any entered text.
        binding.tvCal.setOnClickListener(view -> {
            // 隐藏地址，显示输入框
            binding.llNotLocation.setVisibility(View.VISIBLE);
            binding.llSave.setVisibility(View.GONE);
        });

        binding.tvSave.setOnClickListener(view -> {
            String name = binding.etName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showDialogMain(R.string.tip_please_enter_area_name);
                return;
            }

            // An empty address field falls back to the stored address in edit mode; when adding,
            // an empty address is sent as is.
            String address = binding.etAddress.getText().toString();
            if (TextUtils.isEmpty(address)) {
                if (mSelfLocationReq != null) {
                    address = mSelfLocationReq.address;
                }
            }


            SelfLocationEntity mReq = new SelfLocationEntity();
            mReq.type = type;
            mReq.name = name;
            mReq.address = address;

            // The presence of the edited entity decides update or add; only the update carries the
            // regionId.
            if (mSelfLocationReq != null) {
                mReq.regionId = mSelfLocationReq.regionId;
                updateParentRegion(mReq);
            } else {
                addParentRegion(mReq);
            }
        });

        // In edit mode this pre-fills the name and address from the stored entity each time the
        // save panel is opened, replacing any typed text.
        binding.tvSubmit.setOnClickListener(view -> {
            isSearch = true;
            if (mSelfLocationReq != null) {
                binding.etName.setText(mSelfLocationReq.name);
                binding.etAddress.setText(mSelfLocationReq.address);
            }
            // 显示地址，隐藏输入框
            binding.llNotLocation.setVisibility(View.GONE);
            binding.llSave.setVisibility(View.VISIBLE);
        });

        binding.tvType.setOnClickListener(view -> {
            List<String> list = new ArrayList<>();
            list.add(getString(R.string.str_safe_area));
            list.add(getString(R.string.label_danger_area));

            new SelfExecuteTimeDialog(this).setOnClickListener(new SelfExecuteTimeDialog.OnClickListener() {
                @Override
                public void onClick(int position, String name) {
                    // Position 0 in the two-item list is the safe area, mapped to 2; any other
                    // position maps to 1.
                    type = (position == 0) ? 2 : 1;
                    binding.tvType.setText(position == 1 ? getString(R.string.label_danger_area) : getString(R.string.str_safe_area));
                }
            }).initView(this, 999).setData(list, getString(R.string.action_select_area_type), "").show();
        });
    }

    private void addParentRegion(SelfLocationEntity req) {
        try {
            // The loading indicator appears on subscribe and doFinally removes it after success,
            // error or disposal.
            NetServer.getInstance().addParentRegion(req)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        // Only code 200 counts as success and closes the screen; other codes show
                        // the server's message and keep the form open.
                        if (resp.getCode() == 200) {
                            showToastbg(R.string.status_add_area_success);
                            finish();
                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }, e -> {
                        showDialogBg(e.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateParentRegion(SelfLocationEntity req) {
        try {
            // Same flow as addParentRegion, but against the update endpoint with a different
            // success message.
            NetServer.getInstance().updateParentRegion(req)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        if (resp.getCode() == 200) {
                            showToastbg(R.string.status_modify_area_success);
                            finish();
                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }, e -> {
                        // Network and parse errors both show the throwable's message directly,
                        // unlike the screen above, which falls back to a generic text.
                        showDialogBg(e.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


}
