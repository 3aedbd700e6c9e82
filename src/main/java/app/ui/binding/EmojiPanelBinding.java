/*
 * Wraps an already inflated view tree whose root is a LinearLayout, exposing a nested
 * LinearLayout, an IndicatorView and a WrapContentHeightViewPager. Only bind is provided, so the
 * caller must supply the root view. bind checks the three children in order, returns a binding
 * when all are found, and otherwise throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.chat.IndicatorView;
import com.melromex.phonemanager.parent.ui.view.chat.WrapContentHeightViewPager;

public final class EmojiPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeEmoji;

  @NonNull
  public final IndicatorView indEmoji;

  @NonNull
  public final WrapContentHeightViewPager vpEmoji;

  public EmojiPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeEmoji,
      @NonNull IndicatorView indEmoji, @NonNull WrapContentHeightViewPager vpEmoji) {
    this.rootView = rootView;
    this.homeEmoji = homeEmoji;
    this.indEmoji = indEmoji;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // home_emoji is searched among the root's descendants, so it is a distinct child. It is not
      // an alias of the root, unlike the container fields in the other bindings.
      id = R.id.home_emoji;
      LinearLayout homeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (homeEmoji == null) {
        break missingId;
      }

      id = R.id.ind_emoji;
      IndicatorView indEmoji = ViewBindings.findChildViewById(rootView, id);
      if (indEmoji == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      WrapContentHeightViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The cast here is the only check on the root's type. A root that is not a LinearLayout
      // throws ClassCastException, but only after all three children were found.
      return new EmojiPanelBinding((LinearLayout) rootView, homeEmoji, indEmoji, vpEmoji);
    }
    // id still holds the failed lookup's id. For example, if vp_emoji is absent, the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
