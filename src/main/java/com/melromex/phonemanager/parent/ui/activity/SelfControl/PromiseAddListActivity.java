/*
 * Lets the user pick promise templates and returns them to the calling screen instead of sending
 * them. Templates are loaded for the current kid. Any template whose promiseName appears in the
 * string list passed under "list" is marked unusable, so tapping it only shows a toast. Usable
 * rows open PromiseDetailsActivity, and the entity it returns replaces the matching row. The
 * confirm action returns the selected entities as JSON with isList set to true and closes the
 * screen.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PromiseAdapter;
import com.rxjava.rxlife.RxLife;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

public class PromiseAddListActivity extends BaseActivity {
    private RecyclerView mRecyclerViewPromise;
    private TextView action_right_tv;
    private PromiseAdapter promiseAdapter;
    /**
     * Same list instance given to the adapter. getData fills it in place and onActivityResult
     * updates it.
     */
    private List<PromiseEntity> promiseEntityList = new ArrayList<>();
    private long pageViewTime = 0;
    /**
     * Request code for the details screen; only results with this code are applied.
     */
    private final int PromiseRequest = 103;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_add_list);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_select_promise);
            setBackButton();
            initView();
            initListener();
            // getData runs after initView because its callback notifies the adapter that
            // updateView creates.
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }



    /**
     * 初始化控件
     */
    private void initView() {
        mRecyclerViewPromise = findViewById(R.id.mRecyclerViewPromise);
        action_right_tv = findViewById(R.id.action_right_tv);
        updateView();
    }

    /**
     * 获取承诺数据
     */
    private void getData() {
        try {
            NetServer.getInstance()
                    .promiseListTemplate(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(promiseEntities -> {
                        promiseEntityList.clear();
                        promiseEntityList.addAll(promiseEntities);
                        List<String> list = new ArrayList<>();
                        // Names passed in the launching intent under "list".
                        list.addAll(getIntent().getStringArrayListExtra("list"));
                        // Marks each loaded template whose name exactly equals one of those names
                        // as unusable. For example, if "list" holds "Read 30 minutes", the
                        // template with that exact promiseName gets isCanUsed 0. The comparison is
                        // case-sensitive.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < promiseEntityList.size(); j++) {
                                if (list.get(i).equals(promiseEntityList.get(j).promiseName)) {
                                    promiseEntityList.get(j).isCanUsed = 0;
                                }
                            }
                        }
                        // Notifies only after the marking, so rows are drawn with their final
                        // availability.
                        promiseAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 刷新view
     */
    private void updateView() {
        promiseAdapter = new PromiseAdapter(promiseEntityList, (promiseEntity, position) -> {
            if (promiseEntity.isCanUsed == 0) {
                showToast(R.string.tip_promise_already_selected);
                return;
            }
            // Records the time spent on this screen before opening the details screen.
            EventTracker.trackPageDuration(this,"选择承诺", "待签约承诺详情",(System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_promise_details));
            Intent intent = new Intent(this, PromiseDetailsActivity.class);
            intent.putExtra("entity", promiseEntity);
            intent.putExtra("from", getString(R.string.action_select_promise));
            intent.putExtra("add", 1);
            startActivityForResult(intent, PromiseRequest);
        });
        promiseAdapter.setShowCheckBox(true);
        promiseAdapter.setShowAvailability(true);
        mRecyclerViewPromise.setLayoutManager(new LinearLayoutManager(PromiseAddListActivity.this));
        mRecyclerViewPromise.setNestedScrollingEnabled(false);
        mRecyclerViewPromise.setAdapter(promiseAdapter);
    }

    /**
     * 添加事件监听
     */
    private void initListener() {
        action_right_tv.setOnClickListener(v -> {
            EventTracker.trackEvent(this,"确认","选择承诺页面" );
            List<PromiseEntity> list = new ArrayList<>();
            // Gathers the entities matching the selected ids, in selection order. Ids with no
            // match add nothing.
            for (int i = 0; i < promiseAdapter.getSelectedIds().size(); i++) {
                for (int j = 0; j < promiseEntityList.size(); j++) {
                    if (promiseAdapter.getSelectedIds().get(i) == promiseEntityList.get(j).id) {
                        list.add(promiseEntityList.get(j));
                    }
                }
            }
            // Sets promiseTemplateId from id on the shared objects, so the serialized JSON
            // includes it.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).promiseTemplateId = list.get(i).id;
            }
            Intent intent = new Intent();
            intent.putExtra("isList",true);
            // The selection is serialized with Gson. An empty selection yields "[]".
            intent.putExtra("list",new Gson().toJson(list));
            setResult(RESULT_OK,intent);
            // The result extras are isList set to true and the JSON list, and the screen closes
            // right after setting them.
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Applies only OK results with data from the details request. Every row with the
            // returned id is replaced.
            if (requestCode == PromiseRequest) {
                PromiseEntity promiseEntity = (PromiseEntity) data.getSerializableExtra("entity");
                for (int i = 0; i < promiseEntityList.size(); i++) {
                    if (promiseEntity.id == promiseEntityList.get(i).id) {
                        promiseEntityList.set(i, promiseEntity);
                        promiseAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer on each resume so only the current visit is measured.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the time since the last onResume when this screen is destroyed.
        EventTracker.trackPageDuration(this,"选择承诺", "待签约承诺详情", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_pending_sign_promise_details));
    }
}
