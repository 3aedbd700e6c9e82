/*
 * Gives typed access to a layout with a toolbar and back control, a submit button, a sleep check
 * box and three numbered groups of views, where each group has a RelativeLayout row, a CheckBox, a
 * LinearLayout and a TextView. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order and passes the results, with the root, to
 * the constructor. The root LinearLayout is stored twice, as rootView and as llParent. One missing
 * child makes bind throw, so a binding returned by bind never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class StudyUpdateControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  /**
   * Typed Button, so a view of another type under btSubmit fails with a ClassCastException at the
   * lookup rather than with the missing-id error.
   */
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cbSleep;

  @NonNull
  public final CheckBox cbTime1;

  @NonNull
  public final CheckBox cbTime2;

  @NonNull
  public final CheckBox cbTime3;

  /**
   * Holds the same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCompleteStudyTime;

  @NonNull
  public final LinearLayout llCompleteStudyTime2;

  @NonNull
  public final LinearLayout llCompleteStudyTime3;

  @NonNull
  public final LinearLayout llControlTime;

  @NonNull
  public final LinearLayout llSleep;

  /**
   * Named with ll but typed RelativeLayout, as are llTime2 and llTime3, so treating these as
   * LinearLayout would throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTime1;

  @NonNull
  public final RelativeLayout llTime2;

  @NonNull
  public final RelativeLayout llTime3;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvChoosed;

  @NonNull
  public final TextView tvCompleteStudyTime;

  @NonNull
  public final TextView tvCompleteStudyTime2;

  @NonNull
  public final TextView tvCompleteStudyTime3;

  @NonNull
  public final TextView tvNotChoosed;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTimeTip2;

  /**
   * Stores each argument as given without checks; the argument order here has to match the order
   * bind passes them, since many share a type and a swap would still compile.
   */
  public StudyUpdateControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btSubmit, @NonNull CheckBox cbSleep, @NonNull CheckBox cbTime1,
      @NonNull CheckBox cbTime2, @NonNull CheckBox cbTime3, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llCompleteStudyTime,
      @NonNull LinearLayout llCompleteStudyTime2, @NonNull LinearLayout llCompleteStudyTime3,
      @NonNull LinearLayout llControlTime, @NonNull LinearLayout llSleep,
      @NonNull RelativeLayout llTime1, @NonNull RelativeLayout llTime2,
      @NonNull RelativeLayout llTime3, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvChoosed, @NonNull TextView tvCompleteStudyTime,
      @NonNull TextView tvCompleteStudyTime2, @NonNull TextView tvCompleteStudyTime3,
      @NonNull TextView tvNotChoosed, @NonNull TextView tvTimeTip, @NonNull TextView tvTimeTip2) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.cbSleep = cbSleep;
    this.cbTime1 = cbTime1;
    this.cbTime2 = cbTime2;
    this.cbTime3 = cbTime3;
    this.llParent = llParent;
    this.llBack = llBack;
    this.llCompleteStudyTime = llCompleteStudyTime;
    this.llCompleteStudyTime2 = llCompleteStudyTime2;
    this.llCompleteStudyTime3 = llCompleteStudyTime3;
    this.llControlTime = llControlTime;
    this.llSleep = llSleep;
    this.llTime1 = llTime1;
    this.llTime2 = llTime2;
    this.llTime3 = llTime3;
    this.title = title;
    this.toolbar = toolbar;
    this.tvChoosed = tvChoosed;
    this.tvCompleteStudyTime = tvCompleteStudyTime;
    this.tvCompleteStudyTime2 = tvCompleteStudyTime2;
    this.tvCompleteStudyTime3 = tvCompleteStudyTime3;
    this.tvNotChoosed = tvNotChoosed;
    this.tvTimeTip = tvTimeTip;
    this.tvTimeTip2 = tvTimeTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyUpdateControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyUpdateControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind gets the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_study_update_control, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyUpdateControlBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check breaks out with the missing view's id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // reached, starting with action_left_iv.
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

      id = R.id.cbSleep;
      CheckBox cbSleep = ViewBindings.findChildViewById(rootView, id);
      if (cbSleep == null) {
        break missingId;
      }

      // cbTime1, cbTime2 and cbTime3 are looked up one after another, so a missing cbTime2 is
      // reported even if cbTime3 is missing too.
      id = R.id.cbTime1;
      CheckBox cbTime1 = ViewBindings.findChildViewById(rootView, id);
      if (cbTime1 == null) {
        break missingId;
      }

      id = R.id.cbTime2;
      CheckBox cbTime2 = ViewBindings.findChildViewById(rootView, id);
      if (cbTime2 == null) {
        break missingId;
      }

      id = R.id.cbTime3;
      CheckBox cbTime3 = ViewBindings.findChildViewById(rootView, id);
      if (cbTime3 == null) {
        break missingId;
      }

      // This cast comes after six lookups, so a missing view among those is reported before a
      // wrong root type; past that point, a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The first group's ids carry no number suffix (llCompleteStudyTime, tvCompleteStudyTime),
      // while the second and third end in 2 and 3.
      id = R.id.llCompleteStudyTime;
      LinearLayout llCompleteStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteStudyTime == null) {
        break missingId;
      }

      id = R.id.llCompleteStudyTime2;
      LinearLayout llCompleteStudyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteStudyTime2 == null) {
        break missingId;
      }

      id = R.id.llCompleteStudyTime3;
      LinearLayout llCompleteStudyTime3 = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteStudyTime3 == null) {
        break missingId;
      }

      id = R.id.llControlTime;
      LinearLayout llControlTime = ViewBindings.findChildViewById(rootView, id);
      if (llControlTime == null) {
        break missingId;
      }

      id = R.id.llSleep;
      LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      // Looked up as RelativeLayout; a LinearLayout under llTime1 would throw a ClassCastException
      // here.
      id = R.id.llTime1;
      RelativeLayout llTime1 = ViewBindings.findChildViewById(rootView, id);
      if (llTime1 == null) {
        break missingId;
      }

      id = R.id.llTime2;
      RelativeLayout llTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llTime2 == null) {
        break missingId;
      }

      id = R.id.llTime3;
      RelativeLayout llTime3 = ViewBindings.findChildViewById(rootView, id);
      if (llTime3 == null) {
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

      // tvChoosed and tvNotChoosed are separate ids, and each must be present for bind to succeed.
      id = R.id.tvChoosed;
      TextView tvChoosed = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosed == null) {
        break missingId;
      }

      id = R.id.tvCompleteStudyTime;
      TextView tvCompleteStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStudyTime == null) {
        break missingId;
      }

      id = R.id.tvCompleteStudyTime2;
      TextView tvCompleteStudyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStudyTime2 == null) {
        break missingId;
      }

      id = R.id.tvCompleteStudyTime3;
      TextView tvCompleteStudyTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStudyTime3 == null) {
        break missingId;
      }

      id = R.id.tvNotChoosed;
      TextView tvNotChoosed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChoosed == null) {
        break missingId;
      }

      id = R.id.tvTimeTip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tvTimeTip2;
      TextView tvTimeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip2 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // rootView field.
      return new StudyUpdateControlBinding((LinearLayout) rootView, actionLeftIv, btSubmit, cbSleep,
          cbTime1, cbTime2, cbTime3, llParent, llBack, llCompleteStudyTime, llCompleteStudyTime2,
          llCompleteStudyTime3, llControlTime, llSleep, llTime1, llTime2, llTime3, title, toolbar,
          tvChoosed, tvCompleteStudyTime, tvCompleteStudyTime2, tvCompleteStudyTime3, tvNotChoosed,
          tvTimeTip, tvTimeTip2);
    }
    // Converts the id left by the failed check into its resource name, of the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
