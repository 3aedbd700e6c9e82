/*
 * Binds four views of an UpdateKidTypeActivity into its fields and sends clicks on tvChoosed,
 * tvNotChoosed and tvNext to its onClick. tvChoosed and tvNotChoosed are both stored on the
 * activity and clickable, so each is fetched once untyped, cast for the field, and the same View
 * kept here for its listener; tvNext is only clickable. unbind clears the four fields and the
 * three listeners.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class UpdateKidTypeActivity_ViewBinding implements Unbinder {
    private UpdateKidTypeActivity target;

    /**
     * Each of these holds a clickable view so that unbind can remove its listener.
     */
    private View tvChoosedView;
    private View tvNotChoosedView;
    private View tvNextView;

    @UiThread
    public UpdateKidTypeActivity_ViewBinding(UpdateKidTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateKidTypeActivity_ViewBinding(final UpdateKidTypeActivity target, View source) {
        this.target = target;

        target.llBg = Utils.findRequiredViewAsType(source, R.id.llBg, "field 'llBg'", LinearLayout.class);
        View view;
        // Found untyped first because the same view serves both a field and a click listener; the
        // text names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tvChoosed, "field 'tvChoosed' and method 'onClick'");
        // castView checks the class of the view already found, so the id is looked up once for
        // both uses and this throws if it is not a TextView.
        target.tvChoosed = Utils.castView(view, R.id.tvChoosed, "field 'tvChoosed'", TextView.class);
        tvChoosedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The shared local now moves to tvNotChoosed; tvChoosedView keeps the earlier view.
        view = Utils.findRequiredView(source, R.id.tvNotChoosed, "field 'tvNotChoosed' and method 'onClick'");
        target.tvNotChoosed = Utils.castView(view, R.id.tvNotChoosed, "field 'tvNotChoosed'", TextView.class);
        tvNotChoosedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvStatus sits between the clickable views; order matters only in that an earlier failure
        // leaves it unset.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        // tvNext has no activity field, so only the untyped lookup is needed.
        view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
        tvNextView = view;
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
        UpdateKidTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBg = null;
        target.tvChoosed = null;
        target.tvNotChoosed = null;
        target.tvStatus = null;

        // The three listeners are removed through the views kept by this binding, since tvNext is
        // not reachable from the activity.
        tvChoosedView.setOnClickListener(null);
        tvChoosedView = null;
        tvNotChoosedView.setOnClickListener(null);
        tvNotChoosedView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
