/*
 * Connects a MineFragment to the views found under a root View: the constructor looks up each view
 * by id, stores 24 of them in the fragment's fields and routes clicks from 25 views to the
 * fragment's single onClick(View). The binding keeps the fragment and each clicked view in its own
 * fields so that unbind() can later null the fragment's view fields and detach every listener.
 * Construction must happen on the UI thread, and unbind() may be called only once; after it, the
 * fragment's bound view fields are null and must not be used.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the state shared by the constructor and unbind(); fragment also acts as the "still bound"
 * flag, since it is non-null from construction until the first unbind().
 */
public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment fragment;
    /**
     * Each of these 25 fields keeps the raw View that received a click listener, apart from the
     * fragment's typed fields, so unbind() can remove the listener even for views the fragment
     * never stores (reMessage onward).
     */
    public View ivIconView;
    public View llInviteFriendsView;
    public View llShareView;
    public View llPhoneView;
    public View llGoodView;
    public View llFeedbackView;
    public View llComplainView;
    public View ivScanView;
    public View reMessageView;
    public View llFamilyView;
    public View llKefuView;
    public View llVipView;
    public View llActivateView;
    public View llAccountView;
    public View llQuestionView;
    public View llVideoView;
    public View llAgentView;
    public View llKefuOnlineView;
    public View llShuyubiView;
    public View llPointsView;
    public View tvMakeMoneyView;
    public View tvWithdrawView;
    public View llOrderView;
    public View llUpdateView;
    public View llActivateCodeView;

    /**
     * Must run on the main thread because it attaches listeners to live views; source must be a
     * root whose subtree holds every id used here.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        fragment = target;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class; the quoted text only names the field in that
        // message. Every lookup below behaves the same, so a layout missing any id stops binding
        // at that point with earlier fields already set.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Views that are both a field and a click target are fetched untyped first, so one lookup
        // serves both the cast into the fragment's field and the listener registration.
        View v0 = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'onClick'");
        target.ivIcon = Utils.castView(v0, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
        // Kept apart from target.ivIcon because unbind() nulls the fragment field first and still
        // needs this reference afterwards to clear the listener.
        ivIconView = v0;
        // Every listener here forwards to the same target.onClick, so onClick must tell sources
        // apart from the View argument alone; a tap on llShare, for example, arrives as onClick
        // with the llShare view. DebouncingOnClickListener drops any click that arrives before its
        // shared enabled flag is reset by a post to the main thread, so two quick taps, even on
        // different views here, yield one onClick.
        v0.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Lookups like this one only fill a field for the fragment's own use; no listener is
        // added, so unbind() clears the field and has nothing to detach.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.llYue = Utils.findRequiredViewAsType(source, R.id.llYue, "field 'llYue'", LinearLayout.class);
        target.llMiddle = Utils.findRequiredViewAsType(source, R.id.llMiddle, "field 'llMiddle'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvVipCount = Utils.findRequiredViewAsType(source, R.id.tvVipCount, "field 'tvVipCount'", TextView.class);
        target.tvShuyuCoin = Utils.findRequiredViewAsType(source, R.id.tvShuyuCoin, "field 'tvShuyuCoin'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
        View v1 = Utils.findRequiredView(source, R.id.llInviteFriends, "field 'llInviteFriends' and method 'onClick'");
        target.llInviteFriends = Utils.castView(v1, R.id.llInviteFriends, "field 'llInviteFriends'", LinearLayout.class);
        llInviteFriendsView = v1;
        v1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvdays = Utils.findRequiredViewAsType(source, R.id.tvdays, "field 'tvdays'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvGiveVip = Utils.findRequiredViewAsType(source, R.id.tvGiveVip, "field 'tvGiveVip'", TextView.class);
        target.tvMsgPoint = Utils.findRequiredViewAsType(source, R.id.tvMsgPoint, "field 'tvMsgPoint'", TextView.class);
        View v2 = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(v2, R.id.llShare, "field 'llShare'", LinearLayout.class);
        llShareView = v2;
        v2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v3 = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onClick'");
        target.llPhone = Utils.castView(v3, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
        llPhoneView = v3;
        v3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v4 = Utils.findRequiredView(source, R.id.llGood, "field 'llGood' and method 'onClick'");
        target.llGood = Utils.castView(v4, R.id.llGood, "field 'llGood'", LinearLayout.class);
        llGoodView = v4;
        v4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        View v5 = Utils.findRequiredView(source, R.id.llFeedback, "field 'llFeedback' and method 'onClick'");
        target.llFeedback = Utils.castView(v5, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
        llFeedbackView = v5;
        v5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v6 = Utils.findRequiredView(source, R.id.llComplain, "field 'llComplain' and method 'onClick'");
        target.llComplain = Utils.castView(v6, R.id.llComplain, "field 'llComplain'", LinearLayout.class);
        llComplainView = v6;
        v6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v7 = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(v7, R.id.ivScan, "field 'ivScan'", ImageView.class);
        ivScanView = v7;
        v7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views are looked up only to register the click handler, which is why the
        // message names only the method; the fragment gets no field for them, so these 17 views
        // stay reachable only through the binding's own fields.
        View v8 = Utils.findRequiredView(source, R.id.reMessage, "method 'onClick'");
        reMessageView = v8;
        v8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v9 = Utils.findRequiredView(source, R.id.llFamily, "method 'onClick'");
        llFamilyView = v9;
        v9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v10 = Utils.findRequiredView(source, R.id.llKefu, "method 'onClick'");
        llKefuView = v10;
        v10.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v11 = Utils.findRequiredView(source, R.id.llVip, "method 'onClick'");
        llVipView = v11;
        v11.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v12 = Utils.findRequiredView(source, R.id.llActivate, "method 'onClick'");
        llActivateView = v12;
        v12.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v13 = Utils.findRequiredView(source, R.id.llAccount, "method 'onClick'");
        llAccountView = v13;
        v13.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v14 = Utils.findRequiredView(source, R.id.llQuestion, "method 'onClick'");
        llQuestionView = v14;
        v14.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v15 = Utils.findRequiredView(source, R.id.llVideo, "method 'onClick'");
        llVideoView = v15;
        v15.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v16 = Utils.findRequiredView(source, R.id.llAgent, "method 'onClick'");
        llAgentView = v16;
        v16.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v17 = Utils.findRequiredView(source, R.id.llKefuOnline, "method 'onClick'");
        llKefuOnlineView = v17;
        v17.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v18 = Utils.findRequiredView(source, R.id.llShuyubi, "method 'onClick'");
        llShuyubiView = v18;
        v18.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v19 = Utils.findRequiredView(source, R.id.llPoints, "method 'onClick'");
        llPointsView = v19;
        v19.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v20 = Utils.findRequiredView(source, R.id.tvMakeMoney, "method 'onClick'");
        tvMakeMoneyView = v20;
        v20.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v21 = Utils.findRequiredView(source, R.id.tvWithdraw, "method 'onClick'");
        tvWithdrawView = v21;
        v21.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v22 = Utils.findRequiredView(source, R.id.llOrder, "method 'onClick'");
        llOrderView = v22;
        v22.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v23 = Utils.findRequiredView(source, R.id.llUpdate, "method 'onClick'");
        llUpdateView = v23;
        v23.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View v24 = Utils.findRequiredView(source, R.id.llActivateCode, "method 'onClick'");
        llActivateCodeView = v24;
        v24.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Undoes the constructor in a fixed order: the fragment reference, then the fragment's 24 view
     * fields, then the listener and the stored reference for each of the 25 clickable views.
     */
    @Override
    public void unbind() {
        MineFragment target = fragment;
        // A null fragment means unbind() already ran, since the constructor always sets it; a
        // second call fails here instead of dereferencing the listener fields, which are null by
        // then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the remaining steps so the binding counts as unbound even if a later step
        // throws.
        fragment = null;
        // Nulling these fields drops the fragment's references into the view tree, so a fragment
        // that outlives its views does not keep them reachable through these fields; fragment code
        // reading them after this point gets null.
        target.mRefreshLayout = null;
        target.ivIcon = null;
        target.rlTop = null;
        target.llYue = null;
        target.llMiddle = null;
        target.tvName = null;
        target.tvVipCount = null;
        target.tvShuyuCoin = null;
        target.tvPoints = null;
        target.tvBalance = null;
        target.tvVersionName = null;
        target.llInviteFriends = null;
        target.tvdays = null;
        target.mProgressBar = null;
        target.tvMsg = null;
        target.tvGiveVip = null;
        target.tvMsgPoint = null;
        target.llShare = null;
        target.llPhone = null;
        target.llGood = null;
        target.banner = null;
        target.llFeedback = null;
        target.llComplain = null;
        target.ivScan = null;

        // Each listener captures target, so a listener left attached would keep the fragment
        // reachable from the view; the stored view reference is nulled right after.
        ivIconView.setOnClickListener(null);
        ivIconView = null;
        llInviteFriendsView.setOnClickListener(null);
        llInviteFriendsView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llGoodView.setOnClickListener(null);
        llGoodView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        llComplainView.setOnClickListener(null);
        llComplainView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        reMessageView.setOnClickListener(null);
        reMessageView = null;
        llFamilyView.setOnClickListener(null);
        llFamilyView = null;
        llKefuView.setOnClickListener(null);
        llKefuView = null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        llActivateView.setOnClickListener(null);
        llActivateView = null;
        llAccountView.setOnClickListener(null);
        llAccountView = null;
        llQuestionView.setOnClickListener(null);
        llQuestionView = null;
        llVideoView.setOnClickListener(null);
        llVideoView = null;
        llAgentView.setOnClickListener(null);
        llAgentView = null;
        llKefuOnlineView.setOnClickListener(null);
        llKefuOnlineView = null;
        llShuyubiView.setOnClickListener(null);
        llShuyubiView = null;
        llPointsView.setOnClickListener(null);
        llPointsView = null;
        tvMakeMoneyView.setOnClickListener(null);
        tvMakeMoneyView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llUpdateView.setOnClickListener(null);
        llUpdateView = null;
        // Last of the 25 pairs; any view given a listener in the constructor needs a matching pair
        // here, or its listener and the captured fragment stay attached after unbind().
        llActivateCodeView.setOnClickListener(null);
        llActivateCodeView = null;
    }
}
