/*
 * Binds the fragment_sceen_lock_loop layout and exposes six required children, each under two
 * field names. Only the three-argument inflate is offered, so callers always state a parent,
 * possibly null, and the attach flag. bind looks up the six ids in order and builds the binding
 * only when all of them exist. There is no llContent field here, so the root is reached only
 * through rootView or getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class LockLoopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnCal and btnDelete are declared as TextView, so Button-only API is not available through
   * them. calButton and deleteButton are the same two objects.
   */
  @NonNull
  public final TextView btnCal;

  @NonNull
  public final TextView calButton;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout llNoTime;

  @NonNull
  public final LinearLayout noTimeLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView addTimeText;

  public LockLoopBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCal,
      @NonNull TextView btnDelete, @NonNull LinearLayout llDelete, @NonNull LinearLayout llNoTime,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvAddTime) {
    this.rootView = rootView;
    this.btnCal = btnCal;
    this.calButton = btnCal;
    this.btnDelete = btnDelete;
    this.deleteButton = btnDelete;
    this.llDelete = llDelete;
    this.deleteLayout = llDelete;
    this.llNoTime = llNoTime;
    this.noTimeLayout = llNoTime;
    this.mRecyclerView = mRecyclerView;
    this.recyclerView = mRecyclerView;
    this.tvAddTime = tvAddTime;
    this.addTimeText = tvAddTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sceen_lock_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockLoopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCal;
      // A Button with id btnCal still passes, since Button extends TextView, but a view that is
      // not a TextView throws ClassCastException.
      TextView btnCal = ViewBindings.findChildViewById(rootView, id);
      if (btnCal == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llNoTime;
      LinearLayout llNoTime = ViewBindings.findChildViewById(rootView, id);
      if (llNoTime == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups have succeeded.
      return new LockLoopBinding((LinearLayout) rootView, btnCal, btnDelete, llDelete, llNoTime,
          mRecyclerView, tvAddTime);
    }
    // Example: if R.id.llNoTime is absent, the fourth check breaks out and id holds R.id.llNoTime.
    // mRecyclerView and tvAddTime are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
