/*
 * Sends clicks on three views of a RiskForewarningActivity (btSubmit, tvRiskWechat and tvRiskBlog)
 * to the activity's single onClick, which must tell them apart by the View passed in. No activity
 * fields are set. The binding keeps each view itself so that unbind can detach the three
 * listeners.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class RiskForewarningActivity_ViewBinding implements Unbinder {
    private RiskForewarningActivity target;

    private View btSubmitView;
    private View tvRiskWechatView;
    private View tvRiskBlogView;

    @UiThread
    public RiskForewarningActivity_ViewBinding(RiskForewarningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RiskForewarningActivity_ViewBinding(final RiskForewarningActivity target, View source) {
        this.target = target;

        // One local is reused for all three lookups; each result is copied to its own field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
        btSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A missing tvRiskWechat throws here after btSubmit already has its listener; no binding
        // object is returned in that case.
        view = Utils.findRequiredView(source, R.id.tvRiskWechat, "method 'onClick'");
        tvRiskWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRiskBlog, "method 'onClick'");
        tvRiskBlogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field itself is checked and cleared here, since there are no activity fields to
        // null; a second call still throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // These fields are never null at this point, because a constructor that failed partway
        // returns no binding to unbind.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
        tvRiskWechatView.setOnClickListener(null);
        tvRiskWechatView = null;
        tvRiskBlogView.setOnClickListener(null);
        tvRiskBlogView = null;
    }
}
