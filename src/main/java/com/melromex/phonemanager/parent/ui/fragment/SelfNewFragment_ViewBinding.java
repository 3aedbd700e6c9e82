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

import e.b.b_2;
import e.b.c_2;

/**
 * Binds SelfNewFragment's views, plus a single click handler for btSubmit.
 */
public class SelfNewFragment_ViewBinding implements Unbinder {
  @UiThread
  public SelfNewFragment_ViewBinding(final SelfNewFragment target, View source) {
    // Assigns the fields that refreshKidInfo and the other methods use, so the layout must contain
    // every one of these ids.
    target.mRefreshLayout = c_2.c(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rivHeader = c_2.c(source, R.id.rivHeader, "field 'rivHeader'", RoundImageView.class);
    target.tvBindName = c_2.c(source, R.id.tvBindName, "field 'tvBindName'", TextView.class);
    target.tvModel = c_2.c(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.ivStatus = c_2.c(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvOnloineStatus = c_2.c(source, R.id.tvOnloineStatus, "field 'tvOnloineStatus'", TextView.class);
    target.llInstallLv = c_2.c(source, R.id.llInstallLv, "field 'llInstallLv'", LinearLayout.class);
    target.tvControlLv = c_2.c(source, R.id.tvControlLv, "field 'tvControlLv'", TextView.class);
    target.ivLock = c_2.c(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.tvVip = c_2.c(source, R.id.tvVip, "field 'tvVip'", TextView.class);
    target.ivTipUp = c_2.c(source, R.id.ivTipUp, "field 'ivTipUp'", ImageView.class);
    target.llNotKid = c_2.c(source, R.id.llNotKid, "field 'llNotKid'", LinearLayout.class);
    target.llSeltTip = c_2.c(source, R.id.llSeltTip, "field 'llSeltTip'", LinearLayout.class);
    target.llSeltTipMsg = c_2.c(source, R.id.llSeltTipMsg, "field 'llSeltTipMsg'", LinearLayout.class);
    target.ivImgSelfTip = c_2.c(source, R.id.ivImgSelfTip, "field 'ivImgSelfTip'", ImageView.class);
    target.ivImgSelfTipMsg = c_2.c(source, R.id.ivImgSelfTipMsg, "field 'ivImgSelfTipMsg'", ImageView.class);
    target.ivQrcode = c_2.c(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
    View view;
    // btSubmit has no fragment field. The saved btSubmitView is the only reference unbind can use
    // to detach the listener.
    view = c_2.b(source, R.id.btSubmit, "method 'onClick'");
    btSubmitView = view;
    // The listener captures target, so the button keeps the fragment reachable until unbind.
    view.setOnClickListener(new b_2() {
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
    // Calling unbind a second time would throw, because btSubmitView is null after the first call.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
  // CHECKSTYLE:ON

  public View btSubmitView;
}
