/*
 * Holds typed references to seven named children of a layout whose root is a LinearLayout. Unlike
 * the other bindings here it has no inflate method, so the caller must create the view and pass
 * its root to bind. bind checks the children in a fixed order, throws on the first one not found,
 * and otherwise builds the binding.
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

public final class CheckTimeItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final RelativeLayout checkTimeLayout;

  @NonNull
  public final TextView choosedText;

  @NonNull
  public final TextView notChoosedText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTipText;

  public CheckTimeItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout bgLayout, @NonNull RelativeLayout checkTimeLayout,
      @NonNull TextView choosedText, @NonNull TextView notChoosedText, @NonNull TextView timeText,
      @NonNull TextView timeTipText) {
    this.rootView = rootView;
    this.icon = icon;
    this.bgLayout = bgLayout;
    this.checkTimeLayout = checkTimeLayout;
    this.choosedText = choosedText;
    this.notChoosedText = notChoosedText;
    this.timeText = timeText;
    this.timeTipText = timeTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckTimeItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Lookups run in this order. The first null leaves its id in id and jumps to the throw after
      // the block.
      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.llCheckTime;
      RelativeLayout checkTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeLayout == null) {
        break missingId;
      }

      id = R.id.tvChoosed;
      TextView choosedText = ViewBindings.findChildViewById(rootView, id);
      if (choosedText == null) {
        break missingId;
      }

      id = R.id.tvNotChoosed;
      TextView notChoosedText = ViewBindings.findChildViewById(rootView, id);
      if (notChoosedText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTimeTip;
      TextView timeTipText = ViewBindings.findChildViewById(rootView, id);
      if (timeTipText == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found. A root that is not a
      // LinearLayout but has every child therefore fails with ClassCastException, not the
      // missing-view message.
      return new CheckTimeItemBinding2((LinearLayout) rootView, icon, bgLayout, checkTimeLayout,
          choosedText, notChoosedText, timeText, timeTipText);
    }
    // Example: if ivIcon and llBg exist but llCheckTime does not, id equals R.id.llCheckTime and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
