/*
 * Gives typed, final references to the views of a row whose root must be a LinearLayout, built
 * only from a view the caller has already inflated. bind looks up each child id in a fixed order,
 * throws for the first one missing and otherwise hands all of them to the constructor, which just
 * stores them.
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

public final class NotifyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvChoosed;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNotChoosed;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvTitle;

  public NotifyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBg, @NonNull TextView tvChoosed, @NonNull TextView tvMsg,
      @NonNull TextView tvNotChoosed, @NonNull TextView tvNotify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBg = llBg;
    this.tvChoosed = tvChoosed;
    this.tvMsg = tvMsg;
    this.tvNotChoosed = tvNotChoosed;
    this.tvNotify = tvNotify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here: the caller inflates the row itself and passes its root, which must be a
   * LinearLayout, or the cast at the return throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static NotifyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and left unchanged by a break, so the throw below names
    // the first missing id in this order. For example, if ivIcon and llBg are present but
    // tvChoosed is not, the message names tvChoosed even if later ids are also absent.
    missingId: {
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

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor: the five TextViews are adjacent, so a swapped
      // pair would compile and cross the references.
      return new NotifyItemBinding((LinearLayout) rootView, ivIcon, llBg, tvChoosed, tvMsg,
          tvNotChoosed, tvNotify, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
