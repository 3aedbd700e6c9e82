/*
 * Binds the activity_marketing_list layout: a list screen with a toolbar, a filter bar, a total
 * line, an empty-state text and a refreshable RecyclerView. inflate builds the tree and calls
 * bind. bind casts the root, then resolves each child by id in order. Two of those children are
 * handed to nested binding classes, whose results are stored instead of raw views. Any missing
 * child ends the lookups with one NullPointerException naming the first absent id.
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

public final class MarketingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * A nested binding, not a view. It is built in bind from the child with id custom_toolbar_white.
   */
  @NonNull
  public final ToolbarBinding customToolbar;

  /**
   * A nested binding built from the child with id llFiltrate. The field name and the id differ.
   */
  @NonNull
  public final FiltrateBinding filtrate;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFiltrate;

  @NonNull
  public final TextView tvTotal;

  public MarketingListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ToolbarBinding customToolbar, @NonNull FiltrateBinding filtrate,
      @NonNull LinearLayout llTotal, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView tvEmpty,
      @NonNull TextView tvFiltrate, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.customToolbar = customToolbar;
    this.filtrate = filtrate;
    this.llTotal = llTotal;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvFiltrate = tvFiltrate;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_marketing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.custom_toolbar_white;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null here. Anything
      // it throws leaves this method directly, not through the missing-id message below.
      ToolbarBinding binding_customToolbar = ToolbarBinding.bind(customToolbar);

      id = R.id.llFiltrate;
      View llFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (llFiltrate == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the found view is wrapped, and an exception from
      // FiltrateBinding.bind propagates unchanged.
      FiltrateBinding binding_llFiltrate = FiltrateBinding.bind(llFiltrate);

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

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

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFiltrate;
      TextView tvFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltrate == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means all six direct lookups passed, and both nested
      // binds returned.
      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new MarketingListBinding((LinearLayout) rootView, llRoot, binding_customToolbar,
          binding_llFiltrate, llTotal, mRecyclerView, mRefreshLayout, tvEmpty, tvFiltrate, tvTotal);
    }
    // For example, with tvEmpty missing, id is R.id.tvEmpty and the message carries its name. The
    // nested bindings' own failures never pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
