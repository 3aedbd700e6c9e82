/*
 * Binds the item_mine_feedback_img layout: a LinearLayout root holding a RelativeLayout, a
 * RoundImageView, an ImageView and an inner LinearLayout. Only the three-argument inflate exists,
 * so every caller chooses a parent and the attach flag. inflate always goes through bind, which
 * resolves the four children in order and fails on the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public final class FeedbackImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlImg;

  public FeedbackImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RoundImageView ivIcon, @NonNull LinearLayout llSelect,
      @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.llSelect = llSelect;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the item's layout params are built against it, while attaching is
    // left to the flag. A container that adds the view itself later needs false here, because
    // adding a view that already has a parent throws IllegalStateException.
    View root = inflater.inflate(R.layout.item_mine_feedback_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so on a break it still names the view that failed.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, and no container alias is
      // kept in this binding.
      return new FeedbackImageBinding((LinearLayout) rootView, ivDelete, ivIcon, llSelect, rlImg);
    }
    // Example: if ivIcon is missing, ivDelete was found, llSelect and rlImg are never searched,
    // and the message names ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
