/*
 * Gives typed references to the children of a view tree whose root is a LinearLayout: an
 * ImageView, a LinearLayout, a RelativeLayout and four TextViews. Only bind is offered, so the
 * caller inflates the tree itself and passes its root. bind finds each child by id and throws
 * naming the first absent one; otherwise it builds an instance whose fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class TimeOptionBinding implements ViewBinding {
  /**
   * Holds the root view passed to the constructor, and getRoot returns it; there is no separate
   * rootView field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout llCheckTime;

  @NonNull
  public final TextView tvChoosed;

  @NonNull
  public final TextView tvNotChoosed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * The rootView parameter is stored in rootLayout and the other arguments go to the same-named
   * fields, so keep bind's call in this order.
   */
  public TimeOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBg, @NonNull RelativeLayout llCheckTime,
      @NonNull TextView tvChoosed, @NonNull TextView tvNotChoosed,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTip) {
    this.rootLayout = rootView;
    this.ivIcon = ivIcon;
    this.llBg = llBg;
    this.llCheckTime = llCheckTime;
    this.tvChoosed = tvChoosed;
    this.tvNotChoosed = tvNotChoosed;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TimeOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // No cast happens before these lookups, so a missing id is reported even when the root is not
    // a LinearLayout; the cast comes only at construction.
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

      id = R.id.llCheckTime;
      RelativeLayout llCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTime == null) {
        break missingId;
      }

      id = R.id.tvChoosed;
      TextView tvChoosed = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosed == null) {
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

      id = R.id.tvTimeTip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      // The cast here throws ClassCastException if every id was found but the root is not a
      // LinearLayout.
      return new TimeOptionBinding((LinearLayout) rootView, ivIcon, llBg, llCheckTime, tvChoosed,
          tvNotChoosed, tvTime, tvTimeTip);
    }
    // id holds the value of the failed lookup; with only tvTime absent, the message ends in
    // id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
