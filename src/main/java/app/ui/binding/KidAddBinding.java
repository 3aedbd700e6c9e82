/*
 * Wraps the activity_kid_add view tree. It holds the LinearLayout root and sixteen further view
 * fields: an EditText, two ImageView checks, RelativeLayouts, TextViews and toolbar views. Both
 * inflate overloads build the tree and pass it to bind. bind resolves each view by id in a fixed
 * order and either constructs the binding or throws on the first absent id. The root is reused as
 * contentLayout instead of being looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class KidAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final TextView actionRightText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText kidNameEdit;

  @NonNull
  public final ImageView addKidCheck1;

  @NonNull
  public final ImageView addKidCheck2;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final RelativeLayout boyLayout;

  @NonNull
  public final TextView boyText;

  @NonNull
  public final RelativeLayout girlLayout;

  @NonNull
  public final TextView girlText;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final TextView nextAddText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Parameters follow bind's lookup order rather than field declaration order. A swapped pair of
   * same-typed arguments, such as boyText and girlText, would still compile and bind the wrong
   * views.
   */
  public KidAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull TextView actionRightText, @NonNull LinearLayout contentLayout,
      @NonNull EditText kidNameEdit, @NonNull ImageView addKidCheck1,
      @NonNull ImageView addKidCheck2, @NonNull LinearLayout backLayout,
      @NonNull RelativeLayout boyLayout, @NonNull RelativeLayout girlLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbar,
      @NonNull TextView birthdayText, @NonNull TextView boyText, @NonNull TextView girlText,
      @NonNull TextView identityText, @NonNull TextView nextAddText) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.actionRightText = actionRightText;
    this.contentLayout = contentLayout;
    this.kidNameEdit = kidNameEdit;
    this.addKidCheck1 = addKidCheck1;
    this.addKidCheck2 = addKidCheck2;
    this.backLayout = backLayout;
    this.birthdayText = birthdayText;
    this.boyLayout = boyLayout;
    this.boyText = boyText;
    this.girlLayout = girlLayout;
    this.girlText = girlText;
    this.identityText = identityText;
    this.nextAddText = nextAddText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent still yields matching layout params, and the
    // manual addView below keeps root as the inflated view rather than the parent that an
    // attaching inflate returns.
    View root = inflater.inflate(R.layout.activity_kid_add, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Each step stores id before its lookup, so on a break id is the one that failed. For example,
    // with tvGirl missing, twelve lookups succeed and the exception names tvGirl.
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

      // No lookup here: the root itself is the content layout. The cast throws ClassCastException
      // if the root is another type, after only the first two lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.edKidName;
      EditText kidNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (kidNameEdit == null) {
        break missingId;
      }

      id = R.id.ivAddKidCheck1;
      ImageView addKidCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (addKidCheck1 == null) {
        break missingId;
      }

      id = R.id.ivAddKidCheck2;
      ImageView addKidCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (addKidCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.reBoy;
      RelativeLayout boyLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyLayout == null) {
        break missingId;
      }

      id = R.id.reGirl;
      RelativeLayout girlLayout = ViewBindings.findChildViewById(rootView, id);
      if (girlLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tvBoy;
      TextView boyText = ViewBindings.findChildViewById(rootView, id);
      if (boyText == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      TextView girlText = ViewBindings.findChildViewById(rootView, id);
      if (girlText == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.tvNextAdd;
      TextView nextAddText = ViewBindings.findChildViewById(rootView, id);
      if (nextAddText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null.
      return new KidAddBinding((LinearLayout) rootView, actionLeftIcon, actionRightText,
          contentLayout, kidNameEdit, addKidCheck1, addKidCheck2, backLayout, boyLayout,
          girlLayout, titleText, toolbar, birthdayText, boyText, girlText, identityText,
          nextAddText);
    }
    // Turns the int id into its package:type/entry resource name for the message. getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
