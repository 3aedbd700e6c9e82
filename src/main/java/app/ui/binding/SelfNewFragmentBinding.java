/*
 * Binds the fragment_self_new layout: a LinearLayout root, a nested SelfInfoBinding for the view
 * with id layout_home_self_new, and a SmartRefreshLayout. Only the three-argument inflate is
 * offered, so callers must supply the container and the attach flag. It delegates to bind, which
 * fails fast, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SelfNewFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Built by passing the found view to SelfInfoBinding.bind, so its inner work runs before
   * mRefreshLayout is checked.
   */
  @NonNull
  public final SelfInfoBinding homeSelfNew;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SelfNewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SelfInfoBinding homeSelfNew,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.homeSelfNew = homeSelfNew;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_new, parent, false);
    // If parent is null and attachToParent is true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfNewFragmentBinding bind(@NonNull View rootView) {
    // Every lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // contentLayout is the root itself. The cast runs first, so a wrong root type fails before
      // any id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.layout_home_self_new;
      View homeSelfNew = ViewBindings.findChildViewById(rootView, id);
      if (homeSelfNew == null) {
        break missingId;
      }
      SelfInfoBinding binding_homeSelfNew = SelfInfoBinding.bind(homeSelfNew);

      id = R.id.mRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new SelfNewFragmentBinding((LinearLayout) rootView, contentLayout, binding_homeSelfNew,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
