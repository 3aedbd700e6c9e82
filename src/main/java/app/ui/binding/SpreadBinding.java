/*
 * Gives typed, final references to the views of the spread layout: a list inside a refresh layout
 * plus several text views. inflate builds the layout and hands its root to bind, which finds each
 * required child by ID in a set order and only then builds the binding. A missing child ends the
 * lookups at once with a NullPointerException that names its ID, so no half-filled binding is ever
 * returned.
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

public final class SpreadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView downloadExl;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView showQrcode;

  @NonNull
  public final TextView tvListTip;

  @NonNull
  public final TextView tvMonthTotalAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalPayNum;

  @NonNull
  public final TextView tvTotalRegisterNum;

  public SpreadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRoot,
      @NonNull TextView downloadExl, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView showQrcode,
      @NonNull TextView tvListTip, @NonNull TextView tvMonthTotalAmount,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalPayNum,
      @NonNull TextView tvTotalRegisterNum) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.downloadExl = downloadExl;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.showQrcode = showQrcode;
    this.tvListTip = tvListTip;
    this.tvMonthTotalAmount = tvMonthTotalAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPayNum = tvTotalPayNum;
    this.tvTotalRegisterNum = tvTotalRegisterNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself; any attaching is
    // done by the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this label to the error path after the block; id is assigned
    // just before each lookup, so at that point it names the view that was not found.
    missingId: {
      // Cast before the lookups, so a root of another class throws ClassCastException before any
      // child is checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.downloadExl;
      TextView downloadExl = ViewBindings.findChildViewById(rootView, id);
      if (downloadExl == null) {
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

      id = R.id.showQrcode;
      TextView showQrcode = ViewBindings.findChildViewById(rootView, id);
      if (showQrcode == null) {
        break missingId;
      }

      id = R.id.tvListTip;
      TextView tvListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvListTip == null) {
        break missingId;
      }

      id = R.id.tvMonthTotalAmount;
      TextView tvMonthTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPayNum;
      TextView tvTotalPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayNum == null) {
        break missingId;
      }

      id = R.id.tvTotalRegisterNum;
      TextView tvTotalRegisterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRegisterNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups find their view; the argument order must match the
      // constructor's parameter order, since several parameters share the TextView type and a swap
      // would still compile.
      return new SpreadBinding((LinearLayout) rootView, contentRoot, downloadExl, mRecyclerView,
          mRefreshLayout, showQrcode, tvListTip, tvMonthTotalAmount, tvTotalAmount, tvTotalPayNum,
          tvTotalRegisterNum);
    }
    // Only the first missing ID is reported: if both downloadExl and tvListTip were absent, the
    // loop stops at downloadExl and its full resource name from getResourceName goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
