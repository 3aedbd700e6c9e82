/*
 * Holds direct references to the child views of a filter layout whose root is a LinearLayout, so
 * callers can read and set them without repeated id lookups. The static bind method is the entry
 * point: it takes an already inflated root view, finds each child by resource id, and passes them
 * all to the constructor, which only stores them. There is no inflate method here, so the layout
 * must be inflated elsewhere before bind is called. Every field is public and final, and a binding
 * never changes which views it points to after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class FiltrateBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; getRoot returns this same object, and every
   * other field is a view found beneath it.
   */
  public final LinearLayout rootView;

  public final EditText etUserName;

  public final LinearLayout llChoosePayStatus;

  public final LinearLayout llChoosePerson;

  public final LinearLayout llEndTime;

  public final LinearLayout llParentPhone;

  public final LinearLayout llPayDate;

  public final LinearLayout llPayStartDate;

  public final LinearLayout llStartTime;

  public final LinearLayout llPayEndDate;

  public final TextView tvCancel;

  public final TextView tvChoosePerson;

  public final TextView tvEndTime;

  public final TextView tvPayEndDate;

  public final TextView tvPayEndTime;

  public final TextView tvPayStartDate;

  public final TextView tvPayStartTime;

  public final TextView tvPayStatus;

  public final TextView tvStartTime;

  public final TextView tvSubmit;

  public final View vClose;

  /**
   * Only stores each argument and does no lookup or null check. Most parameters share the types
   * LinearLayout or TextView, so swapping two of them still compiles, and the argument order in
   * bind must match this list exactly.
   */
  public FiltrateBinding(LinearLayout rootView, EditText etUserName,
      LinearLayout llChoosePayStatus, LinearLayout llChoosePerson, LinearLayout llEndTime,
      LinearLayout llParentPhone, LinearLayout llPayDate, LinearLayout llPayStartDate,
      LinearLayout llStartTime, LinearLayout llPayEndDate, TextView tvCancel,
      TextView tvChoosePerson, TextView tvEndTime, TextView tvPayEndDate, TextView tvPayEndTime,
      TextView tvPayStartDate, TextView tvPayStartTime, TextView tvPayStatus, TextView tvStartTime,
      TextView tvSubmit, View vClose) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.llChoosePayStatus = llChoosePayStatus;
    this.llChoosePerson = llChoosePerson;
    this.llEndTime = llEndTime;
    this.llParentPhone = llParentPhone;
    this.llPayDate = llPayDate;
    this.llPayStartDate = llPayStartDate;
    this.llStartTime = llStartTime;
    this.llPayEndDate = llPayEndDate;
    this.tvCancel = tvCancel;
    this.tvChoosePerson = tvChoosePerson;
    this.tvEndTime = tvEndTime;
    this.tvPayEndDate = tvPayEndDate;
    this.tvPayEndTime = tvPayEndTime;
    this.tvPayStartDate = tvPayStartDate;
    this.tvPayStartTime = tvPayStartTime;
    this.tvPayStatus = tvPayStatus;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
    this.vClose = vClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first id whose view cannot be found. Throws
   * ClassCastException if every child is found but rootView is not a LinearLayout.
   * findChildViewById returns null when no child view carries the id, and each check below catches
   * that case.
   */
  public static FiltrateBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing id ends up in the exception.
    int id;
    // Each break leaves this labeled block with id still holding the lookup that failed, skips the
    // return and falls through to the throw; the block finishes normally only by returning.
    missingId: {
      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.llChoosePayStatus;
      LinearLayout llChoosePayStatus = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePayStatus == null) {
        break missingId;
      }

      id = R.id.llChoosePerson;
      LinearLayout llChoosePerson = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePerson == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.llParentPhone;
      LinearLayout llParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (llParentPhone == null) {
        break missingId;
      }

      id = R.id.llPayDate;
      LinearLayout llPayDate = ViewBindings.findChildViewById(rootView, id);
      if (llPayDate == null) {
        break missingId;
      }

      id = R.id.llPayStartDate;
      LinearLayout llPayStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llPayStartDate == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      // The resource id here is spelled llpayEndDate while the field is llPayEndDate, so a search
      // or rename by one spelling will not find the other.
      id = R.id.llpayEndDate;
      LinearLayout llPayEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llPayEndDate == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoosePerson;
      TextView tvChoosePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePerson == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvPayEndDate;
      TextView tvPayEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayEndDate == null) {
        break missingId;
      }

      id = R.id.tvPayEndTime;
      TextView tvPayEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayEndTime == null) {
        break missingId;
      }

      id = R.id.tvPayStartDate;
      TextView tvPayStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStartDate == null) {
        break missingId;
      }

      id = R.id.tvPayStartTime;
      TextView tvPayStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStartTime == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // tvSubmit is likewise filled from the id spelled tvSumbit; the lookup only resolves while
      // the id keeps that exact spelling.
      id = R.id.tvSumbit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast happens last, so a root of the
      // wrong type is reported only after all its children have been found.
      return new FiltrateBinding((LinearLayout) rootView, etUserName, llChoosePayStatus,
          llChoosePerson, llEndTime, llParentPhone, llPayDate, llPayStartDate, llStartTime,
          llPayEndDate, tvCancel, tvChoosePerson, tvEndTime, tvPayEndDate, tvPayEndTime,
          tvPayStartDate, tvPayStartTime, tvPayStatus, tvStartTime, tvSubmit, vClose);
    }
    // getResourceName turns the failing numeric id into its package-qualified resource name, so
    // the message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
