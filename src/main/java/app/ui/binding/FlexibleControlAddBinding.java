/*
 * Turns a layout holding two recycler lists, buttons, text views and a nested block into one
 * object of typed references. bind checks thirteen child ids in a fixed order and breaks out at
 * the first one missing, so the thrown NullPointerException names exactly that id. The nested
 * llDemo child is wrapped through DemoBinding.bind instead of being stored as a raw view. Both
 * inflate overloads finish through bind, so a built instance always has every field non-null.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Immutable holder: each field is assigned once in the constructor, and llDemo is a binding object
 * rather than a view.
 */
public final class FlexibleControlAddBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView actionLeftIv;

  public final Button btnSubmit;

  public final LinearLayout container;

  public final LinearLayout llBack;

  public final LinearLayout llChooseUseTime;

  public final DemoBinding llDemo;

  public final RecyclerView mRecyclerViewDay;

  public final RecyclerView mRecyclerViewTime;

  public final TextView title;

  public final RelativeLayout toolbar;

  public final Button tvAddTime;

  public final TextView tvDelete;

  public final TextView tvUsedTime;

  public final TextView tvWeekTitle;

  public FlexibleControlAddBinding(LinearLayout rootView,
      ImageView actionLeftIv, Button btnSubmit,
      LinearLayout container, LinearLayout llBack,
      LinearLayout llChooseUseTime, DemoBinding llDemo,
      RecyclerView mRecyclerViewDay, RecyclerView mRecyclerViewTime,
      TextView title, RelativeLayout toolbar, Button tvAddTime,
      TextView tvDelete, TextView tvUsedTime, TextView tvWeekTitle) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.llBack = llBack;
    this.llChooseUseTime = llChooseUseTime;
    this.llDemo = llDemo;
    this.mRecyclerViewDay = mRecyclerViewDay;
    this.mRecyclerViewTime = mRecyclerViewTime;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAddTime = tvAddTime;
    this.tvDelete = tvDelete;
    this.tvUsedTime = tvUsedTime;
    this.tvWeekTitle = tvWeekTitle;
  }
  
  /**
   * view_ is a plain View slot used only for llDemo, because that child must pass the null check
   * before it is handed to DemoBinding.bind.
   */
  public static FlexibleControlAddBinding bind(View view) {
    View view_;
    int id;
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(view, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(view, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root doubles as container, so a non-LinearLayout root fails here with
      // ClassCastException once action_left_iv and btnSubmit have been found.
      LinearLayout container = (LinearLayout) view;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(view, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llChooseUseTime;
      LinearLayout llChooseUseTime = ViewBindings.findChildViewById(view, id);
      if (llChooseUseTime == null) {
        break missingId;
      }

      id = R.id.llDemo;
      view_ = ViewBindings.findChildViewById(view, id);
      // Checking null here means DemoBinding's own null guard is never reached from this path; a
      // llDemo child that exists but is not a LinearLayout throws ClassCastException inside
      // DemoBinding.bind instead.
      if (view_ == null) {
        break missingId;
      }
      DemoBinding llDemo = DemoBinding.bind(view_);

      id = R.id.mRecyclerViewDay;
      RecyclerView mRecyclerViewDay = ViewBindings.findChildViewById(view, id);
      if (mRecyclerViewDay == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewTime;
      RecyclerView mRecyclerViewTime = ViewBindings.findChildViewById(view, id);
      if (mRecyclerViewTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      // The generic lookup casts to the declared type, so a view under this id that is not a
      // Button throws ClassCastException at this assignment rather than producing the missing-view
      // error.
      Button tvAddTime = ViewBindings.findChildViewById(view, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(view, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvUsedTime;
      TextView tvUsedTime = ViewBindings.findChildViewById(view, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      id = R.id.tvWeekTitle;
      TextView tvWeekTitle = ViewBindings.findChildViewById(view, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      // rootView and container receive the same object, so changes made through either field
      // affect one view.
      return new FlexibleControlAddBinding((LinearLayout) view, actionLeftIv, btnSubmit, container,
          llBack, llChooseUseTime, llDemo, mRecyclerViewDay, mRecyclerViewTime, title, toolbar,
          tvAddTime, tvDelete, tvUsedTime, tvWeekTitle);
    }
    // Reached only through a break, with id still set to the first lookup that returned null; for
    // example, a missing tvDelete yields a message naming tvDelete even though later ids were
    // never tried.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  public static FlexibleControlAddBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }
  
  public static FlexibleControlAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps parent's layout params on the
    // root while returning the root rather than the parent; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_flexible_control_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
