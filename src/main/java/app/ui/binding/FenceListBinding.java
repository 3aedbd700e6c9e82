/*
 * Holds typed references to the views of the activity_fence_list layout. Both inflate overloads
 * delegate to bind, which resolves each required child by id and throws on the first one that is
 * absent. The root LinearLayout doubles as container.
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

public final class FenceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddFence;

  @NonNull
  public final TextView tvNoMsg;

  public FenceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAddFence,
      @NonNull TextView tvNoMsg) {
    this.rootView = rootView;
    this.container = container;
    this.llBtn = llBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAddFence = tvAddFence;
    this.tvNoMsg = tvNoMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value while the parent only supplies layout
    // params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_fence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceListBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Control reaches the throw below only through a break from a failed lookup. A full pass
    // returns the built binding.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any id is checked, and id is still unset at that point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Checked after mRefreshLayout: if both are absent, the message names mRefreshLayout,
      // because the first break wins.
      id = R.id.tvAddFence;
      TextView tvAddFence = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFence == null) {
        break missingId;
      }

      id = R.id.tvNoMsg;
      TextView tvNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMsg == null) {
        break missingId;
      }

      return new FenceListBinding((LinearLayout) rootView, container, llBtn, recyclerView,
          refreshLayout, tvAddFence, tvNoMsg);
    }
    // id still holds the failed lookup, so getResourceName yields its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
