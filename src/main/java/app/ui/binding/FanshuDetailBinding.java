/*
 * Maps the activity_fanshu_detail layout, rooted at a RelativeLayout, to typed view fields.
 * inflate creates the tree and passes its root to bind. bind locates six required children by id
 * in declaration order and either builds the binding or throws, naming the first absent id.
 * Callers then reach views through the public final fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class FanshuDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Found by id like the other children, so it is a view distinct from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout toolbar;

  public FanshuDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull Button submitButton, @NonNull LinearLayout content, @NonNull ImageView image,
      @NonNull LinearLayout backLayout, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.submitButton = submitButton;
    this.content = content;
    this.image = image;
    this.backLayout = backLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanshuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanshuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater's return value as the new root rather than the parent.
    // Attaching is then done by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fanshu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanshuDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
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

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another type throws
      // ClassCastException here.
      return new FanshuDetailBinding((RelativeLayout) rootView, actionLeftIcon, submitButton,
          content, image, backLayout, toolbar);
    }
    // Reached only through break. Example: if action_left_iv and btSubmit were found but content
    // was not, id is R.id.content and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
