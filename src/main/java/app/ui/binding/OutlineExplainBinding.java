/*
 * Binds the activity_outline_explain layout, whose LinearLayout root also serves as contentLayout
 * and which holds a single required image view. inflate builds the tree, and bind either looks up
 * that view or throws naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class OutlineExplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView toTaobaoIcon;

  public OutlineExplainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView toTaobaoIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toTaobaoIcon = toTaobaoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_outline_explain, parent, false);
    // The inflater itself never attaches, so root stays the inflated view. parent must be non-null
    // when attaching here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineExplainBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Taken directly from the root with no null check. A root that is not a LinearLayout throws
      // ClassCastException here, before the image lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ivToTaobao;
      ImageView toTaobaoIcon = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup, so a break always carries this id into the message below.
      if (toTaobaoIcon == null) {
        break missingId;
      }

      return new OutlineExplainBinding((LinearLayout) rootView, contentLayout, toTaobaoIcon);
    }
    // getResourceName turns the id into its package:type/entry name, and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
