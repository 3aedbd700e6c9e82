/*
 * Binds the activity_screen_control layout, which nests a second binding under the llDemo id. bind
 * looks up thirteen views by id in a fixed order. For llDemo, it takes the found view and wraps it
 * with DemoBinding.bind, storing that binding instead of the raw view. rootContainer is the root
 * itself. The first missing view ends the lookups and throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ActivityScreenControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Typed as plain View, so any view class carrying this id in the layout is accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  /**
   * A nested binding rather than a view, built by bind from the view with the llDemo id. Views
   * inside it are reached through this object.
   */
  @NonNull
  public final DemoBinding llDemo;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final FrameLayout mFragment;

  @NonNull
  public final RadioButton rbLock;

  @NonNull
  public final RadioButton rbLockLoop;

  @NonNull
  public final RadioGroup rgLock;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Fifteen parameters map one-to-one onto fields. llDemo must already be a bound DemoBinding, not
   * a view.
   */
  public ActivityScreenControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIv, @NonNull TextView actionRightTv,
      @NonNull LinearLayout rootContainer, @NonNull View lineBottom, @NonNull LinearLayout llBack,
      @NonNull DemoBinding llDemo, @NonNull LinearLayout llPage, @NonNull LinearLayout llTag,
      @NonNull FrameLayout mFragment, @NonNull RadioButton rbLock, @NonNull RadioButton rbLockLoop,
      @NonNull RadioGroup rgLock, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.rootContainer = rootContainer;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.llDemo = llDemo;
    this.llPage = llPage;
    this.llTag = llTag;
    this.mFragment = mFragment;
    this.rbLock = rbLock;
    this.rbLockLoop = rbLockLoop;
    this.rgLock = rgLock;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the root's layout params. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      // Cast placed after two lookups, so a non-LinearLayout root throws ClassCastException only
      // once action_left_iv and action_right_tv are found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDemo;
      // Fetched as a plain View, so only its presence is checked here before it is handed on.
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws happens before
      // llPage and the later views are checked.
      DemoBinding binding_llDemo = DemoBinding.bind(llDemo);

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.mFragment;
      FrameLayout mFragment = ViewBindings.findChildViewById(rootView, id);
      if (mFragment == null) {
        break missingId;
      }

      id = R.id.rbLock;
      RadioButton rbLock = ViewBindings.findChildViewById(rootView, id);
      if (rbLock == null) {
        break missingId;
      }

      id = R.id.rbLockLoop;
      RadioButton rbLockLoop = ViewBindings.findChildViewById(rootView, id);
      if (rbLockLoop == null) {
        break missingId;
      }

      id = R.id.rgLock;
      // The two radio buttons and their group are looked up independently. Nothing here checks
      // that rbLock and rbLockLoop sit inside rgLock.
      RadioGroup rgLock = ViewBindings.findChildViewById(rootView, id);
      if (rgLock == null) {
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

      // Passes binding_llDemo, not the raw llDemo view, and casts the root again, giving the same
      // object as rootContainer.
      return new ActivityScreenControlBinding((LinearLayout) rootView, actionLeftIv, actionRightTv,
          rootContainer, lineBottom, llBack, binding_llDemo, llPage, llTag, mFragment, rbLock,
          rbLockLoop, rgLock, title, toolbar);
    }
    // For example, if rbLock is absent, the lookups stop there with id holding rbLock's id, so
    // rbLockLoop, rgLock, title and toolbar are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
