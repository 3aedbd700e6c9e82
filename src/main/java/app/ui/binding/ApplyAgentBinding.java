/*
 * Binds the views of the activity_apply_agent layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and then constructs the
 * holder. The root LinearLayout is stored twice, as rootView and rootLayout, and getRoot returns
 * it. A layout lacking any of the five looked-up children makes bind throw rather than return a
 * partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ApplyAgentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText complainInput;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView submitText;

  public ApplyAgentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull EditText complainInput, @NonNull EditText mobileInput, @NonNull EditText nameInput,
      @NonNull LinearLayout addressLayout, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.complainInput = complainInput;
    this.mobileInput = mobileInput;
    this.nameInput = nameInput;
    this.addressLayout = addressLayout;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root instead of the parent,
    // while the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because it is dereferenced on the next line.
    View root = inflater.inflate(R.layout.activity_apply_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyAgentBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.etComplain;
      EditText complainInput = ViewBindings.findChildViewById(rootView, id);
      if (complainInput == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new ApplyAgentBinding((LinearLayout) rootView, rootLayout, complainInput, mobileInput,
          nameInput, addressLayout, submitText);
    }
    // id still holds the failed lookup's id. For example, if etComplain is found but etMobile is
    // not, the message ends with the resource name for etMobile, in the form package:id/etMobile.
    // Lookups stop at the first miss, so only one missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
