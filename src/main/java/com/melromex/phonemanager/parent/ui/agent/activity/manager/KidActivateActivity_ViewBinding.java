/*
 * Finds the empty-state LinearLayout and the RecyclerView in a KidActivateActivity's inflated view
 * tree and writes them into the activity's fields. Unbind nulls those fields again. The
 * constructor needs the layout already inflated, and unbind works only once.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class KidActivateActivity_ViewBinding implements Unbinder {
  public KidActivateActivity target;

  @UiThread
  public KidActivateActivity_ViewBinding(KidActivateActivity target, View source) {
    this.target = target;

    target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidActivateActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotData = null;
    target.mRecyclerView = null;
  }
}
