/*
 * Switches between three fragments, one per tab of a three-tab bar, inside the container
 * R.id.mFragment. updateView obtains the fragments, shows the first one and wires tab clicks to
 * changeFragment. changeFragment hides every added fragment, adds the chosen one under its
 * class-name tag when needed, and shows it. onResume records a start time that onDestroy uses to
 * report how long the page was viewed.
 */
package com.melromex.phonemanager.parent.ui.activity.TorraVel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import java.util.ArrayList;

import app.util.EventTracker;
import app.util.Logger;

import com.melromex.phonemanager.parent.ui.fragment.torravel.TorraVelBeforYesterdayFragment;
import com.melromex.phonemanager.parent.ui.fragment.torravel.TorraVelTodyFragment;
import com.melromex.phonemanager.parent.ui.fragment.torravel.TorraVelYesterdayFragment;

public class TorraVelActivity extends BaseActivity {
    private CommonTabLayout mSlidingTabLayout;

    /**
     * Set in updateView; changeFragment fetches it again if it is still null.
     */
    FragmentManager fm;
    private TorraVelTodyFragment mTorraVelTodyFragment;
    private TorraVelYesterdayFragment mTorraVelYesterdayFragment;
    /**
     * Time of the last onResume in milliseconds; zero until the first resume.
     */
    private long pageViewTime = 0;
    private TorraVelBeforYesterdayFragment mTorraVelBeforYesterdayFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_kid_event);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_real_time_dynamic);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        updateView();
    }

    private void updateView() {
        // All three fragments are created up front (or taken back from the manager when it
        // restored them), but only the shown one is added to the manager; the others are added
        // on first selection.
        fm = getSupportFragmentManager();
        mTorraVelTodyFragment = (TorraVelTodyFragment) fm.findFragmentByTag(TorraVelTodyFragment.class.getName());
        if (mTorraVelTodyFragment == null) mTorraVelTodyFragment = new TorraVelTodyFragment();
        mTorraVelYesterdayFragment = (TorraVelYesterdayFragment) fm.findFragmentByTag(TorraVelYesterdayFragment.class.getName());
        if (mTorraVelYesterdayFragment == null) mTorraVelYesterdayFragment = new TorraVelYesterdayFragment();
        mTorraVelBeforYesterdayFragment = (TorraVelBeforYesterdayFragment) fm.findFragmentByTag(TorraVelBeforYesterdayFragment.class.getName());
        if (mTorraVelBeforYesterdayFragment == null) mTorraVelBeforYesterdayFragment = new TorraVelBeforYesterdayFragment();
        // The listener is attached only after setCurrentTab(0) below, so the first fragment has to
        // be shown directly here to match the selected tab.
        changeFragment(mTorraVelTodyFragment);
        mSlidingTabLayout = (CommonTabLayout) findViewById(R.id.mSlidingTabLayout);
        ArrayList<CustomTabEntity> entityList = new ArrayList<>();

        String[] titles = {getString(R.string.str_today_dynamic), getString(R.string.label_yesterday_dynamic), getString(R.string.label_day_before_yesterday_dynamic)};
        // The count 3 must match both the length of titles and the cases in onTabSelect; a fourth
        // title would get a tab with no fragment.
        for (int i = 0; i < 3; i++) {
            entityList.add(new TabEntity(titles[i], 0, 0));
        }
        mSlidingTabLayout.setTabData(entityList);
        mSlidingTabLayout.setCurrentTab(0);

        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    // Positions map to tabs in title order, and any exception that reaches this
                    // handler is discarded without logging.
                    switch (position) {
                        case 0:
                            showFragment(TorraVelActivity.this, getTodayFragment(TorraVelActivity.this));
                            break;
                        case 1:
                            showFragment(TorraVelActivity.this, getYesterdayFragment(TorraVelActivity.this));
                            break;
                        case 2:
                            showFragment(TorraVelActivity.this, getBeforeYesterdayFragment(TorraVelActivity.this));
                            break;
                    }
                } catch (Exception e) {
                }
            }

            // Tapping the current tab again does nothing.
            @Override
            public void onTabReselect(int position) {
            }

        });
    }

    /**
     * These static helpers only read or act on the given activity's fields, and onTabSelect is
     * their caller here.
     */
    public static TorraVelTodyFragment getTodayFragment(TorraVelActivity activity) {
        return activity.mTorraVelTodyFragment;
    }

    public static TorraVelYesterdayFragment getYesterdayFragment(TorraVelActivity activity) {
        return activity.mTorraVelYesterdayFragment;
    }
    public static TorraVelBeforYesterdayFragment getBeforeYesterdayFragment(TorraVelActivity activity) {
        return activity.mTorraVelBeforYesterdayFragment;
    }
    public static void showFragment(TorraVelActivity activity, Fragment fragment) {
        activity.changeFragment(fragment);
    }

    private void changeFragment(Fragment fragment) {
        try {
            if (null == fm) {
                fm = getSupportFragmentManager();
            }
            FragmentTransaction transaction = fm.beginTransaction();
            hideAllFragment(transaction);
            // The class name doubles as the tag that updateView looks up, so a fragment the
            // manager restored is found again rather than added a second time.
            if (!fragment.isAdded()) {
                transaction.add(R.id.mFragment, fragment, fragment.getClass().getName());
            }
            // Hiding the others and showing this one in the same transaction leaves only this
            // fragment visible among the three.
            transaction.show(fragment).commit();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //隐藏所有的Fragment
    public void hideAllFragment(FragmentTransaction transaction) {
        // Only added fragments are hidden; fragments not yet added are skipped.
        if (mTorraVelTodyFragment != null && mTorraVelTodyFragment.isAdded())
            transaction.hide(mTorraVelTodyFragment);
        if (mTorraVelYesterdayFragment != null && mTorraVelYesterdayFragment.isAdded())
            transaction.hide(mTorraVelYesterdayFragment);
        if (mTorraVelBeforYesterdayFragment != null && mTorraVelBeforYesterdayFragment.isAdded())
            transaction.hide(mTorraVelBeforYesterdayFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The duration is whole seconds since the last onResume: resumed at 10,000 ms and
        // destroyed at 75,500 ms gives 65 after integer division.
        EventTracker.trackPageDuration(this, "实时动态", "首页", (System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.str_home));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so only the time since the most recent resume is reported.
        pageViewTime = System.currentTimeMillis();
    }
}
