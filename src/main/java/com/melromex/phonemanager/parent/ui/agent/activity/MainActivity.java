package com.melromex.phonemanager.parent.ui.agent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.event.MessageEvent;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.ui.agent.fragment.HomeFragment;
import com.melromex.phonemanager.parent.ui.agent.fragment.MineFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.util.SpUtils;

/**
 * Agent home: a two-tab shell (codes home, mine). It closes when the agent logs out
 * (MessageEvent "finish" from the about-account page).
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.mSlidingTabLayout)
    CommonTabLayout mSlidingTabLayout;
    @BindView(R.id.mFragment)
    FrameLayout mFragment;

    public Fragment[] fragments = {new HomeFragment(), new MineFragment()};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_agent_main);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                }
            }
        }
        // The profile is only held in memory; after a restart it comes back from the copy saved
        // at login.
        if (MyApplication.getMyApplication().getUserInfoResp() == null) {
            MyApplication.getMyApplication().setUserInfoResp(new Gson().fromJson(SpUtils.getString("agentUserInfo"), AgentUserInfoResp.class));
        }
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.str_home), R.mipmap.icon_bar_home_select, R.mipmap.icon_bar_home_unselect));
        tabs.add(new TabEntity("我的", R.mipmap.icon_bar_mine_select, R.mipmap.icon_bar_mine_unselect));
        mSlidingTabLayout.setTabData(tabs);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        showFragment(0);
    }

    /**
     * Fragments are hidden rather than removed, so each keeps its state between tabs.
     */
    public final void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.mFragment, fragments[index], "tab" + index);
        }
        transaction.show(fragments[index]).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(MessageEvent event) {
        if ("finish".equals(event.type)) {
            finish();
        }
    }
}
