/*
 * Binds SelfNewFragment's annotated view fields from its inflated layout and attaches a click
 * listener to one button. ButterKnife.bind in the fragment reaches this constructor, which fills
 * the fields before onCreateView calls initBaseView and initRefreshLayout. unbind() clears only
 * that listener and leaves the fragment's view fields set.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The submit button is the only view kept here, because it is the only one with a listener that
 * unbind() must clear.
 */
public class SelfNewFragment_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread with the inflated root as source. A missing id or a wrong view class
   * throws, and the fields assigned before that stay set.
   */
  @UiThread
  public SelfNewFragment_ViewBinding(final SelfNewFragment target, View source) {
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.rivHeader, "field 'rivHeader'", RoundImageView.class);
    target.tvBindName = Utils.findRequiredViewAsType(source, R.id.tvBindName, "field 'tvBindName'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvOnloineStatus = Utils.findRequiredViewAsType(source, R.id.tvOnloineStatus, "field 'tvOnloineStatus'", TextView.class);
    target.llInstallLv = Utils.findRequiredViewAsType(source, R.id.llInstallLv, "field 'llInstallLv'", LinearLayout.class);
    target.tvControlLv = Utils.findRequiredViewAsType(source, R.id.tvControlLv, "field 'tvControlLv'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
    target.ivTipUp = Utils.findRequiredViewAsType(source, R.id.ivTipUp, "field 'ivTipUp'", ImageView.class);
    target.llNotKid = Utils.findRequiredViewAsType(source, R.id.llNotKid, "field 'llNotKid'", LinearLayout.class);
    target.llSeltTip = Utils.findRequiredViewAsType(source, R.id.llSeltTip, "field 'llSeltTip'", LinearLayout.class);
    target.llSeltTipMsg = Utils.findRequiredViewAsType(source, R.id.llSeltTipMsg, "field 'llSeltTipMsg'", LinearLayout.class);
    target.ivImgSelfTip = Utils.findRequiredViewAsType(source, R.id.ivImgSelfTip, "field 'ivImgSelfTip'", ImageView.class);
    target.ivImgSelfTipMsg = Utils.findRequiredViewAsType(source, R.id.ivImgSelfTipMsg, "field 'ivImgSelfTipMsg'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
    View view;
    // btSubmit has no field on the fragment; it is bound only so its clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    btSubmitView = view;
    // Clicks that arrive before the debouncing listener's re-enable post has run on the main
    // thread are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  // CHECKSTYLE:OFF
  @Override
  @CallSuper
  public void unbind() {
    // Clearing the listener releases the fragment that the listener captured. A second call would
    // dereference the nulled field.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
  // CHECKSTYLE:ON

  public View btSubmitView;
}
