/*
 * Gives typed access to the activity_controll_lv layout: a Banner, two ImageViews, and the root
 * LinearLayout, which also serves as container. The inflate overloads create the tree and pass it
 * to bind. bind checks each required child by id and either returns a populated instance or
 * throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

public final class ControlLvActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This Banner widget is found by id in the same way as the platform views, and bind fails if it
   * is absent.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLvData;

  public ControlLvActivityBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout container, @NonNull ImageView ivCode, @NonNull ImageView ivLvData) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.ivCode = ivCode;
    this.ivLvData = ivLvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLvActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout's own root, even when parent
    // is given.
    View root = inflater.inflate(R.layout.activity_controll_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLvActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Not a lookup: container is the root itself, so this cast requires the layout's top element
      // to be a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivLvData;
      ImageView ivLvData = ViewBindings.findChildViewById(rootView, id);
      if (ivLvData == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and container.
      return new ControlLvActivityBinding((LinearLayout) rootView, banner, container, ivCode,
          ivLvData);
    }
    // Reached only by break, with id still holding the lookup that returned null. For example, if
    // banner was found but ivCode was not, id is R.id.ivCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
