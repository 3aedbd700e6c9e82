/*
 * Binds the activity_app_manager_new layout. inflate builds the layout and hands its root to bind,
 * which resolves eleven child ids in a fixed order and then builds the binding, or throws naming
 * the first id it cannot find. The root LinearLayout is stored as both rootView and container.
 * Several views are also stored under a second alias field that points at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppManagerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Differs from checkbox only in letter case. Both hold the one view found under R.id.checkbox.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * The root itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final EditText queryEdit;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTabLayout mSlidingTabLayout;

  @NonNull
  public final CommonTabLayout slidingTabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Fills each alias pair from a single argument, so the two names of a pair never hold different
   * views.
   */
  public AppManagerBinding2(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btSubmit, @NonNull CheckBox checkbox, @NonNull LinearLayout container,
      @NonNull EditText editQuery, @NonNull LinearLayout llBack, @NonNull LinearLayout llText,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull CommonTabLayout mSlidingTabLayout, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.submitButton = btSubmit;
    this.checkbox = checkbox;
    this.checkBox = checkbox;
    this.container = container;
    this.editQuery = editQuery;
    this.queryEdit = editQuery;
    this.llBack = llBack;
    this.llText = llText;
    this.mRecyclerView = mRecyclerView;
    this.recyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.refreshLayout = mRefreshLayout;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.slidingTabLayout = mSlidingTabLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppManagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppManagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root rather than parent. Passing true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_app_manager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppManagerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing, because the first
      // failure in this sequence wins.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException only after the first three ids have been found.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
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

      id = R.id.mSlidingTabLayout;
      CommonTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingTabLayout == null) {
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

      // rootView is cast again for the root field, so it is the same object as container.
      return new AppManagerBinding2((LinearLayout) rootView, actionLeftIv, btSubmit, checkbox,
          container, editQuery, llBack, llText, mRecyclerView, mRefreshLayout, mSlidingTabLayout,
          title, toolbar);
    }
    // Reached only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
