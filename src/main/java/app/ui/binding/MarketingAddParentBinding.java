/*
 * Gives typed references to the two EditTexts and the TextView of the
 * activity_marketing_add_parent layout. inflate builds the tree and hands its root to bind, which
 * finds each view by id and throws naming the first absent one. The root must be a LinearLayout,
 * and rootLayout is that root.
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

public final class MarketingAddParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneAgain;

  @NonNull
  public final TextView tvSubmit;

  public MarketingAddParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull EditText etPhone,
      @NonNull EditText etPhoneAgain, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.etPhone = etPhone;
    this.etPhoneAgain = etPhoneAgain;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingAddParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingAddParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root; the parent only supplies layout
    // parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_marketing_add_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingAddParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root itself, cast rather than looked up, so rootLayout and rootView are the same
      // object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneAgain;
      EditText etPhoneAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneAgain == null) {
        break missingId;
      }

      // The id tvSumbit, as written, fills the tvSubmit field; the two names differ, so search for
      // the id when tracing this view.
      id = R.id.tvSumbit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MarketingAddParentBinding((LinearLayout) rootView, rootLayout, etPhone,
          etPhoneAgain, tvSubmit);
    }
    // Names the first missing view in lookup order; with etPhone and tvSumbit both absent, only
    // etPhone is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
