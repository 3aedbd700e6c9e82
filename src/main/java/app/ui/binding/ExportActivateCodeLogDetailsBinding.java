/*
 * Binds the activity_export_activate_code_log_details layout, a LinearLayout root holding a
 * refreshable RecyclerView. Both inflate overloads funnel into bind, which needs only two children
 * found by id. The refresh layout is exposed under two field names that point to one object.
 * Nothing else is kept, and getRoot returns the bound root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ExportActivateCodeLogDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * An alias: the constructor assigns it the same SmartRefreshLayout as mRefreshLayout, so both
   * names always refer to one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes no separate argument for refreshLayout, so it cannot diverge from mRefreshLayout.
   */
  public ExportActivateCodeLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.refreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportActivateCodeLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportActivateCodeLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the caller must give a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_export_activate_code_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportActivateCodeLogDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      return new ExportActivateCodeLogDetailsBinding((LinearLayout) rootView, llRoot, mRecyclerView,
          mRefreshLayout);
    }
    // id holds either R.id.mRecyclerView or R.id.mRefreshLayout, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
