/*
 * Gives typed, final references to the views of the activity_study_kid_score layout, whose root
 * must be a LinearLayout. inflate inflates that layout and passes the root to bind, which checks
 * each child id in order and throws for the first one not found. Callers with an already inflated
 * view can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class StudyKidScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  /**
   * Same object as rootView: taken from the cast root, not looked up, so no id check covers it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  public StudyKidScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btSubmit, @NonNull LinearLayout container, @NonNull EditText etScore,
      @NonNull LinearLayout llBack, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.container = container;
    this.etScore = etScore;
    this.llBack = llBack;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyKidScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyKidScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done below only on request; parent still lets the inflater
    // build layout params, and it must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_study_kid_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyKidScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and unchanged by a break, so the throw below names the
    // first missing id in this order. For example, a layout with action_left_iv and btSubmit but
    // no etScore is reported as missing etScore.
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

      // The cast follows two lookups, so a missing action_left_iv or btSubmit is reported before a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etScore;
      EditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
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

      // The root is cast again for rootView, so rootView and container refer to the same object.
      return new StudyKidScoreBinding((LinearLayout) rootView, actionLeftIv, btSubmit, container,
          etScore, llBack, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
