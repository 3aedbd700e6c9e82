/*
 * Connects SelfFragment's view fields to the views of an inflated layout, following ButterKnife's
 * Unbinder pattern. The constructor looks up each id in the source view and stores the cast view
 * on the fragment, and unbind later clears every one of those fields. The two must be called in
 * that order, and unbind only once, because a second call throws. The fields assigned in the
 * constructor and nulled in unbind must stay the same set, or a field either stays unset or keeps
 * a view after the layout is gone.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelfFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    public SelfFragment target;

    /**
     * Must run on the main thread because it touches views. Every lookup is required: if an id is
     * absent from source, or the view there is not of the requested class, ButterKnife throws
     * IllegalStateException naming the quoted field, and the fields assigned before that point
     * stay set.
     */
    @UiThread
    public SelfFragment_ViewBinding(SelfFragment target, View source) {
        this.target = target;

        // Lookups run in this order, so adding a field means one line here with its id and class
        // and one matching null assignment in unbind.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvStatusMsg = Utils.findRequiredViewAsType(source, R.id.tvStatusMsg, "field 'tvStatusMsg'", TextView.class);
        // Requested as the app's own RoundImageView, so the layout must declare that class for
        // this id, not a plain ImageView.
        target.reHeadBind = Utils.findRequiredViewAsType(source, R.id.reHeadBind, "field 'reHeadBind'", RoundImageView.class);
        target.tvSelfName = Utils.findRequiredViewAsType(source, R.id.tvSelfName, "field 'tvSelfName'", TextView.class);
        target.tvVip1 = Utils.findRequiredViewAsType(source, R.id.tvVip1, "field 'tvVip1'", TextView.class);
        target.tvVip2 = Utils.findRequiredViewAsType(source, R.id.tvVip2, "field 'tvVip2'", TextView.class);
        target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tvBattery, "field 'tvBattery'", TextView.class);
        target.rgB = Utils.findRequiredViewAsType(source, R.id.rgB, "field 'rgB'", RadioGroup.class);
        target.reAdd = Utils.findRequiredViewAsType(source, R.id.reAdd, "field 'reAdd'", RelativeLayout.class);
        target.reRecord = Utils.findRequiredViewAsType(source, R.id.reRecord, "field 'reRecord'", RelativeLayout.class);
        target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
        target.tvPunishment = Utils.findRequiredViewAsType(source, R.id.tvPunishment, "field 'tvPunishment'", TextView.class);
        target.tvMsgPoint = Utils.findRequiredViewAsType(source, R.id.tvMsgPoint, "field 'tvMsgPoint'", TextView.class);
        target.tvMsgPoint1 = Utils.findRequiredViewAsType(source, R.id.tvMsgPoint1, "field 'tvMsgPoint1'", TextView.class);
        target.llHasAdd = Utils.findRequiredViewAsType(source, R.id.llHasAdd, "field 'llHasAdd'", LinearLayout.class);
        target.llHasRecord = Utils.findRequiredViewAsType(source, R.id.llHasRecord, "field 'llHasRecord'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.llNotPromise = Utils.findRequiredViewAsType(source, R.id.llNotPromise, "field 'llNotPromise'", LinearLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        target.rePunishment = Utils.findRequiredViewAsType(source, R.id.rePunishment, "field 'rePunishment'", RelativeLayout.class);
        target.tvPunishmentTime = Utils.findRequiredViewAsType(source, R.id.tvPunishmentTime, "field 'tvPunishmentTime'", TextView.class);
        target.llSysMsg = Utils.findRequiredViewAsType(source, R.id.llSysMsg, "field 'llSysMsg'", LinearLayout.class);
        target.llInstallControl = Utils.findRequiredViewAsType(source, R.id.llInstallControl, "field 'llInstallControl'", LinearLayout.class);
        target.ivStatusArrow = Utils.findRequiredViewAsType(source, R.id.ivStatusArrow, "field 'ivStatusArrow'", ImageView.class);
        target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tvSysMsg, "field 'tvSysMsg'", TextView.class);
        target.reWait = Utils.findRequiredViewAsType(source, R.id.reWait, "field 'reWait'", RelativeLayout.class);
        target.tvMsgPoint3 = Utils.findRequiredViewAsType(source, R.id.tvMsgPoint3, "field 'tvMsgPoint3'", TextView.class);
        target.llNotKid = Utils.findRequiredViewAsType(source, R.id.llNotKid, "field 'llNotKid'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first so the field can be cleared before the per-view
        // nulling; a repeated call finds null and fails at once.
        SelfFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the detached view hierarchy be collected while the
        // fragment instance itself lives on.
        target.mRefreshLayout = null;
        target.ivStatus = null;
        target.tvStatusMsg = null;
        target.reHeadBind = null;
        target.tvSelfName = null;
        target.tvVip1 = null;
        target.tvVip2 = null;
        target.tvBattery = null;
        target.rgB = null;
        target.reAdd = null;
        target.reRecord = null;
        target.tvAward = null;
        target.tvPunishment = null;
        target.tvMsgPoint = null;
        target.tvMsgPoint1 = null;
        target.llHasAdd = null;
        target.llHasRecord = null;
        target.mRecyclerView = null;
        target.llNotPromise = null;
        target.tvPoint = null;
        target.rePunishment = null;
        target.tvPunishmentTime = null;
        target.llSysMsg = null;
        target.llInstallControl = null;
        target.ivStatusArrow = null;
        target.tvSysMsg = null;
        target.reWait = null;
        target.tvMsgPoint3 = null;
        target.llNotKid = null;
    }
}
