/*
 * Holds typed references to the views inflated from R.layout.activity_fence_add, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id in a fixed order, wraps the llDemo subtree in
 * its own DemoLayoutBinding, and then calls the constructor. If a child is absent, bind throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once,
 * so a binding keeps pointing at the tree it was made from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class FenceAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself to fill this field.
   */
  @NonNull
  public final LinearLayout rootDup;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivWrite;

  /**
   * This field is a nested binding rather than a raw view, so the children of the included subtree
   * are reached through its fields.
   */
  @NonNull
  public final DemoLayoutBinding llDemo;

  @NonNull
  public final FrameLayout llHasPosition;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputName;

  @NonNull
  public final TextView tvType;

  public FenceAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootDup,
      @NonNull EditText etInput, @NonNull EditText etName, @NonNull ImageView ivBack,
      @NonNull ImageView ivSave, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivWrite, @NonNull DemoLayoutBinding llDemo,
      @NonNull FrameLayout llHasPosition, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llInputName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rootDup = rootDup;
    this.etInput = etInput;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivSearch = ivSearch;
    this.ivSearchBtn = ivSearchBtn;
    this.ivWrite = ivWrite;
    this.llDemo = llDemo;
    this.llHasPosition = llHasPosition;
    this.llInput = llInput;
    this.llInputName = llInputName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FenceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new root rather than parent, which bind
    // needs, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_fence_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceAddBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Example: if etInput and etName are found but ivBack is not, id still holds R.id.ivBack at
    // the break, so the message names ivBack and the later ids are never looked up.
    missingId: {
      // Throws ClassCastException, not the missing-id exception, if the bound root is not a
      // LinearLayout.
      LinearLayout rootDup = (LinearLayout) rootView;

      id = R.id.etInput;
      // findChildViewById searches only the root's descendants, so the root's own id can never
      // match a child here.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchBtn;
      ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBtn == null) {
        break missingId;
      }

      id = R.id.ivWrite;
      ImageView ivWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivWrite == null) {
        break missingId;
      }

      id = R.id.llDemo;
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // Binding the child at once means any exception from DemoLayoutBinding.bind leaves this
      // method uncaught, before tvType and the other later ids are checked.
      DemoLayoutBinding binding_llDemo = DemoLayoutBinding.bind(llDemo);

      id = R.id.llHasPosition;
      FrameLayout llHasPosition = ViewBindings.findChildViewById(rootView, id);
      if (llHasPosition == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llInputName;
      LinearLayout llInputName = ViewBindings.findChildViewById(rootView, id);
      if (llInputName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView and rootDup receive the same
      // object.
      return new FenceAddBinding((LinearLayout) rootView, rootDup, etInput, etName, ivBack, ivSave,
          ivSearch, ivSearchBtn, ivWrite, binding_llDemo, llHasPosition, llInput, llInputName,
          tvType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
