/*
 * Collects typed references to one layout's views: three check boxes, two wheel pickers, several
 * LinearLayout containers and a set of text views. inflate builds the layout and hands the root to
 * bind. bind looks up every required child by id in a fixed order and passes them all to the
 * constructor. Only the three-argument inflate exists, so callers always choose a parent and
 * whether to attach. A child that is not found makes bind throw a NullPointerException naming its
 * id, so a binding returned by bind holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.PickerWheelView;

public final class ScreenLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLockForever;

  @NonNull
  public final CheckBox cbLockTimeOut;

  @NonNull
  public final CheckBox cbOpenCall;

  /**
   * Found under R.id.hour and typed PickerWheelView, whereas minPicker is typed WheelView; code
   * handling both pickers deals with these two declared types.
   */
  @NonNull
  public final PickerWheelView hourPicker;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWheelView;

  /**
   * Found under R.id.min; a view of another type under that id fails with a ClassCastException at
   * the lookup, not with the missing-id error.
   */
  @NonNull
  public final WheelView minPicker;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvLockForever;

  @NonNull
  public final TextView tvLockTimeOut;

  @NonNull
  public final TextView tvStartLock;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Stores each view as given with no checks; the guarantee that none is null comes from bind, not
   * from here.
   */
  public ScreenLockBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLockForever,
      @NonNull CheckBox cbLockTimeOut, @NonNull CheckBox cbOpenCall,
      @NonNull PickerWheelView hourPicker, @NonNull LinearLayout llEdit, @NonNull LinearLayout llNow,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWheelView, @NonNull WheelView minPicker,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeLabel, @NonNull TextView tvLockForever,
      @NonNull TextView tvLockTimeOut, @NonNull TextView tvStartLock, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.cbLockForever = cbLockForever;
    this.cbLockTimeOut = cbLockTimeOut;
    this.cbOpenCall = cbOpenCall;
    this.hourPicker = hourPicker;
    this.llEdit = llEdit;
    this.llNow = llNow;
    this.llTime = llTime;
    this.llWheelView = llWheelView;
    this.minPicker = minPicker;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvLockForever = tvLockForever;
    this.tvLockTimeOut = tvLockTimeOut;
    this.tvStartLock = tvStartLock;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives the layout root;
    // the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_sceen_lock, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLockBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check breaks out with the missing view's id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // reached, starting with cbLockForever.
      id = R.id.cbLockForever;
      CheckBox cbLockForever = ViewBindings.findChildViewById(rootView, id);
      if (cbLockForever == null) {
        break missingId;
      }

      id = R.id.cbLockTimeOut;
      CheckBox cbLockTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (cbLockTimeOut == null) {
        break missingId;
      }

      id = R.id.cbOpenCall;
      CheckBox cbOpenCall = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenCall == null) {
        break missingId;
      }

      // The field is hourPicker, but the id looked up is hour; renaming either side does not
      // rename the other.
      id = R.id.hour;
      PickerWheelView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llNow;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llWheelView;
      LinearLayout llWheelView = ViewBindings.findChildViewById(rootView, id);
      if (llWheelView == null) {
        break missingId;
      }

      // The same holds here: the field is minPicker, the id is min.
      id = R.id.min;
      WheelView minPicker = ViewBindings.findChildViewById(rootView, id);
      if (minPicker == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeLabel;
      TextView tvEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvLockForever;
      TextView tvLockForever = ViewBindings.findChildViewById(rootView, id);
      if (tvLockForever == null) {
        break missingId;
      }

      id = R.id.tvLockTimeOut;
      TextView tvLockTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTimeOut == null) {
        break missingId;
      }

      id = R.id.tvStartLock;
      TextView tvStartLock = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLock == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout fails
      // with a ClassCastException only when all children were found.
      return new ScreenLockBinding((LinearLayout) rootView, cbLockForever, cbLockTimeOut,
          cbOpenCall, hourPicker, llEdit, llNow, llTime, llWheelView, minPicker, tvEndTime,
          tvEndTimeLabel, tvLockForever, tvLockTimeOut, tvStartLock, tvTotalTime);
    }
    // Turns the id left by the failed check into its resource name so the message names the view,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
