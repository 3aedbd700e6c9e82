/*
 * Binds the activity_model_change layout: a toolbar with a back area, a title and two side
 * actions, plus two TextViews, tvOpenControl and tvOpenSelf. The inflate methods inflate the
 * layout and hand the root to bind. bind looks up each child by ID and passes the results to the
 * constructor, or throws naming the first view it cannot find.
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

public final class ModelChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  /**
   * bind passes the root itself here, so this is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvOpenControl;

  @NonNull
  public final TextView tvOpenSelf;

  public ModelChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull LinearLayout container,
      @NonNull LinearLayout llBack, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvOpenControl, @NonNull TextView tvOpenSelf) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.container = container;
    this.llBack = llBack;
    this.title = title;
    this.toolbar = toolbar;
    this.tvOpenControl = tvOpenControl;
    this.tvOpenSelf = tvOpenSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The parent only informs layout params, and attaching happens
    // below, so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_model_change, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelChangeBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that a failed lookup can report which view was missing.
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

      // Taken from the root without an ID check; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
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

      id = R.id.tvOpenControl;
      TextView tvOpenControl = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenControl == null) {
        break missingId;
      }

      id = R.id.tvOpenSelf;
      TextView tvOpenSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSelf == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root fills both rootView and container.
      return new ModelChangeBinding((LinearLayout) rootView, actionLeftIv, actionRightTv, container,
          llBack, title, toolbar, tvOpenControl, tvOpenSelf);
    }
    // For example, a missing tvOpenSelf gives a message ending in ":id/tvOpenSelf".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
