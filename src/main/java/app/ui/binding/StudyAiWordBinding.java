/*
 * Holds references to the activity_study_ai_word layout: a LinearLayout root with ImageViews, a
 * Button, a CheckBox, LinearLayouts, a RelativeLayout and TextViews. inflate creates the view tree
 * and passes its root to bind. bind resolves eleven children by id and aliases the root as
 * container, returning a binding only when none is missing. A missing view is reported by its
 * resource name through a NullPointerException.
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

public final class StudyAiWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAiImage;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle1;

  public StudyAiWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btSubmit, @NonNull CheckBox cb2, @NonNull LinearLayout container,
      @NonNull ImageView ivAiImage, @NonNull LinearLayout llBack, @NonNull LinearLayout llBg1,
      @NonNull LinearLayout llBg2, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTip2, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.cb2 = cb2;
    this.container = container;
    this.ivAiImage = ivAiImage;
    this.llBack = llBack;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTip2 = tvTip2;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyAiWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no XML
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyAiWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attachment, when requested, happens
    // through addView before bind runs, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_study_ai_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyAiWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup and read only after the labeled block, so one throw
      // statement serves all eleven checks.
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

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      // Fourth in order: by the time the root is cast to serve as container, the lookups for
      // action_left_iv, btSubmit and cb2 have already passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivAiImage;
      ImageView ivAiImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAiImage == null) {
        break missingId;
      }

      // The Java names drop the underscores of the XML ids: ll_back becomes llBack, just as
      // action_left_iv became actionLeftIv.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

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

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Constructor arguments follow the field order exactly. Swapping two of the same type, such
      // as llBg1 and llBg2, would compile but bind the wrong views.
      return new StudyAiWordBinding((LinearLayout) rootView, actionLeftIv, btSubmit, cb2, container,
          ivAiImage, llBack, llBg1, llBg2, title, toolbar, tvTip2, tvTitle1);
    }
    // Example: if tvTip2 is absent, nine earlier lookups succeeded and tvTitle1 is never searched.
    // id is R.id.tvTip2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
