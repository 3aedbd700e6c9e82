/*
 * Holds typed references to the views of the offline permissions layout: a toolbar with back,
 * title and action views, a label image, a selection row, two text views and an included demo
 * layout. Both inflate overloads end in bind, which looks up each child by id in order and throws
 * a NullPointerException naming the first missing one. On success the constructor stores each
 * view. It copies four of them into second fields under other names. Every field is final, and a
 * returned binding has no null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ActivityPermissionsOfflineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final TextView actionRightText;

  /**
   * Taken from the root in bind rather than looked up, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLabel;

  /**
   * Second name for the ivLabel view, assigned from the same constructor argument.
   */
  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Binding of an included layout rather than a view, built by DemoLayoutBinding.bind from the
   * included root.
   */
  @NonNull
  public final DemoLayoutBinding llDemo;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Second name for the llSelect view; both fields hold one LinearLayout.
   */
  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvSub;

  /**
   * Second name for the tvSub view.
   */
  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView tvTime;

  /**
   * Second name for the tvTime view; text set through either field lands on the same TextView.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Takes one argument per distinct view; each alias field is filled from the argument of the view
   * it shares, so it needs no parameter.
   */
  public ActivityPermissionsOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIcon, @NonNull TextView actionRightText,
      @NonNull LinearLayout container, @NonNull ImageView ivLabel, @NonNull LinearLayout llBack,
      @NonNull DemoLayoutBinding llDemo, @NonNull LinearLayout llSelect, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvSub, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.actionRightText = actionRightText;
    this.container = container;
    this.ivLabel = ivLabel;
    this.labelIcon = ivLabel;
    this.llBack = llBack;
    this.llDemo = llDemo;
    this.llSelect = llSelect;
    this.selectLayout = llSelect;
    this.title = title;
    this.toolbar = toolbar;
    this.tvSub = tvSub;
    this.subText = tvSub;
    this.tvTime = tvTime;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from parent without
    // adding it; parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_permissions_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsOfflineBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, so only the first absent id
    // in this order is reported.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionRightText == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps the previous value; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDemo;
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the include and can throw for a view
      // missing there.
      DemoLayoutBinding binding_llDemo = DemoLayoutBinding.bind(llDemo);

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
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

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityPermissionsOfflineBinding((LinearLayout) rootView, actionLeftIcon,
          actionRightText, container, ivLabel, llBack, binding_llDemo, llSelect, title, toolbar,
          tvSub, tvTime);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
