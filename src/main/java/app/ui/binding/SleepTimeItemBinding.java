/*
 * Wraps an already inflated sleep-time item view, exposing its icon, a background container and
 * four text views as typed fields. There is no inflate method, so callers inflate the item layout
 * themselves and pass its root to bind, which throws naming the first required child that is
 * missing.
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

public final class SleepTimeItemBinding implements ViewBinding {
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

  public SleepTimeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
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
   * The root must be a LinearLayout: a root that is not a ViewGroup makes every child search
   * return null, so ivIcon is reported missing, while a ViewGroup of another class passes all six
   * lookups and fails at the final cast.
   */
  @NonNull
  public static SleepTimeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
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

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      return new SleepTimeItemBinding((LinearLayout) rootView, ivIcon, llBg, tvChoosed, tvMsg,
          tvNotChoosed, tvSleepTime);
    }
    // Resolves the id from the last assignment before the break into a resource name for the
    // message; with ivIcon and tvMsg both absent, only ivIcon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
