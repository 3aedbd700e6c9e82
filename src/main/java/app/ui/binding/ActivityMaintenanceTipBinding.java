/*
 * Binds the activity_maintenance_tip layout, exposing a LinearLayout root, a toolbar, a submit
 * button, a tip image and tip text. bind checks six child views by id in order and throws, naming
 * the first one it does not find. inflate creates the tree and routes it through bind. Two fields
 * are second names for other views: btnActivationTutorial is the btSubmit button, and
 * ivMaintenance is the ivTipImg image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ActivityMaintenanceTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  /**
   * Not passed to the constructor. It holds the same Button as btSubmit, so a listener set on
   * either reaches one view.
   */
  @NonNull
  public final Button btnActivationTutorial;

  /**
   * The root view itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView ivTipImg;

  /**
   * Same ImageView as ivTipImg.
   */
  @NonNull
  public final ImageView ivMaintenance;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTip;

  /**
   * Nine parameters fill eleven fields. The two aliases are copied from btSubmit and ivTipImg.
   */
  public ActivityMaintenanceTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIv, @NonNull Button btSubmit,
      @NonNull LinearLayout rootContainer, @NonNull ImageView ivTipImg,
      @NonNull LinearLayout llBack, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.btnActivationTutorial = btSubmit;
    this.rootContainer = rootContainer;
    this.ivTipImg = ivTipImg;
    this.ivMaintenance = ivTipImg;
    this.llBack = llBack;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params because attachToRoot is false. It must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintenance_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // This cast sits between the lookups. A root that is not a LinearLayout throws
      // ClassCastException only after action_left_iv and btSubmit have been found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ivTipImg;
      ImageView ivTipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipImg == null) {
        break missingId;
      }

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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast a second time here, yielding the same object already stored as
      // rootContainer.
      return new ActivityMaintenanceTipBinding((LinearLayout) rootView, actionLeftIv, btSubmit,
          rootContainer, ivTipImg, llBack, title, toolbar, tvTip);
    }
    // For example, if title is absent, id stays at title's id and the message names it. toolbar
    // and tvTip are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
