/*
 * Wraps the view tree of activity_agent_brokerage, keeping one final reference to the LinearLayout
 * root and to each of twelve required views, so callers read views from fields instead of
 * repeating lookups. Both inflate overloads build the tree and pass it to bind. bind resolves
 * every view by id in a fixed order and either constructs the binding or throws. No field can
 * change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AgentBrokerageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchTimeText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView timeTypeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Parameters are grouped by view type and do not follow field order, so arguments must match
   * this signature position by position, as the call in bind does.
   */
  public AgentBrokerageBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout backLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbar,
      @NonNull TextView balanceText, @NonNull TextView emptyText,
      @NonNull TextView searchTimeText, @NonNull TextView submitText,
      @NonNull TextView timeTypeText) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.balanceText = balanceText;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.backLayout = backLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchTimeText = searchTimeText;
    this.submitText = submitText;
    this.timeTypeText = timeTypeText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentBrokerageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentBrokerageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Passing parent still lets the inflater create matching layout
    // params, and attaching by hand below keeps root as the inflated view, because inflate returns
    // the parent itself when told to attach.
    View root = inflater.inflate(R.layout.activity_agent_brokerage, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentBrokerageBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // with tvBalance absent, the first seven lookups succeed and the message names tvBalance.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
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

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvSearchTime;
      TextView searchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (searchTimeText == null) {
        break missingId;
      }

      id = R.id.tvSumbit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvTimeType;
      TextView timeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeText == null) {
        break missingId;
      }

      // Only reached when all twelve lookups return non-null.
      return new AgentBrokerageBinding((LinearLayout) rootView, actionLeftIcon, contentLayout,
          backLayout, recyclerView, refreshLayout, titleText, toolbar, balanceText, emptyText,
          searchTimeText, submitText, timeTypeText);
    }
    // getResourceName gives the full package:type/entry name, which is clearer than the raw
    // integer. An id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
