/*
 * Binds the update kid type layout: a toolbar with left icon, right text and title, two
 * LinearLayout containers and four status or choice TextViews. inflate builds the tree from
 * activity_update_kid_type and passes it to bind. bind resolves every required child by id in a
 * fixed order and returns a fully populated binding, or throws at the first id it cannot find.
 * rootView and container hold the same root, and no field is ever reassigned after construction.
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

public final class UpdateKidTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final TextView actionRightText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvChoosed;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotChoosed;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor does no checks of its own. Only bind ensures that each field is a non-null
   * view from the same tree.
   */
  public UpdateKidTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull TextView actionRightText, @NonNull LinearLayout container,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBg, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvChoosed, @NonNull TextView tvNext,
      @NonNull TextView tvNotChoosed, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.actionRightText = actionRightText;
    this.container = container;
    this.llBack = llBack;
    this.llBg = llBg;
    this.title = title;
    this.toolbar = toolbar;
    this.tvChoosed = tvChoosed;
    this.tvNext = tvNext;
    this.tvNotChoosed = tvNotChoosed;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateKidTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateKidTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment and then calling addView keeps the inflated root as what bind
    // receives. A null parent combined with a true attachToParent fails at addView.
    View root = inflater.inflate(R.layout.activity_update_kid_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateKidTypeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block; its id is then reported by resource name.
    int id;
    missingId: {
      // The lookup uses R.id.action_left_iv even though the field is actionLeftIcon. The id, not
      // the field name, decides which view is found.
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      // The same applies here: R.id.action_right_tv is bound to actionRightText.
      id = R.id.action_right_tv;
      TextView actionRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionRightText == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout. A root of another type fails here with a
      // ClassCastException instead of the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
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

      id = R.id.tvChoosed;
      TextView tvChoosed = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosed == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNotChoosed;
      TextView tvNotChoosed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChoosed == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Six arguments are TextViews, so swapping any two still compiles and points fields at the
      // wrong views. The order must follow the constructor's parameter list.
      return new UpdateKidTypeBinding((LinearLayout) rootView, actionLeftIcon, actionRightText,
          container, llBack, llBg, title, toolbar, tvChoosed, tvNext, tvNotChoosed, tvStatus);
    }
    // id holds the id whose lookup came back null. For example, if everything through tvNext is
    // found but tvNotChoosed is absent, id is R.id.tvNotChoosed and the message ends with
    // id/tvNotChoosed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
