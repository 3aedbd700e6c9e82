/*
 * Connects three rows of OpenDebugActivity's layout to the activity's single onClick and exposes
 * one of them, llSettingTutorial, as a LinearLayout field. The constructor finds each view by id,
 * sets a debounced listener and keeps the view so unbind can detach it. unbind clears the field
 * and all three listeners, and it may run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.SetPermissions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class OpenDebugActivity_ViewBinding implements Unbinder {
  private OpenDebugActivity target;

  private View llSettingTutorialView;

  private View llWifiDebugView;

  private View llOtgDebugView;

  @UiThread
  public OpenDebugActivity_ViewBinding(OpenDebugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDebugActivity_ViewBinding(final OpenDebugActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llSettingTutorial, "field 'llSettingTutorial' and method 'onClick'");
    target.llSettingTutorial = Utils.castView(view, R.id.llSettingTutorial, "field 'llSettingTutorial'", LinearLayout.class);
    llSettingTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llWifiDebug and llOtgDebug have no activity field; the private references are the only
    // handles unbind has on them.
    view = Utils.findRequiredView(source, R.id.llWifiDebug, "method 'onClick'");
    llWifiDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOtgDebug, "method 'onClick'");
    llOtgDebugView = view;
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
    OpenDebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled before the listeners are removed, which is why llSettingTutorialView is held apart
    // from the activity field.
    target.llSettingTutorial = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    llSettingTutorialView.setOnClickListener(null);
    llSettingTutorialView = null;
    llWifiDebugView.setOnClickListener(null);
    llWifiDebugView = null;
    llOtgDebugView.setOnClickListener(null);
    llOtgDebugView = null;
  }
}
