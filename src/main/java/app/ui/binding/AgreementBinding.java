/*
 * Holds typed references to the views of the activity_agreement layout, so callers do not repeat
 * view lookups. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id in a fixed order and stops at the first one that is missing. On
 * success every field is set once by the constructor and never changes afterwards. The view with
 * id llSafe is wrapped in a nested BeianBinding and exposed as safe.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class AgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivInstall;

  @NonNull
  public final BeianBinding safe;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNext;

  public AgreementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivInstall, @NonNull BeianBinding safe, @NonNull TextView tvAgreen,
      @NonNull TextView tvFinish, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.container = container;
    this.ivInstall = ivInstall;
    this.safe = safe;
    this.tvAgreen = tvAgreen;
    this.tvFinish = tvFinish;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's XML
    // layout_* attributes are not applied and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent only supplies layout params. Attaching is done separately
    // below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. A break out of this labeled block therefore leaves the id
    // of the missing view for the code after it to report.
    missingId: {
      // container is the root itself, not a child, so no lookup guards it. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivInstall;
      ImageView ivInstall = ViewBindings.findChildViewById(rootView, id);
      if (ivInstall == null) {
        break missingId;
      }

      id = R.id.llSafe;
      View llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }
      // The llSafe view is found as a plain View and handed to BeianBinding.bind. The result is
      // stored as the field safe, not under the id's name.
      BeianBinding safe = BeianBinding.bind(llSafe);

      id = R.id.tvAgreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new AgreementBinding((LinearLayout) rootView, container, ivInstall, safe, tvAgreen,
          tvFinish, tvNext);
    }
    // Example: if tvFinish is absent, the checks for ivInstall, llSafe and tvAgreen have passed
    // and id still equals R.id.tvFinish here. getResourceName then yields its package:id/tvFinish
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
