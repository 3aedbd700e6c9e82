/*
 * Wraps an already inflated LinearLayout that must contain an llBeian layout and a tvBeian text
 * view. The class offers only bind and no inflate, so the caller supplies the view tree. If either
 * child is absent, bind throws a NullPointerException naming the missing id. tvSafeText is a
 * second name for the same object as tvBeian.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class BeianBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBeian;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvSafeText;

  public BeianBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBeian,
      @NonNull TextView tvBeian) {
    this.rootView = rootView;
    this.llBeian = llBeian;
    this.tvBeian = tvBeian;
    this.tvSafeText = tvBeian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeianBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llBeian;
      LinearLayout llBeian = ViewBindings.findChildViewById(rootView, id);
      if (llBeian == null) {
        break missingId;
      }

      id = R.id.tvBeian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of the wrong
      // type shows up as a ClassCastException here.
      return new BeianBinding((LinearLayout) rootView, llBeian, tvBeian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
