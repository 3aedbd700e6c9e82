/*
 * Looks up five views of a BeianActivity by resource id and stores them in that activity's fields,
 * then clears those fields again on unbind. The one-argument constructor passes the window's decor
 * view to the two-argument one, so the lookups search everything set as the window's content.
 * unbind may be called once per binding.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class BeianActivity_ViewBinding implements Unbinder {
    private BeianActivity target;

    @UiThread
    public BeianActivity_ViewBinding(BeianActivity target) {
        // The activity must already have called setContentView, or the required lookups below find
        // nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeianActivity_ViewBinding(BeianActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.ivJiaoyuBeian = Utils.findRequiredViewAsType(source, R.id.ivJiaoyuBeian, "field 'ivJiaoyuBeian'", ImageView.class);
        target.ivDengbaoBeian = Utils.findRequiredViewAsType(source, R.id.ivDengbaoBeian, "field 'ivDengbaoBeian'", ImageView.class);
        target.tvDengbao = Utils.findRequiredViewAsType(source, R.id.tvDengbao, "field 'tvDengbao'", TextView.class);
        target.tvJiaoyu = Utils.findRequiredViewAsType(source, R.id.tvJiaoyu, "field 'tvJiaoyu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeianActivity target = this.target;
        // A second unbind fails here rather than quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivJiaoyuBeian = null;
        target.ivDengbaoBeian = null;
        target.tvDengbao = null;
        target.tvJiaoyu = null;
    }
}
