/*
 * Turns a list-screen layout into one object that holds typed references to its root and to six
 * required child views. bind looks up each child id in a fixed order and stops at the first one it
 * cannot find. The inflate overloads inflate the layout resource and then hand it to bind, so
 * every instance passes the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Instances are immutable holders: each public field is set once by the constructor and never
 * reassigned.
 */
public final class CarefulControlListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView actionLeftIv;

  public final LinearLayout container;

  public final LinearLayout llBack;

  public final RecyclerView mRecyclerView;

  public final TextView title;

  public final RelativeLayout toolbar;

  public final TextView tvAddModel;

  /**
   * Arguments arrive in the order bind passes them, and the caller supplies the same root object
   * for both rootView and container.
   */
  public CarefulControlListBinding(LinearLayout rootView, ImageView actionLeftIv,
      LinearLayout container, LinearLayout llBack,
      RecyclerView mRecyclerView, TextView title, RelativeLayout toolbar,
      TextView tvAddModel) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.container = container;
    this.llBack = llBack;
    this.mRecyclerView = mRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAddModel = tvAddModel;
  }
  
  /**
   * id always holds the last id tried, so breaking out of the labelled block leaves it naming the
   * view that was not found. For example, if ll_back is absent, action_left_iv has already been
   * found, the later ids are never looked up, and the message names ll_back.
   */
  public static CarefulControlListBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(view, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // The root itself serves as container, so a root that is not a LinearLayout throws
      // ClassCastException here, but only after action_left_iv has been found.
      LinearLayout container = (LinearLayout) view;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(view, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(view, id);
      if (mRecyclerView == null) {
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

      id = R.id.tvAddModel;
      TextView tvAddModel = ViewBindings.findChildViewById(view, id);
      if (tvAddModel == null) {
        break missingId;
      }

      return new CarefulControlListBinding((LinearLayout) view, actionLeftIv, container, llBack,
          mRecyclerView, title, toolbar, tvAddModel);
    }
    // Builds the message from the resource name of the recorded id, so the error reports a
    // readable id instead of the raw integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  public static CarefulControlListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static CarefulControlListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root; attaching is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_careful_control_list, parent, false);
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
