package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.MarketingRegisterListResp;
import com.melromex.phonemanager.parent.ui.agent.activity.manager.KidActivateActivity;
import com.rxjava.rxlife.RxLife;

import adapter.MarketingRegisterAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 注册列表: parents registered through this agent, filtered by phone, register dates and (for an
 * admin) employee, 10 a page. A parent with used codes opens their kids' codes.
 */
public class MarketingRegisterListActivity extends MarketingListActivity<MarketingRegisterListResp.Databean> {
    @BindView(R.id.etUserName)
    EditText etUserName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpPaged("注册列表", new MarketingRegisterAdapter(dataList, item ->
                startActivity(new Intent(this, KidActivateActivity.class).putExtra("parentId", item.getParentId()))));
        getData();
    }

    @Override
    public final void getData() {
        NetServer.getInstance().getMarketingRegisterList(pageNo, pageSize, textOrNull(etUserName), agentUserId,
                        textOrNull(tvStartTime), textOrNull(tvEndTime))
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> onPageLoaded(resp.getPages(), resp.getRecords(), resp.getTotal()), this::onLoadFailed);
    }
}
