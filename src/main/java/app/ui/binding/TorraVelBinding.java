/*
 * Holds direct references to the views of the fragment_kid_event layout, including a
 * SmartRefreshLayout. inflate builds the tree and bind resolves four required children by id,
 * throwing at the first one missing. Each of those four views is also exposed under a second field
 * name, and container is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TorraVelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llHasEvent;

  /**
   * Alias of llHasEvent: the constructor assigns one argument to both fields, as it does for
   * dataRecyclerView, refreshLayout and noEventText.
   */
  @NonNull
  public final LinearLayout hasEventLayout;

  @NonNull
  public final RecyclerView mRecyclerViewData;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoEvent;

  @NonNull
  public final TextView noEventText;

  /**
   * Six arguments fill ten fields: the last four arguments are each stored twice.
   */
  public TorraVelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout llHasEvent, @NonNull RecyclerView mRecyclerViewData,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView tvNoEvent) {
    this.rootView = rootView;
    this.container = container;
    this.llHasEvent = llHasEvent;
    this.hasEventLayout = llHasEvent;
    this.mRecyclerViewData = mRecyclerViewData;
    this.dataRecyclerView = mRecyclerViewData;
    this.mRefreshLayout = mRefreshLayout;
    this.refreshLayout = mRefreshLayout;
    this.tvNoEvent = tvNoEvent;
    this.noEventText = tvNoEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorraVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_kid_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorraVelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every id is present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llHasEvent;
      LinearLayout llHasEvent = ViewBindings.findChildViewById(rootView, id);
      if (llHasEvent == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewData;
      RecyclerView mRecyclerViewData = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewData == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoEvent;
      TextView tvNoEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEvent == null) {
        break missingId;
      }

      return new TorraVelBinding((LinearLayout) rootView, container, llHasEvent, mRecyclerViewData,
          mRefreshLayout, tvNoEvent);
    }
    // id holds the first id whose lookup returned null; for example, if both mRefreshLayout and
    // tvNoEvent are absent, only mRefreshLayout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
