/*
 * Holds typed references to the seven child views of a time-picking item whose root is a
 * LinearLayout. Instances are built by bind from a root the caller has already inflated, or
 * through the public constructor. bind checks each child by id in a fixed order and stops at the
 * first one absent. Only when every child is found does it cast the root and create the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class CheckTimeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Unlike llRoot in the sibling bindings, llBg and llCheckTime are real child views found by id.
   * They are not the root.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCheckTime;

  @NonNull
  public final TextView tvChoosed;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNotChoosed;

  @NonNull
  public final TextView tvTime;

  public CheckTimeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llCheckTime,
      @NonNull TextView tvChoosed, @NonNull TextView tvMsg, @NonNull TextView tvNotChoosed,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBg = llBg;
    this.llCheckTime = llCheckTime;
    this.tvChoosed = tvChoosed;
    this.tvMsg = tvMsg;
    this.tvNotChoosed = tvNotChoosed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckTimeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break at any step leaves id naming that step's view.
      // Lookup order is ivIcon, llBg, llCheckTime, tvChoosed, tvMsg, tvNotChoosed, tvTime.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.llCheckTime;
      LinearLayout llCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTime == null) {
        break missingId;
      }

      id = R.id.tvChoosed;
      TextView tvChoosed = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosed == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNotChoosed;
      TextView tvNotChoosed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChoosed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups pass. A non-LinearLayout root with
      // every child present throws ClassCastException rather than the missing-view exception.
      return new CheckTimeItemBinding((LinearLayout) rootView, ivIcon, llBg, llCheckTime,
          tvChoosed, tvMsg, tvNotChoosed, tvTime);
    }
    // Reached only by a break. For example, with tvMsg absent, id is R.id.tvMsg and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
