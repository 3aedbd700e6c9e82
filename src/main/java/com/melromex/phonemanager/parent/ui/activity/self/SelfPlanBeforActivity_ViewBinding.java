/*
 * Connects the views of SelfPlanBeforActivity (a list, a header layout and three count labels) to
 * the activity's fields; it sets no click handlers. The constructor resolves each view by id under
 * a root view, and a missing or mistyped view makes it throw IllegalStateException. unbind nulls
 * those same five fields and throws if it is called again.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfPlanBeforActivity_ViewBinding implements Unbinder {
    private SelfPlanBeforActivity target;

    @UiThread
    public SelfPlanBeforActivity_ViewBinding(SelfPlanBeforActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is not final because no anonymous listener here needs to capture it.
     */
    @UiThread
    public SelfPlanBeforActivity_ViewBinding(SelfPlanBeforActivity target, View source) {
        this.target = target;

        // The lookup throws if llTop is missing from the layout or is not a LinearLayout, and the
        // description string names the field in that error.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvYPoints = Utils.findRequiredViewAsType(source, R.id.tvYPoints, "field 'tvYPoints'", TextView.class);
        target.tvKeepCount = Utils.findRequiredViewAsType(source, R.id.tvKeepCount, "field 'tvKeepCount'", TextView.class);
        target.tvDefaultCount = Utils.findRequiredViewAsType(source, R.id.tvDefaultCount, "field 'tvDefaultCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfPlanBeforActivity target = this.target;
        // Since target is nulled just below, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set by the constructor, so activity code running after unbind sees null
        // views.
        target.llTop = null;
        target.mRecyclerView = null;
        target.tvYPoints = null;
        target.tvKeepCount = null;
        target.tvDefaultCount = null;
    }
}
