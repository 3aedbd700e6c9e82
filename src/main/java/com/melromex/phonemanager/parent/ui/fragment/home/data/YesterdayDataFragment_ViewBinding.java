/*
 * Assigns the three views YesterdayDataFragment relies on by looking them up in the given root
 * view, and releases them again in unbind. Construction belongs on the UI thread once the layout
 * is inflated. A second unbind call throws IllegalStateException, because the first one clears
 * target.
 */
package com.melromex.phonemanager.parent.ui.fragment.home.data;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;

public class YesterdayDataFragment_ViewBinding implements Unbinder {
  public YesterdayDataFragment target;

  @UiThread
  public YesterdayDataFragment_ViewBinding(YesterdayDataFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, naming the field in quotes.
    target.llNotApps = Utils.findRequiredViewAsType(source, R.id.llNotApps, "field 'llNotApps'", LinearLayout.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
    target.mRecyclerViewApp = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewApp, "field 'mRecyclerViewApp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YesterdayDataFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotApps = null;
    target.mSlidingTabLayout = null;
    target.mRecyclerViewApp = null;
  }
}
