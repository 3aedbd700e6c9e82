/*
 * Wraps the account-list screen layout in an object holding typed references to its toolbar, list,
 * refresh container and two text views, so callers look each view up once. Both inflate overloads
 * end in bind. bind resolves every view by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. The root must be a
 * LinearLayout, and the constructor assigns each field once.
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

public final class AgentAccountListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding that ToolbarBinding.bind builds from the view with id custom_toolbar_white. Any
   * exception from that call propagates out of bind unchanged.
   */
  @NonNull
  public final ToolbarBinding customToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView totalText;

  public AgentAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ToolbarBinding customToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView emptyText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.customToolbar = customToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false defers
    // attaching to the addView below. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_agent_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentAccountListBinding bind(@NonNull View rootView) {
    // Every lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.custom_toolbar_white;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_customToolbar = ToolbarBinding.bind(customToolbar);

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

      id = R.id.tvEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new AgentAccountListBinding((LinearLayout) rootView, contentLayout,
          binding_customToolbar, recyclerView, refreshLayout, emptyText, totalText);
    }
    // Reached only through a break. For example, if tvTotal is absent, the message ends with the
    // full resource name of tvTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
