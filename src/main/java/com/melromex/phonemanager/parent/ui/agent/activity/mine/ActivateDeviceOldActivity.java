package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ActivateDeviceResp;

import io.reactivex.rxjava3.core.Observable;

/**
 * The older activated-devices list (getActivates): the same filters without the cancel state,
 * and no link onward to another list.
 */
public class ActivateDeviceOldActivity extends ActivateDeviceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tvStatus).setVisibility(View.GONE);
        findViewById(R.id.action_right_tv).setVisibility(View.GONE);
    }

    @Override
    public Observable<ActivateDeviceResp> request() {
        return NetServer.getInstance().getActivates(pageNo, req);
    }
}
