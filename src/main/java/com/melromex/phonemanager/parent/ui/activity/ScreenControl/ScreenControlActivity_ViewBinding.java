/*
 * Connects the view with id title in ScreenControlActivity's layout to the activity's onClick
 * through a debounced listener, and removes that listener on unbind; no activity fields are
 * assigned.
 */
package com.melromex.phonemanager.parent.ui.activity.ScreenControl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class ScreenControlActivity_ViewBinding implements Unbinder {
  private ScreenControlActivity target;

  private View titleView;

  @UiThread
  public ScreenControlActivity_ViewBinding(ScreenControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenControlActivity_ViewBinding(final ScreenControlActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no view with this id, so binding fails early
    // rather than silently skipping the click.
    view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
    titleView = view;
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
    ScreenControlActivity target = this.target;
    // A second unbind call throws here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
