/*
 * Binds the activity_recommend_log layout: a LinearLayout root that also serves as container, with
 * a LinearLayout and an ImageView under NotData ids, a CheckBox, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes the root to bind. bind finds the five
 * children by id in order and stops at the first missing one. All fields are final and assigned
 * once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecommendLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  public RecommendLogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivNotData, @NonNull LinearLayout llNotData, @NonNull CheckBox mCheckBox,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.ivNotData = ivNotData;
    this.llNotData = llNotData;
    this.mCheckBox = mCheckBox;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no layout params from its XML and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the flag is honoured only by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken before any lookup, so a root of the wrong type throws ClassCastException
      // rather than reaching the missing-id report.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivNotData;
      ImageView ivNotData = ViewBindings.findChildViewById(rootView, id);
      if (ivNotData == null) {
        break missingId;
      }

      id = R.id.llNotData;
      LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches descendants of the root's children. mRecyclerView therefore
      // does not need to be a direct child of the root and can sit inside mRefreshLayout.
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // container and rootView are both the cast root, so they refer to the same object.
      return new RecommendLogBinding((LinearLayout) rootView, container, ivNotData, llNotData,
          mCheckBox, mRecyclerView, mRefreshLayout);
    }
    // Turns the numeric id into its package:type/name form. For example, a missing llNotData
    // yields a message ending in id/llNotData, and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
