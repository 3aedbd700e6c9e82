/*
 * Shows the agent's profile page: an avatar, real name and agent name, a pull-to-refresh layout,
 * and a vertical menu whose entries open other screens. Views are bound in onViewCreated, after
 * which initView builds the menu from two parallel arrays, filtering some entries by the admin
 * flag and agent level in the user info held by MyApplication, and fills the header from that same
 * info. Each onResume fetches the agent users and hands them to MyApplication. A pull-down
 * refetches the user info, which is cached in shared preferences and in MyApplication and rebound
 * on the UI thread. Logging out, through a confirm dialog, clears that cache and returns to
 * LoginActivity.
 */
package com.melromex.phonemanager.parent.ui.agent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.ui.agent.activity.ActivateLogoutByCodeActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.LoginActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.WebViewActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.account.AccountListActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.brokerage.BrokerageActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.export.ExportActivateCodeActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.marketing.MarketingActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.mine.ActivateDeviceActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.mine.ChangePwdActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.mine.SpreadActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.mine.VersionActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.pre.PreAuthorizationActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.pre.PreParentActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.Logger;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import adapter.AgentMenuAdapter;

import base.BaseFragment;

import bean.MenuItem;

import com.rxjava.rxlife.RxLife;

import widget.ConfirmDialog;

public class MineFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onViewCreated and null before that, so initView and
     * bindUserInfo depend on binding having run.
     */
    @BindView(R.id.tvAgentCompany)
    TextView tvAgentCompany;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.civHead)
    CircleImageView civHead;
    public View rootView;

    /**
     * Declared to throw Throwable so it can be called from an RxJava 3 Consumer, whose accept
     * method may throw.
     */
    public static void saveAgentUsers(List list) throws Throwable {
        MyApplication.getMyApplication().setAgentUsers(list);
    }

    /**
     * Titles and menuIcons are parallel, so index i of one pairs with index i of the other and
     * both need the same length and order. initView filters by index, so moving an entry changes
     * which access rule applies to it, and onMenuItemClick matches on these exact strings.
     */
    public String[] menuTitles = {"拉新佣金", "分销管理", "员工管理", "营销管理", "激活码注销" , "家长推广" ,"导出激活码", "关于账号"};

    public int[] menuIcons = {R.mipmap.mine_pay, R.mipmap.icon_fenxiao, R.mipmap.mine_persioner, R.mipmap.mine_marketing,
            R.mipmap.mine_shouquan,R.mipmap.icon_spread, R.drawable.mine_export_activate_code,R.drawable.mine_version};
    public AgentMenuAdapter adapter;
    public List<MenuItem> menuItems;
    public ConfirmDialog logoutDialog;

    /**
     * Persists the response as JSON under agentUserInfo, the same key logout blanks, then
     * publishes it through MyApplication and refreshes the header. Glide is skipped once the host
     * activity is destroyed, because Glide rejects a destroyed activity. Any failure, including a
     * missing activity or unbound views, is printed and leaves the later steps undone.
     */
    private  void bindUserInfo(AgentUserInfoResp resp){
        try {
            SpUtils.saveString(getContext(),"agentUserInfo",new Gson().toJson(resp));
            MyApplication.getMyApplication().setUserInfoResp(resp);
            if(!getActivity().isDestroyed()){
                Glide.with(getContext())
                        .load(resp.getAvatar())
                        .error(R.mipmap.icon_head_commom)
                        .into(civHead);
            }
            tvUserName.setText(resp.getRealname());
            tvAgentCompany.setText(resp.getAgentName());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Throws Throwable to fit the subscribe callback, and needs getActivity() to be non-null when
     * the response arrives.
     */
    private void bindUserInfoOnUiThread(AgentUserInfoResp resp) throws Throwable {
        getActivity().runOnUiThread(() -> bindUserInfo(resp));
    }

    /**
     * finishRefresh(500) ends the pull animation after 500 ms whatever the request does, so the
     * indicator never waits on the network; loadUserInfo then runs on its own.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh(500);
        loadUserInfo();
    }

    /**
     * Dismisses the dialog and clears the in-memory info, the saved info and the login flag. It
     * then opens LoginActivity and finishes the host activity, so pressing back does not return to
     * this screen.
     */
    private void logout() {
        logoutDialog.dismiss();
        MyApplication.getMyApplication().setUserInfoResp(null);
        SpUtils.saveString(getContext(),"agentUserInfo","");
        SpUtils.saveBoolean(getContext(), "agentLoginSeccuss", false);
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();

    }

    private void onMenuItemClick(MenuItem item) {
        // Dispatch is by title string, not position, so the filtered list in initView can drop
        // entries without shifting the actions; a title with no matching case does nothing.
        switch (item.title) {
            case "拉新佣金":
                startActivity(new Intent(getContext(), BrokerageActivity.class));
                break;
            case "分销管理":
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", "https://agent-h5.example"));
                break;
            case "营销管理":
                startActivity(new Intent(getContext(), MarketingActivity.class));
                break;
            case "员工管理":
                startActivity(new Intent(getContext(), AccountListActivity.class));
                break;
            case "关于账号":
                startActivity(new Intent(getContext(), VersionActivity.class));
                break;
            case "修改密码":
                startActivity(new Intent(getContext(), ChangePwdActivity.class));
                break;
            case "退出登录":
                // The dialog is built on first use and reused afterwards, and the isShowing check
                // keeps a second tap from showing it again while it is open.
                if(logoutDialog == null){
                    logoutDialog = new ConfirmDialog(getActivity());
                    logoutDialog.setMessage("是否退出登录？");
                    logoutDialog.setButtons("是", () -> logout(), "否",null);
                }
                if(!logoutDialog.isShowing()){
                    logoutDialog.show();
                }
                break;
            case "激活码预授":
                startActivity(new Intent(getContext(), PreAuthorizationActivity.class));
                break;
            case "手机号码授权":
                startActivity(new Intent(getContext(), PreParentActivity.class));
                break;
            case "已激活设备":
                startActivity(new Intent(getContext(), ActivateDeviceActivity.class));
                break;
            case "激活码注销":
                startActivity(new Intent(getContext(), ActivateLogoutByCodeActivity.class));
                break;
            case "导出激活码":
                startActivity(new Intent(getContext(), ExportActivateCodeActivity.class));
                break;
            case "家长推广":
                startActivity(new Intent(getContext(), SpreadActivity.class));
                break;
        }
    }

    /**
     * Runs on every onResume, so the agent users are refetched each time the page comes back.
     * Results are observed on the main thread, the subscription is tied to this fragment's
     * lifecycle through RxLife, and errors are only printed.
     */
    public final void loadAgentUsers() {
        NetServer.getInstance().getAgentUsers()
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(list -> saveAgentUsers(list),Throwable::printStackTrace);
    }

    /**
     * This subscribes on the main thread but does not observe on it, so the result is moved over
     * by bindUserInfoOnUiThread. Errors are only printed.
     */
    public final void loadUserInfo(){
        NetServer.getInstance().getAgentusers()
                .subscribeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(resp -> bindUserInfoOnUiThread(resp), Throwable::printStackTrace);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The returned view is what the framework later passes to
        // onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_agent_mine, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAgentUsers();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which reads the bound fields; an exception from
        // either is logged and leaves the page unset.
        try {
            ButterKnife.bind(this, view);
            initView(view);
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    public final void initView(View view) {
        try {
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

            // The footer is set, but load-more is disabled below, so only the pull-down refresh is
            // active.
            mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            // 加载时上拉
            mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));

            // The menu list is rebuilt from scratch on each initView call.
            menuItems = new ArrayList<>();
            for (int i = 0; i < menuTitles.length; ++i) {
                MenuItem menu = new MenuItem();
                menu.title = menuTitles[i];
                menu.icon = menuIcons[i];
                // Example: isAdmin 0 keeps indexes 3 to 7, five entries; isAdmin 1 with agentLevel
                // 2 keeps all eight; isAdmin 2 with agentLevel 3 drops indexes 0 and 1, leaving
                // six. Every branch reads the user info from MyApplication, so it must be set
                // before this runs, otherwise the exception ends initView early.
                if (i == 0) {
                    if(MyApplication.getMyApplication().getUserInfoResp().getIsAdmin() == 1) {//主账号只能进入
                        menuItems.add(menu);
                    }

                } else if (i == 1) {
                    if((MyApplication.getMyApplication().getUserInfoResp().getIsAdmin() > 0 &&
                            MyApplication.getMyApplication().getUserInfoResp().getAgentLevel() < 3)) {
                        menuItems.add(menu);
                    }
                } else if (i == 2) {
                    if (MyApplication.getMyApplication().getUserInfoResp().getIsAdmin() > 0) {
                        menuItems.add(menu);
                    }
                } else {
                    menuItems.add(menu);
                }
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Nested scrolling is turned off so the list does not scroll on its own inside its
            // parent.
            mRecyclerView.setNestedScrollingEnabled(false);
            // Taps are routed to onMenuItemClick with the tapped MenuItem.
            adapter = new AgentMenuAdapter(menuItems,item ->  onMenuItemClick(item));
            mRecyclerView.setAdapter(adapter);
            // The header is filled from the cached info the same way bindUserInfo does, but
            // without saving it again.
            AgentUserInfoResp resp  = MyApplication.getMyApplication().getUserInfoResp();
            if(!getActivity().isDestroyed()){
            Glide.with(getContext())
                    .load(resp.getAvatar())
                    .error(R.mipmap.icon_head_commom)
                    .into(civHead);
            }
            tvUserName.setText(resp.getRealname());
            tvAgentCompany.setText(resp.getAgentName());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
