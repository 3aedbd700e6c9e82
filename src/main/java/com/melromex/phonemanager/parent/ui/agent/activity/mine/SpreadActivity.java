package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ExtensionDatailsResp;
import com.melromex.phonemanager.parent.network.response.ExtensionStatResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.ExtensionDetailsAdapter;
import app.util.QrCodeUtil;
import app.widget.AgentCommonDialog;
import app.widget.DownloadXlsDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 家长推广: the agent's promotion totals and the parents who registered or paid through it, the
 * agent's share QR code, and the list saved as a spreadsheet.
 */
public class SpreadActivity extends BaseActivity {
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tvMonthTotalAmount)
    TextView tvMonthTotalAmount;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvTotalRegisterNum)
    TextView tvTotalRegisterNum;
    @BindView(R.id.tvTotalPayNum)
    TextView tvTotalPayNum;
    @BindView(R.id.tvListTip)
    TextView tvListTip;
    @BindView(R.id.downloadExl)
    TextView downloadExl;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public List<ExtensionDatailsResp> dataList = new ArrayList<>();
    public ExtensionDetailsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_spread);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle("家长推广");
        setBackButton();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExtensionDetailsAdapter(dataList, null);
        mRecyclerView.setAdapter(adapter);
        getData();
    }

    public final void getData() {
        NetServer.getInstance().getExtensionStat()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onStatLoaded, this::showRequestError);
        NetServer.getInstance().getExtensionDatails()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onDetailsLoaded, e -> {
                    mRefreshLayout.finishRefresh();
                    showRequestError(e);
                });
    }

    public final void onStatLoaded(ExtensionStatResp resp) {
        tvMonthTotalAmount.setText(String.valueOf(resp.getMonthTotalAmount()));
        tvTotalAmount.setText(String.valueOf(resp.getTotalAmount()));
        tvTotalRegisterNum.setText(String.valueOf(resp.getTotalRegisterNum()));
        tvTotalPayNum.setText(String.valueOf(resp.getTotalPayNum()));
    }

    public final void onDetailsLoaded(List<ExtensionDatailsResp> list) {
        mRefreshLayout.finishRefresh();
        dataList.clear();
        dataList.addAll(list);
        tvListTip.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public final void showQrCode(String shareCode) {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(QrCodeUtil.createQrBitmap(shareCode, 600, 600, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, 0.2F));
        AgentCommonDialog dialog = new AgentCommonDialog(this);
        dialog.setContent(imageView);
        dialog.setSingleButton(getString(R.string.str_confirm), null);
        dialog.show2();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.showQrcode) {
            NetServer.getInstance().getShareCode()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::showQrCode, this::showRequestError);
            return;
        }
        DownloadXlsDialog dialog = new DownloadXlsDialog(this);
        dialog.setCallback(() -> {
            List<String> rows = new ArrayList<>();
            for (ExtensionDatailsResp item : dataList) {
                rows.add(item.getPhone() + "\t" + item.getCreateTime() + "\t" + item.getPayTime() + "\t" + item.getPaymentAmount());
            }
            exportXls(rows);
        });
        dialog.show();
    }
}
