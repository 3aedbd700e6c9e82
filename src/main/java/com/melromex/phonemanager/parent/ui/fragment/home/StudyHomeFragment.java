/*
 * Shows the study home screen for the current child: a header with avatar, name and remaining
 * study-membership days, and a list of study modules built from four parallel arrays. onCreateView
 * inflates the layout, binds views, caches the host HomeActivity and current kid info, and then
 * fills the header. loadStudyItems rebuilds the module list on each onResume and whenever the
 * fragment is shown again. Tapping a module's manage or enter action passes through checkAccess()
 * and then opens an activity chosen by the module's type string. kidId and lastResumeTime let
 * onHiddenChanged skip reloading when the same child is shown again within five seconds.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.StudyHomeEntity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.DyMasterHomeActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.DyMasterHomeManageActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyEnglishActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.AITestActivity;
import com.melromex.phonemanager.parent.ui.activity.study.SimulationWebViewActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyTestActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyVipTipActivity;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import app.util.DateUtils;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyHomeAdapter;

public class StudyHomeFragment extends BaseFragment {


    public View rootView;
    @BindView(R.id.ivIcon)
    RoundImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStudyTime)
    TextView tvStudyTime;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public KidInfoEntity kidInfo;
    public StudyHomeAdapter adapter;
    public HomeActivity homeActivity;
    public List<StudyHomeEntity> entities = new ArrayList<>();
    /**
     * Entry i of imageUrls, titles, descriptions and types together describe module i.
     * loadStudyItems walks them using the length of titles, so all four must keep the same length
     * and order.
     */
    public String[] imageUrls = {"https://static.example/2025-04-25/8dba3a0e842846108c30f465a4b11855.jpg",
            "https://static.example/2025-07-24/36345c7e4f514e01a55697a5e072d2f4.jpg",
            "https://static.example/2025-04-25/88016ce7b986403696f0578b9b8ed2b3.jpg",
            "https://static.example/2025-04-25/a17579f8f5cf4fdf80757bb313e49337.jpg",
            "https://static.example/2025-04-25/22379095f49343cfbf83412a0ea7c19d.jpg"};
    public String[] titles = {"星桥英语", "名师抖课", "名师解题", "仿真实验", "树洞精灵"};
    public String[] descriptions = {"自然拼读速记音词，AI陪读学语法", "汇集抖音名师课程，屏蔽娱乐类型视频", "难题拍一拍，AI分析解题思路，名师讲解知识要点", "哈佛大学:使用PHET实验的孩子数学物理考分高28%", "陪伴青春期的孩子，心理抚慰和疏导"};
    /**
     * These type strings must match the case labels in both click handlers and in loadStudyItems;
     * a type with no matching case is shown but does nothing when tapped.
     */
    public String[] types = {"english", "dymaster", "shootquestion", "simulation", "psychology"};


    /**
     * Reads the kid info afresh from the application rather than using the kidInfo field. It also
     * records kidId here, which onHiddenChanged later compares.
     */
    public void showKidInfo() {
        // Any exception, such as no kid info yet or homeActivity still null, is printed and stops
        // the remaining header updates.
        try {
            KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            kidId = kidInfoEntity.kidId;
            Logger.logObject("XXXXXXXXXXX", kidInfoEntity);

            if (kidInfoEntity.sex == 0) {//女
                ivIcon.setImageResource(R.mipmap.icon_girl);
            } else {//男
                ivIcon.setImageResource(R.mipmap.icon_boy);
            }
            String nameStr = kidInfoEntity.name;
            // An empty or null name falls back to the login prompt text.
            if (TextUtils.isEmpty(nameStr))
                nameStr = "点击登录";
            tvName.setText(nameStr);

            // With no end time, the label shows zero days instead of calling DateUtils.
            if (!TextUtils.isEmpty(kidInfoEntity.studyVipEndTime)) {
                String remainingDays = "学习会员剩: " + DateUtils.getRemainingDays(kidInfoEntity.studyVipEndTime) + "天";
                tvStudyTime.setText(remainingDays);
            } else {
                tvStudyTime.setText("学习会员剩: 0天");
            }
            homeActivity.showVipExpireTime("学习");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initRecyclerView(View view) {
        // entities is the list given to the adapter here; loadStudyItems clears and refills it in
        // place instead of assigning a new list.
        adapter = new StudyHomeAdapter(entities, new StudyHomeAdapter.OnItemActionListener() {
            @Override
            public void onManageClick(StudyHomeEntity entity) {
                // When checkAccess() returns false, nothing is opened.
                if (!checkAccess())
                    return;
                String type = entity.getType();
                // A null type would throw NullPointerException from this string switch.
                switch (type) {
                    case "english":
                        startActivity(new Intent(getContext(), StudyEnglishActivity.class));
                        break;
                    case "dymaster":
                        startActivity(new Intent(getContext(), DyMasterHomeManageActivity.class));
                        break;
                    // These three types share one tip screen, which receives the icon, the type
                    // and the title with the experience suffix appended.
                    case "shootquestion":
                    case "simulation":
                    case "psychology":
                        startActivity(new Intent(getContext(), StudyVipTipActivity.class)
                                .putExtra("icon",entity.getIcon())
                                .putExtra("type",entity.getType())
                                .putExtra("title",entity.getTitle()+"体验"));
                        break;
                }
            }

            @Override
            public void onEnterClick(StudyHomeEntity entity) {
                if (!checkAccess())
                    return;
                String type = entity.getType();
                // The enter action opens a different screen per type than manage does; psychology
                // only shows a toast.
                switch (type) {
                    case "english":
                        startActivity(new Intent(getContext(), StudyTestActivity.class));
                        break;
                    case "dymaster":
                        startActivity(new Intent(getContext(), DyMasterHomeActivity.class));
                        break;
                    case "shootquestion":
                        startActivity(new Intent(getContext(), AITestActivity.class));
                        break;
                    case "simulation":
                        startActivity(new Intent(getContext(), SimulationWebViewActivity.class).putExtra("url", "https://simulation-lab.example"));
                        break;
                    case "psychology":
                        showToast("备案中，暂不提供服务");
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
    }

    /**
     * Milliseconds when the fragment was last shown; it is used with kidId for the five-second
     * reload skip.
     */
    public long lastResumeTime = 0;
    public long kidId = 0;//当前孩子ID

    @Override
    public View onCreateView(LayoutInflater Inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // against the container.
        rootView = Inflater.inflate(R.layout.fragment_study_home, null);
        initRootView(rootView);
        // Binding must precede initRecyclerView and showKidInfo, because both use fields that
        // ButterKnife injects here.
        ButterKnife.bind(this, rootView);
        // homeActivity must be set before showKidInfo, which calls showVipExpireTime on it.
        homeActivity = (HomeActivity) getActivity();
        kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
        initRecyclerView(rootView);
        showKidInfo();
        return rootView;
    }


    /**
     * For each module, isOpen is -1 by default. english gets 0, or 1 if the kid's module-code
     * string contains 1018 as a substring. dymaster gets 0 only when the cached kidInfo's code
     * string is empty, and stays -1 otherwise.
     */
    public final void loadStudyItems() {
        entities.clear();
        for (int i = 0; i < titles.length; i++) {
            int isOpen=-1;
            if (types[i].equals("english")) {
                isOpen=0;
                // english reads the application's current kid info, while dymaster uses the
                // kidInfo field, which is refreshed in onCreateView and onHiddenChanged.
                KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                if (!TextUtils.isEmpty(kidInfoEntity.vipControlledModuleCode)) {
                    if (kidInfoEntity.vipControlledModuleCode.contains("1018"))
                        isOpen=1;//已开启
                }
            } else if (types[i].equals("dymaster")) {
                if (TextUtils.isEmpty(kidInfo.vipControlledModuleCode)) {
                    isOpen=0;//未开启
                }
            }
            entities.add(new StudyHomeEntity(imageUrls[i], titles[i], descriptions[i], types[i],isOpen));
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending message with what 100 from the inherited handler so it cannot run
        // after the fragment is destroyed.
        handler.removeMessages(100);
    }

    @OnClick(R.id.ivIcon)
    public void onClick(View view) {
        try {
            switch (view.getId()) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Example: shown again 3 s after the last showing for the same kid, the timestamp is
            // refreshed and nothing reloads. At 6 s, or with a different kid, the header and list
            // reload. Because the skip path also refreshes the timestamp, toggling every 3 s never
            // reloads for the same kid.
            if (System.currentTimeMillis() - lastResumeTime < 5 * 1000 && kidId == MyApplication.getMyApplication().getKidId()) {
                lastResumeTime = System.currentTimeMillis();
                return;
            }
            lastResumeTime = System.currentTimeMillis();
            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            showKidInfo();
            loadStudyItems();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume so module states follow the latest kid info.
        loadStudyItems();
    }
}
