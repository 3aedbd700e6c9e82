/*
 * Binds the activity_pre_authotization layout into final fields: an included toolbar, a
 * RecyclerView, a SmartRefreshLayout, a CommonTabLayout, several LinearLayouts and many TextViews.
 * inflate creates the tree and passes it to bind. bind first reuses the root as rootLayout, then
 * resolves twenty children by id; one of these is the included toolbar, which is wrapped in its
 * own ToolbarBinding. The result is a complete instance, or an exception naming the first id that
 * was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PreAuthorizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds a nested binding instead of a view, so toolbar children are reached through
   * ToolbarBinding's fields.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llActCount;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDownTime;

  @NonNull
  public final LinearLayout llNotActCount;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llNumber;

  /**
   * Found by id like every other child; nothing in this binding configures it.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as the SmartRefreshLayout class from its library, so bind fails with ClassCastException
   * if the view under this id is another type.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Typed as the CommonTabLayout class from its library; its tabs are not set up here.
   */
  @NonNull
  public final CommonTabLayout mSlidingTabLayout;

  @NonNull
  public final TextView tvActCount;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCodeNum;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNotActCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores every argument unchanged; it relies on bind having already checked that each one
   * exists.
   */
  public PreAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ToolbarBinding includeToolbar,
      @NonNull ImageView ivCode, @NonNull LinearLayout llActCount, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDownTime, @NonNull LinearLayout llNotActCount,
      @NonNull LinearLayout llNotData, @NonNull LinearLayout llNumber,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull CommonTabLayout mSlidingTabLayout, @NonNull TextView tvActCount,
      @NonNull TextView tvAllCount, @NonNull TextView tvCodeNum, @NonNull TextView tvDays,
      @NonNull TextView tvMin, @NonNull TextView tvNotActCount, @NonNull TextView tvNum,
      @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.includeToolbar = includeToolbar;
    this.ivCode = ivCode;
    this.llActCount = llActCount;
    this.llDate = llDate;
    this.llDownTime = llDownTime;
    this.llNotActCount = llNotActCount;
    this.llNotData = llNotData;
    this.llNumber = llNumber;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.tvActCount = tvActCount;
    this.tvAllCount = tvAllCount;
    this.tvCodeNum = tvCodeNum;
    this.tvDays = tvDays;
    this.tvMin = tvMin;
    this.tvNotActCount = tvNotActCount;
    this.tvNum = tvNum;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no parent-derived layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind then
    // requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.activity_pre_authotization, parent, false);
    if (attachToParent) {
      // Attaching comes before bind, so a missing view still throws after root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreAuthorizationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The root cast comes before any id is assigned. This is possible only because the cast cannot
    // break out of the block; every break follows an id assignment, so id is always set when read
    // below.
    missingId: {
      // A non-LinearLayout root throws ClassCastException here, before any child lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.includeToolbar;
      // Kept as a plain View because only its subtree is needed for the nested binding.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's children now, so its exception, if any,
      // surfaces before ivCode and the later ids are checked.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llActCount;
      LinearLayout llActCount = ViewBindings.findChildViewById(rootView, id);
      if (llActCount == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llDownTime;
      LinearLayout llDownTime = ViewBindings.findChildViewById(rootView, id);
      if (llDownTime == null) {
        break missingId;
      }

      id = R.id.llNotActCount;
      LinearLayout llNotActCount = ViewBindings.findChildViewById(rootView, id);
      if (llNotActCount == null) {
        break missingId;
      }

      id = R.id.llNotData;
      LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      // Each lookup below follows the same pattern: store the id, search the descendants, and
      // break on null.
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

      id = R.id.tvActCount;
      TextView tvActCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActCount == null) {
        break missingId;
      }

      id = R.id.tvAllCount;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tvCodeNum;
      TextView tvCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeNum == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvNotActCount;
      TextView tvNotActCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotActCount == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView and rootLayout end up referring
      // to one object.
      return new PreAuthorizationBinding((LinearLayout) rootView, rootLayout, binding_includeToolbar,
          ivCode, llActCount, llDate, llDownTime, llNotActCount, llNotData, llNumber, mRecyclerView,
          mRefreshLayout, mSlidingTabLayout, tvActCount, tvAllCount, tvCodeNum, tvDays, tvMin,
          tvNotActCount, tvNum, tvSecond, tvTitle);
    }
    // id still holds the lookup that returned null. For example, if tvTitle is the only absent
    // view, id is R.id.tvTitle and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
