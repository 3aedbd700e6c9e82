/*
 * Wraps a LinearLayout root and the RecyclerView found under it by R.id.mRecyclerViewChart; bind
 * is the only factory here, and it fails fast when that view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView chartRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  public ChartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chartRecycler) {
    this.rootView = rootView;
    this.chartRecycler = chartRecycler;
    // recyclerView and chartRecycler hold the same instance, so either name reaches one view.
    this.recyclerView = chartRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartBinding bind(@NonNull View rootView) {
    int id = R.id.mRecyclerViewChart;
    RecyclerView chartRecycler = ViewBindings.findChildViewById(rootView, id);
    if (chartRecycler == null) {
      // getResourceName puts the package:type/name text of the missing ID in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ChartBinding((LinearLayout) rootView, chartRecycler);
  }
}
