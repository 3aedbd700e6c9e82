/*
 * Looks up twenty-one views of a KidDetailsActivity, stores each in the activity field of the same
 * name, and sends clicks on tvUnbind to the activity's onClick. Lookups run in a fixed order, and
 * the first missing or mistyped view throws, leaving later fields unset. unbind nulls the same
 * twenty-one fields and detaches the tvUnbind listener. tvUnbind itself is kept only by this
 * binding, not by the activity.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public class KidDetailsActivity_ViewBinding implements Unbinder {
    private KidDetailsActivity target;

    /**
     * Held only so unbind can reach the view and remove its listener.
     */
    private View tvUnbindView;

    @UiThread
    public KidDetailsActivity_ViewBinding(KidDetailsActivity target) {
        // The search root is the whole window, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KidDetailsActivity_ViewBinding(final KidDetailsActivity target, View source) {
        this.target = target;

        // Field names and ids match one to one; adding a bound field to the activity needs a line
        // here and a matching null in unbind, or it stays null or is never cleared.
        target.action_right_tv = Utils.findRequiredViewAsType(source, R.id.action_right_tv, "field 'action_right_tv'", TextView.class);
        target.ivBindCode = Utils.findRequiredViewAsType(source, R.id.ivBindCode, "field 'ivBindCode'", ImageView.class);
        // ivIcon must be the app's RoundImageView class in the layout, not a plain ImageView, or
        // this typed lookup throws.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
        target.llBind = Utils.findRequiredViewAsType(source, R.id.llBind, "field 'llBind'", LinearLayout.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        target.llUnbind = Utils.findRequiredViewAsType(source, R.id.llUnbind, "field 'llUnbind'", LinearLayout.class);
        target.tvControlActivate = Utils.findRequiredViewAsType(source, R.id.tvControlActivate, "field 'tvControlActivate'", TextView.class);
        target.tvEnglishActivate = Utils.findRequiredViewAsType(source, R.id.tvEnglishActivate, "field 'tvEnglishActivate'", TextView.class);
        target.tvSelfActivate = Utils.findRequiredViewAsType(source, R.id.tvSelfActivate, "field 'tvSelfActivate'", TextView.class);
        target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
        target.tvMac = Utils.findRequiredViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // tvNameEd is typed as TextView, so its layout view must be a TextView or a subclass of
        // it.
        target.tvNameEd = Utils.findRequiredViewAsType(source, R.id.tvNameEd, "field 'tvNameEd'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvMobileTip = Utils.findRequiredViewAsType(source, R.id.tvMobileTip, "field 'tvMobileTip'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvShowNameTip = Utils.findRequiredViewAsType(source, R.id.tvShowNameTip, "field 'tvShowNameTip'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        // tvUnbind is found untyped because only the click handler needs it.
        tvUnbindView = Utils.findRequiredView(source, R.id.tvUnbind, "method 'onClick'");
        // As with the other click bindings, rapid repeat taps reach onClick once rather than once
        // per tap.
        tvUnbindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KidDetailsActivity target = this.target;
        // Throws on a second unbind, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's fields are null, so any activity code that runs after
        // unbind must not touch them.
        target.action_right_tv = null;
        target.ivBindCode = null;
        target.ivIcon = null;
        target.llBind = null;
        target.llStatus = null;
        target.llUnbind = null;
        target.tvControlActivate = null;
        target.tvEnglishActivate = null;
        target.tvSelfActivate = null;
        target.tvBind = null;
        target.tvBirthday = null;
        target.tvIdentity = null;
        target.tvMac = null;
        target.tvName = null;
        target.tvNameEd = null;
        target.tvPhone = null;
        target.tvMobileTip = null;
        target.tvSex = null;
        target.tvShowNameTip = null;
        target.tvStatus = null;
        target.tvTip = null;

        // Detaching the listener stops the captured activity from being reached through the view
        // after unbind.
        tvUnbindView.setOnClickListener(null);
        tvUnbindView = null;
    }
}
