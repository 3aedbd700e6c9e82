/*
 * Binds the activity_study_choose_option_word layout. It holds three CheckBox and LinearLayout
 * pairs numbered 1 to 3, an EditText, two tip and two title TextViews, a submit button, and
 * toolbar views. bind looks up sixteen child views in a fixed order, stops at the first missing
 * one, and throws with its resource name. inflate creates the tree and calls bind. rootContainer
 * is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityStudyChooseOptionWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  /**
   * cb1, cb2 and cb3 are independent CheckBoxes. Nothing in the binding ties them to llBg1 to
   * llBg3 or makes them mutually exclusive.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Only the EditText is held. The binding reads no text from it.
   */
  @NonNull
  public final EditText etWordNum;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final LinearLayout llBg3;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Eighteen parameters map one-to-one onto fields, with rootContainer expected to be the root.
   */
  public ActivityStudyChooseOptionWordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIv, @NonNull Button btSubmit, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull LinearLayout rootContainer,
      @NonNull EditText etWordNum, @NonNull LinearLayout llBack, @NonNull LinearLayout llBg1,
      @NonNull LinearLayout llBg2, @NonNull LinearLayout llBg3, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.rootContainer = rootContainer;
    this.etWordNum = etWordNum;
    this.llBack = llBack;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.llBg3 = llBg3;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyChooseOptionWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyChooseOptionWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params. Attaching is done next
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_study_choose_option_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyChooseOptionWordBinding bind(@NonNull View rootView) {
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

      // The three CheckBoxes are looked up in number order. If both cb2 and cb3 are missing, the
      // error names cb2.
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      // This cast follows five lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only if action_left_iv, btSubmit and all three CheckBoxes were found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.etWordNum;
      EditText etWordNum = ViewBindings.findChildViewById(rootView, id);
      if (etWordNum == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The background layouts are checked as a group of three in order, after etWordNum and
      // ll_back.
      id = R.id.llBg1;
      LinearLayout llBg1 = ViewBindings.findChildViewById(rootView, id);
      if (llBg1 == null) {
        break missingId;
      }

      id = R.id.llBg2;
      LinearLayout llBg2 = ViewBindings.findChildViewById(rootView, id);
      if (llBg2 == null) {
        break missingId;
      }

      id = R.id.llBg3;
      LinearLayout llBg3 = ViewBindings.findChildViewById(rootView, id);
      if (llBg3 == null) {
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

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The title TextViews are checked last, so a missing tvTitle1 is reported only when every
      // earlier view exists.
      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Five parameters are TextViews and
      // six are LinearLayouts, so swapping two of the same type would still compile but bind the
      // wrong view.
      return new ActivityStudyChooseOptionWordBinding((LinearLayout) rootView, actionLeftIv,
          btSubmit, cb1, cb2, cb3, rootContainer, etWordNum, llBack, llBg1, llBg2, llBg3, title,
          toolbar, tvTip1, tvTip2, tvTitle1, tvTitle2);
    }
    // For example, if tvTip2 is absent, id keeps tvTip2's id and the message names it. tvTitle1
    // and tvTitle2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
