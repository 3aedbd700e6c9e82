/*
 * Binds a SelfSportActivity to its layout. The constructor fills the activity's ivSelfBg and
 * mRecyclerView fields by id and sends clicks on the tvSubmit view to the activity's
 * onClick(View). unbind() reverses each step and throws if called twice.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfSportActivity_ViewBinding implements Unbinder {
  private SelfSportActivity target;

  private View tvSubmitView;

  @UiThread
  public SelfSportActivity_ViewBinding(SelfSportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfSportActivity_ViewBinding(final SelfSportActivity target, View source) {
    this.target = target;

    View view;
    target.ivSelfBg = Utils.findRequiredViewAsType(source, R.id.ivSelfBg, "field 'ivSelfBg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Only the listener is needed for this view, so it is not stored on the activity; the private
    // copy lets unbind() detach it.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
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
    SelfSportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelfBg = null;
    target.mRecyclerView = null;

    // Removing the listener drops the view's link to the activity, which the anonymous listener
    // captured.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
