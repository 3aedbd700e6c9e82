/*
 * Binds the install dialog layout's views into typed fields, either by inflating the layout and
 * binding its root or by binding a root that is already inflated. bind looks up ten child views in
 * order and throws naming the first id it cannot find, so a returned instance holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.youth.banner.Banner;

public final class DialogInstallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivApp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInstall;

  @NonNull
  public final ImageView ivShowImage;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final Banner mBanner;

  /**
   * Alias of mBanner: the constructor assigns both fields from the same argument, so either name
   * reaches the one Banner view.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  public DialogInstallBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivApp,
      @NonNull ImageView ivClose, @NonNull ImageView ivInstall, @NonNull ImageView ivShowImage,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTop, @NonNull Banner mBanner, @NonNull TextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivApp = ivApp;
    this.ivClose = ivClose;
    this.ivInstall = ivInstall;
    this.ivShowImage = ivShowImage;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llTop = llTop;
    this.mBanner = mBanner;
    this.banner = mBanner;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here; when attachToParent is true the caller must pass a
   * real parent, because addView is called on it.
   */
  @NonNull
  public static DialogInstallBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog's own root, which bind needs; any
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivApp;
      // A view found under ivApp that is not a RoundImageView throws ClassCastException at this
      // assignment instead of the missing-view error.
      RoundImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInstall;
      ImageView ivInstall = ViewBindings.findChildViewById(rootView, id);
      if (ivInstall == null) {
        break missingId;
      }

      id = R.id.iv_showImage;
      ImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another ViewGroup type
      // passes all ten lookups and then throws ClassCastException.
      return new DialogInstallBinding((LinearLayout) rootView, ivApp, ivClose, ivInstall,
          ivShowImage, layoutTitle, llContent, llTop, mBanner, tvSub, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view; if only tvTitle were absent it would end in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
