/*
 * Holds typed references to the views of the app-manager screen layout, looked up once so callers
 * need no repeated id searches. An instance comes from either inflate overload, which inflates the
 * layout and hands its root to bind, or from calling bind directly on a root already inflated from
 * that layout. bind checks twenty required children in a fixed order and throws at the first one
 * absent, so an instance built by bind never holds a null view. getRoot returns the outer
 * LinearLayout, which is also exposed as llRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class AppManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  @NonNull
  public final Button btStart;

  /**
   * Same object as rootView: bind takes both from the one root view it casts, so a change made
   * through either reference affects the same layout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDanger;

  /**
   * Built by passing the view found under id llDemo to DemoLayoutBinding.bind, so that nested
   * layout's children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final DemoLayoutBinding demoBinding;

  @NonNull
  public final LinearLayout llDisable;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llSerMoreApp;

  @NonNull
  public final LinearLayout llSyb;

  @NonNull
  public final RecyclerView mDangerRecyclerView;

  @NonNull
  public final RecyclerView mDisableRecyclerView;

  @NonNull
  public final RecyclerView mLimitRecyclerView;

  @NonNull
  public final RecyclerView mNormalRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mSybRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMoreApp;

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures each
   * argument was actually found in the layout.
   */
  public AppManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull Button btStart, @NonNull LinearLayout llRoot,
      @NonNull EditText editQuery, @NonNull LinearLayout llBack, @NonNull LinearLayout llDanger,
      @NonNull DemoLayoutBinding demoBinding, @NonNull LinearLayout llDisable,
      @NonNull LinearLayout llLimit, @NonNull LinearLayout llSerMoreApp,
      @NonNull LinearLayout llSyb, @NonNull RecyclerView mDangerRecyclerView,
      @NonNull RecyclerView mDisableRecyclerView, @NonNull RecyclerView mLimitRecyclerView,
      @NonNull RecyclerView mNormalRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView mSybRecyclerView, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvMoreApp) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.btStart = btStart;
    this.llRoot = llRoot;
    this.editQuery = editQuery;
    this.llBack = llBack;
    this.llDanger = llDanger;
    this.demoBinding = demoBinding;
    this.llDisable = llDisable;
    this.llLimit = llLimit;
    this.llSerMoreApp = llSerMoreApp;
    this.llSyb = llSyb;
    this.mDangerRecyclerView = mDangerRecyclerView;
    this.mDisableRecyclerView = mDisableRecyclerView;
    this.mLimitRecyclerView = mLimitRecyclerView;
    this.mNormalRecyclerView = mNormalRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mSybRecyclerView = mSybRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvMoreApp = tvMoreApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, so the inflated root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // parent instead of the new root, and bind would then search and cast the wrong view; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the failing view's
    // id, so the code after the block can name it; the only way to return from inside the block is
    // to pass every check.
    missingId: {
      id = R.id.action_left_iv;
      // findChildViewById searches only inside the root's children, never the root itself, and
      // returns null when the root is not a ViewGroup; in that case this first check fails and
      // action_left_iv is reported. A view found under the id but of another type throws
      // ClassCastException at this assignment rather than the missing-view error.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      id = R.id.btStart;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so it is taken by cast; a ViewGroup root of
      // another class throws ClassCastException here, after the three lookups above have passed.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.edit_query;
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDanger;
      LinearLayout llDanger = ViewBindings.findChildViewById(rootView, id);
      if (llDanger == null) {
        break missingId;
      }

      id = R.id.llDemo;
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // Reached only after the null check, so DemoLayoutBinding.bind always receives a view; any
      // exception it throws passes straight out of this method.
      DemoLayoutBinding demoBinding = DemoLayoutBinding.bind(llDemo);

      id = R.id.llDisable;
      LinearLayout llDisable = ViewBindings.findChildViewById(rootView, id);
      if (llDisable == null) {
        break missingId;
      }

      id = R.id.llLimit;
      LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.llSerMoreApp;
      LinearLayout llSerMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (llSerMoreApp == null) {
        break missingId;
      }

      id = R.id.llSyb;
      LinearLayout llSyb = ViewBindings.findChildViewById(rootView, id);
      if (llSyb == null) {
        break missingId;
      }

      id = R.id.mDangerRecyclerView;
      RecyclerView mDangerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mDangerRecyclerView == null) {
        break missingId;
      }

      id = R.id.mDisableRecyclerView;
      RecyclerView mDisableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mDisableRecyclerView == null) {
        break missingId;
      }

      id = R.id.mLimitRecyclerView;
      RecyclerView mLimitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mLimitRecyclerView == null) {
        break missingId;
      }

      id = R.id.mNormalRecyclerView;
      RecyclerView mNormalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mNormalRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mSybRecyclerView;
      RecyclerView mSybRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mSybRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMoreApp;
      TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; it is the same object already
      // held in llRoot.
      return new AppManagerBinding((LinearLayout) rootView, actionLeftIv, actionRightTv, btStart,
          llRoot, editQuery, llBack, llDanger, demoBinding, llDisable, llLimit, llSerMoreApp, llSyb,
          mDangerRecyclerView, mDisableRecyclerView, mLimitRecyclerView, mNormalRecyclerView,
          mRefreshLayout, mSybRecyclerView, title, toolbar, tvMoreApp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if only tvMoreApp
    // were missing the message would end in id/tvMoreApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
