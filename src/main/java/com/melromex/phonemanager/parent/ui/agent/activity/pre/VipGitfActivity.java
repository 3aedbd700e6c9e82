package com.melromex.phonemanager.parent.ui.agent.activity.pre;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import java.util.ArrayList;

import adapter.VipGiftAdapter;
import model.ActivateCodeInfo;

/**
 * The gifts that come with a code type, passed as the JSON ActivateCodeInfo extra "databean".
 */
public class VipGitfActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_vip_gitf);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle("赠品详情");
        setBackButton();
        ActivateCodeInfo info = new Gson().fromJson(getIntent().getStringExtra("databean"), ActivateCodeInfo.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only type 0 codes are opened with a gift list; other types may carry none.
        mRecyclerView.setAdapter(new VipGiftAdapter(info.gifts == null ? new ArrayList<>() : info.gifts));
    }
}
