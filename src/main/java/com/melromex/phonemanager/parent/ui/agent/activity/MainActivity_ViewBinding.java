/*
 * Assigns MainActivity's tab bar, a CommonTabLayout, and its FrameLayout container from the layout
 * by id. unbind nulls both fields so the activity drops its references to them.
 */
package com.melromex.phonemanager.parent.ui.agent.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.mFragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind works only once; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mFragment = null;
  }
}
