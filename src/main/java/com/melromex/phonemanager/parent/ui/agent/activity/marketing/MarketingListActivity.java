package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.agent.activity.AgentListActivity;

import java.util.List;

/**
 * The marketing lists' filter panel (the register dates, for an admin the employee, and its
 * buttons) and the total above the list.
 */
public abstract class MarketingListActivity<T> extends AgentListActivity<T> {
    @BindView(R.id.llFiltrate)
    LinearLayout llFiltrate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvChoosePerson)
    TextView tvChoosePerson;
    @BindView(R.id.llChoosePerson)
    LinearLayout llChoosePerson;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    public Integer agentUserId;

    /**
     * A paged list of this agent's records: only an admin sees the employees' records, so only an
     * admin filters by employee.
     */
    public final void setUpPaged(String title, RecyclerView.Adapter<?> adapter) {
        setUp(R.layout.activity_marketing_list, adapter, true);
        setToolbarTitle(title);
        llChoosePerson.setVisibility(MyApplication.getMyApplication().getUserInfoResp().getIsAdmin() > 0 ? View.VISIBLE : View.GONE);
    }

    public final void onPageLoaded(int pages, List<T> records, int total) {
        onPageLoaded(pages, records);
        tvTotal.setText(getString(R.string.marketingregisterlist_act_cplx_fmt_001, total));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvStartTime) {
            pickDate(tvStartTime, getString(R.string.tip_please_select_register_start_time));
        } else if (id == R.id.tvEndTime) {
            pickDate(tvEndTime, getString(R.string.tip_please_select_register_end_time));
        } else if (id == R.id.tvChoosePerson) {
            chooseAgentUser(tvChoosePerson, userId -> agentUserId = userId);
        } else if (id == R.id.vClose || id == R.id.tvCancel) {
            llFiltrate.setVisibility(View.GONE);
        } else if (id == R.id.tvSumbit) {
            llFiltrate.setVisibility(View.GONE);
            refresh();
        } else {
            // The filter buttons (the toolbar's one too, in the data list) open the filters.
            llFiltrate.setVisibility(View.VISIBLE);
        }
    }
}
