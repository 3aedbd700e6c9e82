/*
 * Connects an AddAppActivity to its layout. The constructor looks up a query EditText, a
 * select-all TextView and two RecyclerViews by id, stores them in the activity's fields, and
 * routes clicks on the start button to the activity's onClick. unbind reverses this once, clearing
 * each field and the click listener.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class AddAppActivity_ViewBinding implements Unbinder {
  private AddAppActivity target;

  private View clickBtStart;

  @UiThread
  public AddAppActivity_ViewBinding(AddAppActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAppActivity_ViewBinding(final AddAppActivity target, View source) {
    this.target = target;

    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    target.mStudyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mStudyRecyclerView, "field 'mStudyRecyclerView'", RecyclerView.class);
    target.mVipAppRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVipAppRecyclerView, "field 'mVipAppRecyclerView'", RecyclerView.class);
    // This view is wired for clicks only and gets no field, so it is kept here for unbind to
    // reach.
    clickBtStart = Utils.findRequiredView(source, R.id.btStart, "method 'onClick'");
    clickBtStart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAppActivity target = this.target;
    // Nulling target first makes a second unbind call fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuery = null;
    target.tvSelectAll = null;
    target.mStudyRecyclerView = null;
    target.mVipAppRecyclerView = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping the
    // activity reachable.
    clickBtStart.setOnClickListener(null);
    clickBtStart = null;
  }
}
