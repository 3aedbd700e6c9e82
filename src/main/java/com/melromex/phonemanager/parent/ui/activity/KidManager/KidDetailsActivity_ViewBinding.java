package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

/**
 * Binds the many display views of a KidDetailsActivity and routes taps on tvUnbind to its onClick;
 * the tvUnbind view itself is not stored on the activity.
 */
public class KidDetailsActivity_ViewBinding implements Unbinder {
    private KidDetailsActivity target;

    /**
     * Held only so unbind can remove its click listener.
     */
    private View tvUnbindView;

    @UiThread
    public KidDetailsActivity_ViewBinding(KidDetailsActivity target) {
        // The decor view is the search root, so every id below must exist once the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KidDetailsActivity_ViewBinding(final KidDetailsActivity target, View source) {
        this.target = target;

        // Each id must exist in the layout with the given type or the lookup fails; the field
        // string only names it in that error.
        target.action_right_tv = c.c(source, R.id.action_right_tv, "field 'action_right_tv'", TextView.class);
        target.ivBindCode = c.c(source, R.id.ivBindCode, "field 'ivBindCode'", ImageView.class);
        target.ivIcon = c.c(source, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
        target.llBind = c.c(source, R.id.llBind, "field 'llBind'", LinearLayout.class);
        target.llStatus = c.c(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        target.llUnbind = c.c(source, R.id.llUnbind, "field 'llUnbind'", LinearLayout.class);
        target.tvControlActivate = c.c(source, R.id.tvControlActivate, "field 'tvControlActivate'", TextView.class);
        target.tvEnglishActivate = c.c(source, R.id.tvEnglishActivate, "field 'tvEnglishActivate'", TextView.class);
        target.tvSelfActivate = c.c(source, R.id.tvSelfActivate, "field 'tvSelfActivate'", TextView.class);
        target.tvBind = c.c(source, R.id.tvBind, "field 'tvBind'", TextView.class);
        target.tvBirthday = c.c(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.tvIdentity = c.c(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
        target.tvMac = c.c(source, R.id.tvMac, "field 'tvMac'", TextView.class);
        target.tvName = c.c(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvNameEd = c.c(source, R.id.tvNameEd, "field 'tvNameEd'", TextView.class);
        target.tvPhone = c.c(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvMobileTip = c.c(source, R.id.tvMobileTip, "field 'tvMobileTip'", TextView.class);
        target.tvSex = c.c(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvShowNameTip = c.c(source, R.id.tvShowNameTip, "field 'tvShowNameTip'", TextView.class);
        target.tvStatus = c.c(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTip = c.c(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        // tvUnbind is looked up for its click only, while llUnbind above is a separate field.
        tvUnbindView = c.b(source, R.id.tvUnbind, "method 'onClick'");
        tvUnbindView.setOnClickListener(new b_2() {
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
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added there must also be
        // nulled here.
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

        // The listener keeps the activity reachable until it is removed.
        tvUnbindView.setOnClickListener(null);
        tvUnbindView = null;
    }
}
