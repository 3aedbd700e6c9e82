/*
 * Connects ActivateLogoutActivity to its layout. It assigns the phone text view and routes taps on
 * the submit view to the activity's onClick; unbind reverses both steps.
 */
package com.melromex.phonemanager.parent.ui.agent.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class ActivateLogoutActivity_ViewBinding implements Unbinder {
  public ActivateLogoutActivity target;

  /**
   * Kept so that unbind can still detach the listener from the submit view after target has been
   * cleared.
   */
  public View submitView;

  @UiThread
  public ActivateLogoutActivity_ViewBinding(final ActivateLogoutActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSumbit, "method 'onClick'");
    submitView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a fast
    // double tap on submit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateLogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    // The anonymous listener captures the activity, so removing it drops that last reference held
    // through the submit view.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
