/*
 * Connects the self-control screen's message view to SelfControlActivity and sends clicks on the
 * submit and suggest views to the activity's onClick. The constructor resolves the views by id
 * under a root view and keeps both clickable views here, because neither has a field in the
 * activity. unbind clears the message field and both listeners, and it throws if called a second
 * time.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfControlActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the binding has already been released.
     */
    private SelfControlActivity target;

    private View tvSubmitClickView;
    private View tvSuggestClickView;

    @UiThread
    public SelfControlActivity_ViewBinding(SelfControlActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfControlActivity_ViewBinding(final SelfControlActivity target, View source) {
        this.target = target;

        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        View view;
        // Submit and suggest are bound only as click sources, so the activity can tell them apart
        // in onClick only by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        tvSubmitClickView = view;
        // The debouncing listener drops rapid repeat taps, which keeps a double tap from calling
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSuggest, "method 'onClick'");
        tvSuggestClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfControlActivity target = this.target;
        // Guards against a second unbind; target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;

        // The listeners are removed because they capture the activity, and the views would
        // otherwise keep it referenced.
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
        tvSuggestClickView.setOnClickListener(null);
        tvSuggestClickView = null;
    }
}
