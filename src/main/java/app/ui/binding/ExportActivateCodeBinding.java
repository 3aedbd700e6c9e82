/*
 * Connects the views of the activity_export_activate_code layout to typed, final fields so callers
 * do not have to look them up by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds nine required descendants in a fixed order and hands them, with the
 * root, to the constructor. If any one is absent, bind throws instead of returning a partly filled
 * object. The toolbar region is wrapped in its own ToolbarBinding rather than exposed as a plain
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.angmarch.views.NiceSpinner;

public final class ExportActivateCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so both fields
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Nested binding built from the custom_toolbar_white view. Views inside the toolbar are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding customToolbarWhite;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llNoneDate;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final CommonTabLayout mSlidingTabLayout;

  @NonNull
  public final NiceSpinner niceSpinner;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the given references without checking them. bind is the path that verifies every view
   * exists before calling this.
   */
  public ExportActivateCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull LinearLayout llContainer, @NonNull ToolbarBinding customToolbarWhite,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llNoneDate,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull CommonTabLayout mSlidingTabLayout,
      @NonNull NiceSpinner niceSpinner, @NonNull TextView tvEmpty, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llContainer = llContainer;
    this.customToolbarWhite = customToolbarWhite;
    this.llDate = llDate;
    this.llNoneDate = llNoneDate;
    this.mRefreshLayout = mRefreshLayout;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.niceSpinner = niceSpinner;
    this.tvEmpty = tvEmpty;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to any container.
   */
  @NonNull
  public static ExportActivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is still passed so the root's layout
    // parameters are resolved against it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_export_activate_code, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call on it
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportActivateCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id holding the
    // first missing view. For example, if llDate and tvNum are both absent, the block exits at
    // llDate and tvNum is never searched.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException. That can
      // only happen after btnSubmit has already been found.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.custom_toolbar_white;
      View customToolbarWhite = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarWhite == null) {
        break missingId;
      }
      // Passes the found toolbar view, not the root, to ToolbarBinding.bind.
      ToolbarBinding binding_customToolbarWhite = ToolbarBinding.bind(customToolbarWhite);

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llNoneDate;
      LinearLayout llNoneDate = ViewBindings.findChildViewById(rootView, id);
      if (llNoneDate == null) {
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

      id = R.id.nice_spinner;
      NiceSpinner niceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (niceSpinner == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every @NonNull field receives a non-null
      // view.
      return new ExportActivateCodeBinding((LinearLayout) rootView, btnSubmit, llContainer,
          binding_customToolbarWhite, llDate, llNoneDate, mRefreshLayout, mSlidingTabLayout,
          niceSpinner, tvEmpty, tvNum);
    }
    // getResourceName turns the stored int into its resource name, so the exception message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
