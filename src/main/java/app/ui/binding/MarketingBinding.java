/*
 * Wraps the activity_marketing layout in a binding whose fields give direct, typed access to its
 * root and five descendant views. The inflate overloads create the tree and pass its root to bind.
 * bind checks each required child in order. It then either builds the object or throws a
 * NullPointerException naming the first id it could not find.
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

public final class MarketingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Bound from the id R.id.ivLable. The field name and the id spelling differ, so any layout
   * change must keep that exact id.
   */
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llAddParentAccount;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llRegister;

  /**
   * Assigns the views as given, with no null checks. Use bind to get the verified version.
   */
  public MarketingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull ImageView ivLabel, @NonNull LinearLayout llAddParentAccount,
      @NonNull LinearLayout llData, @NonNull LinearLayout llOrder, @NonNull LinearLayout llRegister) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.ivLabel = ivLabel;
    this.llAddParentAccount = llAddParentAccount;
    this.llData = llData;
    this.llOrder = llOrder;
    this.llRegister = llRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request. With
    // attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.activity_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every break leaves id set to the lookup that failed, and the code after the block reports
    // that id.
    missingId: {
      // This cast comes before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is searched.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ivLable;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.llAddParentAccount;
      LinearLayout llAddParentAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAddParentAccount == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      // llContainer and rootView end up as the same LinearLayout instance.
      return new MarketingBinding((LinearLayout) rootView, llContainer, ivLabel, llAddParentAccount,
          llData, llOrder, llRegister);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
