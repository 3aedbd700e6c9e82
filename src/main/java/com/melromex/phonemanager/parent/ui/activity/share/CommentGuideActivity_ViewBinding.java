/*
 * Connects a CommentGuideActivity to its layout. The constructor stores ivImage in the activity
 * and sends clicks on tvCal and tvSubmit to the activity's single onClick. unbind undoes all of
 * this once.
 */
package com.melromex.phonemanager.parent.ui.activity.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class CommentGuideActivity_ViewBinding implements Unbinder {
  private CommentGuideActivity target;

  /**
   * Holds tvCal only so unbind can detach its listener, because the activity keeps no field for
   * it.
   */
  private View view7f0a0668;

  private View view7f0a07d4;

  @UiThread
  public CommentGuideActivity_ViewBinding(CommentGuideActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentGuideActivity_ViewBinding(final CommentGuideActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCal, "method 'onClick'");
    view7f0a0668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view7f0a07d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGuideActivity target = this.target;
    // A second unbind stops here instead of reaching the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    view7f0a0668.setOnClickListener(null);
    view7f0a0668 = null;
    view7f0a07d4.setOnClickListener(null);
    view7f0a07d4 = null;
  }
}
