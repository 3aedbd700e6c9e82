/*
 * Binds the activity_self_sport layout: a background image, a RecyclerView and a submit TextView
 * under a LinearLayout root. The inflate methods hand the inflated root to bind, which finds the
 * three children by ID and builds the binding, or throws naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class SelfSportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivSelfBg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvSubmit;

  public SelfSportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivSelfBg, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.container = container;
    this.ivSelfBg = ivSelfBg;
    this.mRecyclerView = mRecyclerView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_self_sport, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfSportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first step is this cast, before any ID is set. A root that is not a LinearLayout
      // throws ClassCastException and never reaches the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivSelfBg;
      ImageView ivSelfBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfBg == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root fills both rootView and container.
      return new SelfSportBinding((LinearLayout) rootView, container, ivSelfBg, mRecyclerView,
          tvSubmit);
    }
    // For example, a missing tvSubmit gives a message ending in ":id/tvSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
