/*
 * Binds tvMsg and tvTime of an UnlockScreenActivity into its fields and forwards btSubmit clicks
 * to its onClick. unbind nulls both fields and removes the button listener.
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

public class UnlockScreenActivity_ViewBinding implements Unbinder {
    private UnlockScreenActivity target;

    private View btSubmitView;

    @UiThread
    public UnlockScreenActivity_ViewBinding(UnlockScreenActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnlockScreenActivity_ViewBinding(final UnlockScreenActivity target, View source) {
        this.target = target;

        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        // This tvTime is the activity's own field, found under this activity's source view only.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // The button gets no activity field; its View is held here only so that unbind can clear
        // its listener.
        btSubmitView = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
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
        UnlockScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.tvTime = null;

        // Without this, the listener, which captures the activity, would stay attached to the
        // button.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
