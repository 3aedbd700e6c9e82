/*
 * Binds the activity_dymaster_log layout. inflate builds the tree, and bind locates six child
 * views by id, failing on the first one that is missing. Some views are exposed under two field
 * names that hold the same object: rootContainer is the root itself, refreshLayout mirrors
 * mRefreshLayout, and rvSubject mirrors mSubjectRecyclerView. Code using either name therefore
 * acts on the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDymasterLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. The constructor takes it as a separate parameter, but bind passes the
   * root for both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Not a constructor parameter. It is assigned the mRefreshLayout instance, so anything set
   * through either field lands on one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView mSubjectRecyclerView;

  /**
   * Alias of mSubjectRecyclerView, set from the same constructor argument.
   */
  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * Takes eight views but fills ten fields, deriving the two aliases from its own arguments.
   */
  public ActivityDymasterLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull ImageView ivNotData,
      @NonNull LinearLayout llNotData, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView mSubjectRecyclerView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivNotData = ivNotData;
    this.llNotData = llNotData;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.refreshLayout = mRefreshLayout;
    this.mSubjectRecyclerView = mSubjectRecyclerView;
    this.rvMain = rvMain;
    this.rvSubject = mSubjectRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDymasterLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDymasterLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attachToRoot is false. Attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dymaster_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDymasterLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout rootContainer = (LinearLayout) rootView;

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

      id = R.id.mSubjectRecyclerView;
      RecyclerView mSubjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mSubjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned views. rootView is cast again here, giving
      // the same object as rootContainer.
      return new ActivityDymasterLogBinding((LinearLayout) rootView, rootContainer, ivNotData,
          llNotData, mRecyclerView, mRefreshLayout, mSubjectRecyclerView, rvMain);
    }
    // For example, if mRefreshLayout is absent, id still holds its id and the message names it.
    // Later views such as mSubjectRecyclerView and rvMain are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
