package com.melromex.phonemanager.parent.ui.agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.AgentUsersResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.util.DateUtils;
import app.util.FileUtils;
import app.widget.AgentPopupMenu;
import app.widget.DatePickerBuilder;
import event.FinishEvent;
import rxhttp.wrapper.exception.ParseException;

/**
 * Base of the agent sub-app's screens. It keeps the main app's helpers and registers every agent
 * screen on EventBus (so their own @Subscribe methods receive events); the sticky FinishEvent that
 * ResponseParser posts on an agent 401 closes them. It also holds the request-error, pop-up,
 * date and export helpers the agent lists share.
 */
public class BaseActivity extends com.melromex.phonemanager.parent.ui.activity.BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAgentLoginExpired(FinishEvent event) {
        if ("finish".equals(event.message)) {
            finish();
        }
    }

    /**
     * A ParseException carries the server's message, shown as is; anything else gets the generic
     * network text.
     */
    public void showRequestError(Throwable e) {
        if (e instanceof ParseException) {
            showDialogBg(e.getMessage());
        } else {
            showDialogBg(R.string.tip_network_error_please_retry);
        }
    }

    /**
     * Shows items under anchor; the picked one becomes the anchor's text before listener runs.
     */
    public void showPopupMenu(TextView anchor, List<String> items, AgentPopupMenu.ItemClickListener listener) {
        new AgentPopupMenu(this, which -> {
            anchor.setText(items.get(which));
            listener.onClick(which);
        }).create(anchor.getWidth()).show(anchor, items);
    }

    /**
     * Employee filter: "all" (null) first, then the employees MineFragment loaded into
     * MyApplication (none if it has not loaded them).
     */
    public void chooseAgentUser(TextView anchor, Consumer<Integer> picked) {
        List<AgentUsersResp> users = MyApplication.getMyApplication().getAgentUsers() == null
                ? new ArrayList<>() : MyApplication.getMyApplication().getAgentUsers();
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.label_all));
        for (AgentUsersResp user : users) {
            names.add(user.getRealname());
        }
        showPopupMenu(anchor, names, which -> picked.accept(which == 0 ? null : users.get(which - 1).getUserId()));
    }

    /**
     * Picks a day and shows it in target as yyyy-MM-dd.
     */
    public void pickDate(TextView target, String title) {
        new DatePickerBuilder(this, (date, v) -> target.setText(DateUtils.formatDate(date.getTime())))
                .setTitle(title)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build().show();
    }

    /**
     * A filter field's text, or null when it is empty so the filter is left unset.
     */
    public String textOrNull(TextView view) {
        String text = view.getText().toString();
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * Writes the rows (tab-separated cells) under the name DownloadXlsDialog shows, into the app's
     * file folder, then opens it.
     */
    public void exportXls(List<String> rows) {
        String fileName = getString(R.string.label_sales_data) + DateUtils.formatDate(System.currentTimeMillis()) + ".xls";
        try (FileOutputStream out = new FileOutputStream(new File(Config.getFileSPath(), fileName))) {
            out.write(TextUtils.join("\n", rows).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            showDialogBg(e.getMessage());
            return;
        }
        FileUtils.openFile(this, fileName, 0);
    }
}
