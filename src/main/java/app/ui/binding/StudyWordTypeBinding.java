/*
 * Binds the activity_study_word_type layout under a LinearLayout root. It covers a back icon, back
 * layout, title and toolbar, plus a CheckBox, a second background layout, a tip text and a submit
 * button. inflate delegates to bind, which performs eight id lookups and one root cast in a fixed
 * order. bind returns a complete instance or throws for the first absent id.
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

/**
 * 文件名称：StudyWordTypeBinding
 */
public final class StudyWordTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final Button submitButton;

  /**
   * Found under id cb2. Nothing in this class reads or sets its checked state.
   */
  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout background2Layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Bound to the id tvTip2, not tvTip, so the layout must carry that exact id or bind throws.
   */
  @NonNull
  public final TextView tipText;

  public StudyWordTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull Button submitButton, @NonNull CheckBox agreementCheckBox,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout background2Layout, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbar, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.submitButton = submitButton;
    this.agreementCheckBox = agreementCheckBox;
    this.contentLayout = contentLayout;
    this.backLayout = backLayout;
    this.background2Layout = background2Layout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyWordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyWordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_word_type, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyWordTypeBinding bind(@NonNull View rootView) {
    // Every lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // action_left_iv, btSubmit and cb2 are checked before the root cast. A failure among them is
      // reported as a missing id whatever the root type.
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      // The cast comes after three lookups. Once those pass, a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llBg2;
      LinearLayout background2Layout = ViewBindings.findChildViewById(rootView, id);
      if (background2Layout == null) {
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

      id = R.id.tvTip2;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new StudyWordTypeBinding((LinearLayout) rootView, actionLeftIcon, submitButton,
          agreementCheckBox, contentLayout, backLayout, background2Layout, titleText, toolbar,
          tipText);
    }
    // For example, with cb2 absent, the message names cb2, and ll_back onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
