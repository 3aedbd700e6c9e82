/*
 * Binds the text and image views of a MoreUseAppDetailsActivity into its fields and sends clicks
 * on btSubmit to the activity's onClick. The constructor looks up every view and keeps its own
 * reference to the button, because the activity has no field for it. unbind nulls the activity's
 * fields and detaches the button's listener through that reference.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public class MoreUseAppDetailsActivity_ViewBinding implements Unbinder {
    private MoreUseAppDetailsActivity target;

    private View btSubmitView;

    @UiThread
    public MoreUseAppDetailsActivity_ViewBinding(MoreUseAppDetailsActivity target) {
        // Searches the whole window, so this must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreUseAppDetailsActivity_ViewBinding(final MoreUseAppDetailsActivity target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // ivApp must be the app's RoundImageView in the layout; a plain ImageView there makes this
        // throw.
        target.ivApp = Utils.findRequiredViewAsType(source, R.id.ivApp, "field 'ivApp'", RoundImageView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
        target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tvUseCount, "field 'tvUseCount'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
        target.tvUseScale = Utils.findRequiredViewAsType(source, R.id.tvUseScale, "field 'tvUseScale'", TextView.class);
        // Untyped lookup: only onClick(View) needs this view, so no cast is done; the text names
        // the method for the failure message.
        btSubmitView = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
        // The debouncing wrapper lets just one of several rapid taps through to onClick.
        btSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreUseAppDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.ivApp = null;
        target.tvAppName = null;
        target.tvUseCount = null;
        target.tvUseTime = null;
        target.tvUseScale = null;

        // Removing the listener drops the anonymous class's hold on the captured activity, so taps
        // after unbind no longer reach it.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
