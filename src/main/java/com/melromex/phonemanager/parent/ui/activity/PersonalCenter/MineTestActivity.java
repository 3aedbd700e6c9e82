/*
 * Shows a test screen that lists fixed channel entries together with the device OAID, which a
 * click copies to the clipboard. onCreate sets the layout, then initView reads the OAID through
 * DeviceIdentifier, shows it in tvOaId and calls updateView. updateView fills mList and binds it
 * through MineTestAdapter. The refresh layout gets a header and footer, but refresh and load-more
 * are both switched off and their listeners do nothing, so the list only ever holds the entries
 * added here.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.MineTestEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MineTestAdapter;
import app.util.Logger;

public class MineTestActivity extends BaseActivity {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MineTestAdapter adapter;

    private TextView tvOaId;

    private String oaid;

    /**
     * Backs the adapter directly; updateView only appends, so calling it a second time would list
     * the five entries twice.
     */
    private List<MineTestEntity> mList = new ArrayList<>();

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);

        // The OAID is read once here and kept in oaid, so onClick copies this value rather than
        // reading it again.
        oaid = DeviceIdentifier.getOAID(MyApplication.getInstance());
        tvOaId = findViewById(R.id.tvOaId);
        tvOaId.setText(oaid);

        updateView();
    }

    /**
     * Every view bound to this handler does the same thing, copying oaid as plain text under the
     * label "text" and then showing a toast.
     */
    public void onClick(View view) {
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", oaid);
        mClipboardManager.setPrimaryClip(mClipData);
        Toast.makeText(this, getString(R.string.status_copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    private void updateView() {
        // Five entries in fixed order, each pairing a localized label with the suffix string given
        // to MineTestEntity.
        mList.add(new MineTestEntity(getString(R.string.label_huawei_channel), "_huawei"));
        mList.add(new MineTestEntity(getString(R.string.label_honor_channel), "_honor"));
        mList.add(new MineTestEntity(getString(R.string.label_xiaomi_channel), "_xiaomi"));
        mList.add(new MineTestEntity(getString(R.string.label_vivo_channel), "_vivo"));
        mList.add(new MineTestEntity(getString(R.string.label_oppo_channel), "_oppo"));

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });


        // The adapter is built only after mList is filled, so no change notification is needed for
        // these rows.
        adapter = new MineTestAdapter(mList);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initView looks up views; setup exceptions are logged
        // instead of thrown.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_test);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_marketing_test);
            setBackButton();

            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
