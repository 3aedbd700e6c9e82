/*
 * Binds a toolbar view tree that is already inflated. There is no inflate method, so callers pass
 * its root to bind. bind looks up six views by id in order and throws with the resource name of
 * the first one missing. It exposes the right-hand TextView under three field names that all refer
 * to one object.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  /**
   * actionText and tvRight are the same TextView as actionRightTv, so setting text through any of
   * the three changes one view.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Seven parameters fill nine fields, with actionText and tvRight taken from actionRightTv.
   */
  public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull View lineBottom, @NonNull LinearLayout llBack,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.actionText = actionRightTv;
    this.tvRight = actionRightTv;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The root is cast only at the end. A missing child is therefore reported before a root of the
    // wrong type.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The tree's top view must be a LinearLayout. Otherwise ClassCastException follows all six
      // successful lookups.
      return new ToolbarBinding((LinearLayout) rootView, actionLeftIv, actionRightTv, lineBottom,
          llBack, title, toolbar);
    }
    // For example, if line_bottom is absent, id holds its id and the message names it. ll_back,
    // title and toolbar are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
