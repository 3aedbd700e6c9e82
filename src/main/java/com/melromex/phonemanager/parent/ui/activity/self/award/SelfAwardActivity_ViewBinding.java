/*
 * Binds a SelfAwardActivity's single CommonTabLayout field to the view with id
 * R.id.mSlidingTabLayout and clears it again in unbind(). No click handlers are attached.
 */
package com.melromex.phonemanager.parent.ui.activity.self.award;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;

public class SelfAwardActivity_ViewBinding implements Unbinder {
  private SelfAwardActivity target;

  /**
   * The search root is the window's decor view, so the activity's content must already be set or
   * the required lookup fails.
   */
  @UiThread
  public SelfAwardActivity_ViewBinding(SelfAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfAwardActivity_ViewBinding(SelfAwardActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
  }
}
