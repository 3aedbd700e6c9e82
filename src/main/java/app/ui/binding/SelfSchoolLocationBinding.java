/*
 * Turns a location form layout into one object of typed references, with three text inputs, a
 * search icon, several rows, a FrameLayout and six action or label texts. Unlike the other
 * bindings here, bind casts the root to container before any lookup, then checks sixteen child ids
 * in order and breaks out at the first miss. The nested llDemo child is wrapped through
 * DemoBinding.bind. Both inflate overloads finish through bind, so every instance has each
 * reference set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Immutable holder: eighteen fields assigned once by the constructor, with rootView and container
 * holding the same root object.
 */
public final class SelfSchoolLocationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout container;

  public final EditText etAddress;

  public final EditText etInput;

  public final EditText etName;

  public final ImageView ivSearch;

  public final LinearLayout llBtn;

  public final DemoBinding llDemo;

  public final FrameLayout llHasPosition;

  public final LinearLayout llInput;

  public final LinearLayout llNotLocation;

  public final LinearLayout llSave;

  public final TextView tvAgain;

  public final TextView tvCal;

  public final TextView tvKidName;

  public final TextView tvSave;

  public final TextView tvSubmit;

  public final TextView tvType;

  public SelfSchoolLocationBinding(LinearLayout rootView,
      LinearLayout container, EditText etAddress, EditText etInput,
      EditText etName, ImageView ivSearch, LinearLayout llBtn,
      DemoBinding llDemo, FrameLayout llHasPosition,
      LinearLayout llInput, LinearLayout llNotLocation,
      LinearLayout llSave, TextView tvAgain, TextView tvCal,
      TextView tvKidName, TextView tvSave, TextView tvSubmit,
      TextView tvType) {
    this.rootView = rootView;
    this.container = container;
    this.etAddress = etAddress;
    this.etInput = etInput;
    this.etName = etName;
    this.ivSearch = ivSearch;
    this.llBtn = llBtn;
    this.llDemo = llDemo;
    this.llHasPosition = llHasPosition;
    this.llInput = llInput;
    this.llNotLocation = llNotLocation;
    this.llSave = llSave;
    this.tvAgain = tvAgain;
    this.tvCal = tvCal;
    this.tvKidName = tvKidName;
    this.tvSave = tvSave;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }
  
  /**
   * view_ exists only to hold the llDemo child before it is checked and wrapped, and id tracks the
   * id under test so the failure path can name it.
   */
  public static SelfSchoolLocationBinding bind(View view) {
    View view_;
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // child lookup, even when children are also missing.
      LinearLayout container = (LinearLayout) view;

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(view, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(view, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(view, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(view, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(view, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llDemo;
      view_ = ViewBindings.findChildViewById(view, id);
      // The null check runs before DemoBinding.bind, so that method's own null guard never fires
      // from here; a non-LinearLayout llDemo fails inside it with ClassCastException.
      if (view_ == null) {
        break missingId;
      }
      DemoBinding llDemo = DemoBinding.bind(view_);

      id = R.id.llHasPosition;
      // llHasPosition is declared as a FrameLayout, so a view of another class under this id fails
      // this assignment with ClassCastException instead of the missing-view error.
      FrameLayout llHasPosition = ViewBindings.findChildViewById(view, id);
      if (llHasPosition == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(view, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llNotLocation;
      LinearLayout llNotLocation = ViewBindings.findChildViewById(view, id);
      if (llNotLocation == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(view, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(view, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvCal;
      TextView tvCal = ViewBindings.findChildViewById(view, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tvKidName;
      TextView tvKidName = ViewBindings.findChildViewById(view, id);
      if (tvKidName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(view, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(view, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(view, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, matching the first two constructor
      // parameters.
      return new SelfSchoolLocationBinding((LinearLayout) view, container, etAddress, etInput,
          etName, ivSearch, llBtn, llDemo, llHasPosition, llInput, llNotLocation, llSave, tvAgain,
          tvCal, tvKidName, tvSave, tvSubmit, tvType);
    }
    // Only reached via break, with id naming the first lookup that came back null; a missing
    // tvCal, for instance, reports tvCal, and tvKidName onward is never looked up.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  public static SelfSchoolLocationBinding inflate(LayoutInflater inflater) {
    // Null parent and false mean the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }
  
  public static SelfSchoolLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so the root, not parent, reaches bind; the inflater still uses
    // parent for layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_self_school_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
