/*
 * Gives typed access to the activity_dymaster_home layout: a LinearLayout root with ImageView,
 * LinearLayout, RecyclerView, RelativeLayout and TextView children. inflate creates the tree and
 * passes its root to bind. bind looks up eight children by id in declaration order and builds the
 * binding only when all of them are present. rootView and container refer to the same
 * LinearLayout.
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

public final class DymasterHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvShowDyTip;

  public DymasterHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull LinearLayout container, @NonNull LinearLayout llBack, @NonNull LinearLayout llData,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvPay, @NonNull TextView tvShowDyTip) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.container = container;
    this.llBack = llBack;
    this.llData = llData;
    this.mRecyclerView = mRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPay = tvPay;
    this.tvShowDyTip = tvShowDyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DymasterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so placing the returned root anywhere is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DymasterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params from
    // parent without adding it. The explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_dymaster_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DymasterHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block. Only the first missing id is
      // ever reported, even if several are absent.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // Unlike the child lookups, this step cannot report a missing id. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById searches the subtrees of the root's children, so toolbar and title are
      // found at any depth below the root, though never as the root itself.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvShowDyTip;
      TextView tvShowDyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDyTip == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and container end up as
      // the same object.
      return new DymasterHomeBinding((LinearLayout) rootView, actionLeftIv, container, llBack,
          llData, mRecyclerView, title, toolbar, tvPay, tvShowDyTip);
    }
    // Example: if tvPay is missing, id is R.id.tvPay and tvShowDyTip is never searched. The
    // exception message ends with tvPay's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
