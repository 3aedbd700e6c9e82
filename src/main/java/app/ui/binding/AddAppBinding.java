/*
 * Gives typed access to the views of the activity_add_app layout, so callers need no findViewById
 * calls of their own. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only once all are
 * found. A missing child makes bind throw rather than return a partial object. Several views are
 * stored under two field names that hold the same object, and llContent is the root itself, so a
 * change made through either name affects one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Every field is final and set once by the constructor, so an instance never changes which views
 * it points to.
 */
public final class AddAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btStart;

  /**
   * The same Button object as btStart, because the constructor has no separate parameter for it;
   * the same pairing holds for queryEdit, recyclerView and selectAllText below.
   */
  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final EditText queryEdit;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Stored as a nested DemoLayoutBinding, built by DemoLayoutBinding.bind, rather than as a raw
   * View.
   */
  @NonNull
  public final DemoLayoutBinding llDemo;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView selectAllText;

  public AddAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btStart, @NonNull LinearLayout llContent, @NonNull EditText editQuery,
      @NonNull LinearLayout llBack, @NonNull DemoLayoutBinding llDemo,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btStart = btStart;
    this.startButton = btStart;
    this.llContent = llContent;
    this.editQuery = editQuery;
    this.queryEdit = editQuery;
    this.llBack = llBack;
    this.llDemo = llDemo;
    this.mRecyclerView = mRecyclerView;
    this.recyclerView = mRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvSelectAll = tvSelectAll;
    this.selectAllText = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is inflated without parent
    // layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below, while still passing parent so
    // the root gets its layout params. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_add_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static AddAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id naming the first missing view in lookup order.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btStart;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      // The root itself serves as llContent. A root that is not a LinearLayout fails here with
      // ClassCastException rather than with the NullPointerException below.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.edit_query;
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDemo;
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // Reached only once llDemo is found, so DemoLayoutBinding.bind always receives a non-null
      // view.
      DemoLayoutBinding binding_llDemo = DemoLayoutBinding.bind(llDemo);

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new AddAppBinding((LinearLayout) rootView, actionLeftIv, btStart, llContent, editQuery,
          llBack, binding_llDemo, mRecyclerView, title, toolbar, tvSelectAll);
    }
    // Example: if no child has R.id.edit_query, id still holds that value here, and the message
    // ends with its resource name, in the form package:id/edit_query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
