/*
 * Holds typed references to the views of one screen layout, so callers reach an edit field,
 * several text views and an image view without repeated lookups. Both inflate overloads build the
 * layout and hand its root to bind. bind finds each required child by id and passes them to the
 * constructor. The root LinearLayout is stored twice, as rootView and as llContent, so those two
 * fields point at the same object. If any required child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ActivateLogoutByCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llKidModel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ImageView tvScan;

  @NonNull
  public final TextView tvSumbit;

  @NonNull
  public final TextView tvYear;

  /**
   * Stores each argument as given, with no null checks of its own; bind is the path that ensures
   * every view is present, and it passes the root both as rootView and as llContent.
   */
  public ActivateLogoutByCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull EditText etCode, @NonNull LinearLayout llKidModel,
      @NonNull TextView tvCode, @NonNull TextView tvCreateTime, @NonNull TextView tvPhone,
      @NonNull ImageView tvScan, @NonNull TextView tvSumbit, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.etCode = etCode;
    this.llKidModel = llKidModel;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvPhone = tvPhone;
    this.tvScan = tvScan;
    this.tvSumbit = tvSumbit;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateLogoutByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateLogoutByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so bind receives the layout's own
    // root and not the parent; the parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_activate_logout_bycode, parent, false);
    // When attachToParent is true, parent has to be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateLogoutByCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check breaks out with the missing view's id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException, not with the missing-id message.
      LinearLayout llContent = (LinearLayout) rootView;

      // Lookups run in this order, so when several views are missing the error names the first one
      // reached, starting with etCode.
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.llKidModel;
      LinearLayout llKidModel = ViewBindings.findChildViewById(rootView, id);
      if (llKidModel == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvScan;
      // The view stored as tvScan is typed ImageView, so a view of another type under this id
      // fails with a ClassCastException at this assignment, not with the missing-id error.
      ImageView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvSumbit;
      TextView tvSumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbit == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivateLogoutByCodeBinding((LinearLayout) rootView, llContent, etCode, llKidModel,
          tvCode, tvCreateTime, tvPhone, tvScan, tvSumbit, tvYear);
    }
    // Converts the numeric id left by the failed check into its resource name of the form
    // package:id/entry, so the message reads as the view's id and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
