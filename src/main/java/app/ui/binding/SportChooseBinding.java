/*
 * Keeps references to the views of the activity_sport_choose layout so callers reach them through
 * fields. inflate inflates the layout and hands the root to bind, which requires the root to be a
 * LinearLayout and each listed ID to resolve to a view below it. The first missing ID stops the
 * lookups and is named in a NullPointerException. A returned instance exposes ten view references
 * besides the root, with container being the root itself.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class SportChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  /**
   * Same object as rootView when built by bind; it is never looked up by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivRunImage;

  @NonNull
  public final ImageView ivSkipImage;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRunBg;

  @NonNull
  public final LinearLayout llSkipBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Stores references without checks; several parameters share the ImageView, LinearLayout or
   * TextView type, so the order here must match the call in bind.
   */
  public SportChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull LinearLayout container, @NonNull ImageView ivRunImage,
      @NonNull ImageView ivSkipImage, @NonNull LinearLayout llBack, @NonNull LinearLayout llRunBg,
      @NonNull LinearLayout llSkipBg, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.container = container;
    this.ivRunImage = ivRunImage;
    this.ivSkipImage = ivSkipImage;
    this.llBack = llBack;
    this.llRunBg = llRunBg;
    this.llSkipBg = llSkipBg;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so parent only lends layout params; when attachToParent is
    // true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the missing view's ID; the return
    // inside runs only when all nine lookups succeed.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing action_left_iv is reported even when
      // the root has the wrong type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivRunImage;
      ImageView ivRunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRunImage == null) {
        break missingId;
      }

      id = R.id.ivSkipImage;
      ImageView ivSkipImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipImage == null) {
        break missingId;
      }

      // Like action_left_iv this ID is written in snake case while its field is camel case, so
      // search the layout for ll_back, not llBack, when renaming.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llRunBg;
      LinearLayout llRunBg = ViewBindings.findChildViewById(rootView, id);
      if (llRunBg == null) {
        break missingId;
      }

      id = R.id.llSkipBg;
      LinearLayout llSkipBg = ViewBindings.findChildViewById(rootView, id);
      if (llSkipBg == null) {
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

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Casting the root again cannot fail here, since the same cast already succeeded for
      // container.
      return new SportChooseBinding((LinearLayout) rootView, actionLeftIv, container, ivRunImage,
          ivSkipImage, llBack, llRunBg, llSkipBg, title, toolbar, tvTitle1);
    }
    // getResourceName turns the numeric ID left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
