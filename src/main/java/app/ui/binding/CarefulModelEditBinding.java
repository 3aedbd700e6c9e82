/*
 * Binds the activity_careful_model_edit layout to thirteen required child views of mixed widget
 * types, each stored under two field names. inflate builds the view tree and hands it to bind,
 * which checks the thirteen ids in order. The constructor runs only when all thirteen are found;
 * otherwise a NullPointerException names the first missing id. The constructor copies each
 * argument into both of its fields, and llContent is the root, so the object holds fewer distinct
 * views than it has fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class CarefulModelEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Same Button as btnDelete; every alias in this class is filled from the same constructor
   * argument as its partner.
   */
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button btnToApp;

  @NonNull
  public final Button toAppButton;

  @NonNull
  public final CheckBox cbCall;

  /**
   * The same CheckBox as cbCall, so its checked state is one value whichever name is used.
   */
  @NonNull
  public final CheckBox callCheckBox;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppLabel;

  @NonNull
  public final TextView appLabelText;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tipText;

  /**
   * Typed as a plain View, so only View methods are available without a cast, and a widget of any
   * class with id vModelColor satisfies the lookup.
   */
  @NonNull
  public final View vModelColor;

  /**
   * Alias of vModelColor, holding the same object.
   */
  @NonNull
  public final View modelColorView;

  /**
   * Each argument fills two fields, except rootView and llContent, which bind passes the same root
   * for.
   */
  public CarefulModelEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSubmit, @NonNull Button btnToApp, @NonNull CheckBox cbCall,
      @NonNull LinearLayout llContent, @NonNull EditText edName, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llLock, @NonNull LinearLayout llOpen,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvAppLabel, @NonNull TextView tvFinish,
      @NonNull TextView tvTip, @NonNull View vModelColor) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.deleteButton = btnDelete;
    this.btnSubmit = btnSubmit;
    this.submitButton = btnSubmit;
    this.btnToApp = btnToApp;
    this.toAppButton = btnToApp;
    this.cbCall = cbCall;
    this.callCheckBox = cbCall;
    this.llContent = llContent;
    this.edName = edName;
    this.nameEdit = edName;
    this.ivDelete = ivDelete;
    this.deleteIcon = ivDelete;
    this.llLock = llLock;
    this.lockLayout = llLock;
    this.llOpen = llOpen;
    this.openLayout = llOpen;
    this.mRecyclerView = mRecyclerView;
    this.recyclerView = mRecyclerView;
    this.tvAppLabel = tvAppLabel;
    this.appLabelText = tvAppLabel;
    this.tvFinish = tvFinish;
    this.finishText = tvFinish;
    this.tvTip = tvTip;
    this.tipText = tvTip;
    this.vModelColor = vModelColor;
    this.modelColorView = vModelColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarefulModelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarefulModelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false on purpose, and attaching is done by hand
    // below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_careful_model_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarefulModelEditBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block skips the constructor call and jumps to the error path,
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.btnDelete;
      // The generic result of findChildViewById is cast to the declared type, so a child with this
      // id but a different widget class throws ClassCastException instead of yielding null.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnToApp;
      Button btnToApp = ViewBindings.findChildViewById(rootView, id);
      if (btnToApp == null) {
        break missingId;
      }

      id = R.id.cbCall;
      CheckBox cbCall = ViewBindings.findChildViewById(rootView, id);
      if (cbCall == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no id is set; id still holds R.id.cbCall at
      // this point.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llLock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAppLabel;
      TextView tvAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLabel == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vModelColor;
      View vModelColor = ViewBindings.findChildViewById(rootView, id);
      if (vModelColor == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new CarefulModelEditBinding((LinearLayout) rootView, btnDelete, btnSubmit, btnToApp,
          cbCall, llContent, edName, ivDelete, llLock, llOpen, mRecyclerView, tvAppLabel, tvFinish,
          tvTip, vModelColor);
    }
    // Example: with every view present except R.id.tvFinish, the eleventh check breaks out and id
    // holds R.id.tvFinish, which getResourceName turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
