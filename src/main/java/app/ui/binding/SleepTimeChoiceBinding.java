/*
 * Wraps a view tree that the caller has already built, whose root is a LinearLayout, and exposes
 * six required children as typed fields. It offers only bind, so the caller supplies the view.
 * bind checks each id in order and throws NullPointerException naming the first one it cannot
 * find.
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

public final class SleepTimeChoiceBinding implements ViewBinding {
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
  public final TextView tvSleepTime;

  public SleepTimeChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBg, @NonNull TextView tvChoosed, @NonNull TextView tvMsg,
      @NonNull TextView tvNotChoosed, @NonNull TextView tvSleepTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBg = llBg;
    this.tvChoosed = tvChoosed;
    this.tvMsg = tvMsg;
    this.tvNotChoosed = tvNotChoosed;
    this.tvSleepTime = tvSleepTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate here, the passed root must already hold all six ids. A root of another type
   * can pass every lookup and then fail at the LinearLayout cast in the return.
   */
  @NonNull
  public static SleepTimeChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only views below the root, so an id set on the root view itself is not
      // found.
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

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      return new SleepTimeChoiceBinding((LinearLayout) rootView, ivIcon, llBg, tvChoosed, tvMsg,
          tvNotChoosed, tvSleepTime);
    }
    // id holds the last id attempted, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
