/*
 * Gives typed access to the study-control screen's views: toolbar, back control, submit button,
 * several check boxes, three numbered time rows and their text views. Instances come from inflate,
 * which inflates the layout and passes the root to bind, or from bind on a root already inflated.
 * bind fetches twenty-six children in a fixed order, stops at the first missing id and throws, so
 * every field of a returned instance refers to a view. The root is exposed twice, as rootView and
 * rootLayout.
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

public final class StudyControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cbNotStudyControl;

  @NonNull
  public final CheckBox cbSleep;

  @NonNull
  public final CheckBox cbStudyControl;

  @NonNull
  public final CheckBox cbTime1;

  @NonNull
  public final CheckBox cbTime2;

  @NonNull
  public final CheckBox cbTime3;

  /**
   * Same object as rootView: bind casts the one root for this field and again for rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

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
   * Typed as RelativeLayout, as are llTime2 and llTime3, so the layout's views under these ids
   * must be RelativeLayout or bind throws ClassCastException.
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
  public final TextView tvCompleteStudyTime;

  @NonNull
  public final TextView tvCompleteStudyTime2;

  @NonNull
  public final TextView tvCompleteStudyTime3;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTimeTip2;

  /**
   * Assigns the arguments as given with no checks, so rootView and rootLayout match only when the
   * caller passes the same view for both, as bind does.
   */
  public StudyControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btSubmit, @NonNull CheckBox cbNotStudyControl, @NonNull CheckBox cbSleep,
      @NonNull CheckBox cbStudyControl, @NonNull CheckBox cbTime1, @NonNull CheckBox cbTime2,
      @NonNull CheckBox cbTime3, @NonNull LinearLayout rootLayout, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBg1, @NonNull LinearLayout llBg2,
      @NonNull LinearLayout llCompleteStudyTime, @NonNull LinearLayout llCompleteStudyTime2,
      @NonNull LinearLayout llCompleteStudyTime3, @NonNull LinearLayout llControlTime,
      @NonNull LinearLayout llSleep, @NonNull RelativeLayout llTime1,
      @NonNull RelativeLayout llTime2, @NonNull RelativeLayout llTime3, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCompleteStudyTime,
      @NonNull TextView tvCompleteStudyTime2, @NonNull TextView tvCompleteStudyTime3,
      @NonNull TextView tvTimeTip, @NonNull TextView tvTimeTip2) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.cbNotStudyControl = cbNotStudyControl;
    this.cbSleep = cbSleep;
    this.cbStudyControl = cbStudyControl;
    this.cbTime1 = cbTime1;
    this.cbTime2 = cbTime2;
    this.cbTime3 = cbTime3;
    this.rootLayout = rootLayout;
    this.llBack = llBack;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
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
    this.tvCompleteStudyTime = tvCompleteStudyTime;
    this.tvCompleteStudyTime2 = tvCompleteStudyTime2;
    this.tvCompleteStudyTime3 = tvCompleteStudyTime3;
    this.tvTimeTip = tvTimeTip;
    this.tvTimeTip2 = tvTimeTip2;
  }

  /**
   * Returns the root stored by bind, the same object as rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so inflate returns the new root and not parent; bind must receive the layout's
    // own LinearLayout root to search and cast it.
    View root = inflater.inflate(R.layout.activity_study_control, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out with id left at that view's id; the return inside the block is
    // reached only when all twenty-six lookups succeed.
    missingId: {
      id = R.id.action_left_iv;
      // findChildViewById searches only inside the root's children and never matches the root; a
      // root that is not a ViewGroup makes this first lookup return null, so action_left_iv is the
      // id reported.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cbNotStudyControl;
      CheckBox cbNotStudyControl = ViewBindings.findChildViewById(rootView, id);
      if (cbNotStudyControl == null) {
        break missingId;
      }

      id = R.id.cbSleep;
      CheckBox cbSleep = ViewBindings.findChildViewById(rootView, id);
      if (cbSleep == null) {
        break missingId;
      }

      id = R.id.cbStudyControl;
      CheckBox cbStudyControl = ViewBindings.findChildViewById(rootView, id);
      if (cbStudyControl == null) {
        break missingId;
      }

      id = R.id.cbTime1;
      // cbTime1 to cbTime3 are fetched one after another, so if both cbTime2 and cbTime3 were
      // absent only cbTime2 would appear in the message.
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

      // Taken by cast because the root is not searched by id; a ViewGroup root of another class
      // throws ClassCastException here, after the eight lookups above have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      // rootView and rootLayout receive the same root object, so later code may use either.
      return new StudyControlBinding((LinearLayout) rootView, actionLeftIv, btSubmit,
          cbNotStudyControl, cbSleep, cbStudyControl, cbTime1, cbTime2, cbTime3, rootLayout,
          llBack, llBg1, llBg2, llCompleteStudyTime, llCompleteStudyTime2, llCompleteStudyTime3,
          llControlTime, llSleep, llTime1, llTime2, llTime3, title, toolbar, tvCompleteStudyTime,
          tvCompleteStudyTime2, tvCompleteStudyTime3, tvTimeTip, tvTimeTip2);
    }
    // getResourceName maps the id to a package:type/entry string; if only tvTimeTip2 were missing,
    // the message would end in id/tvTimeTip2. An id the resources do not know makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
