/*
 * Gives typed access to the views of the activity_self_award layout: a tab layout, two
 * RecyclerViews, several layouts and text views, and the root. inflate builds the tree and hands
 * its root to bind. bind looks up eleven required views in a fixed order and casts the root itself
 * as the container. It then either constructs the binding or throws a NullPointerException naming
 * the first missing id. Nothing is cached; each bind call performs its own lookups on the view it
 * is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;

public final class SelfAwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  /**
   * Same object as rootView, taken from the root by a cast rather than by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llList;

  /**
   * Both RecyclerViews are required; a layout lacking either one makes bind throw.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerViewForExchange;

  @NonNull
  public final CommonTabLayout mSlidingTabLayout;

  @NonNull
  public final RelativeLayout reTip;

  /**
   * A RelativeLayout found by R.id.toolbar. It is an ordinary view here, not a nested binding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNotHistory;

  /**
   * No checks are done here, so a caller passing views directly must ensure none is null.
   */
  public SelfAwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llExchange, @NonNull LinearLayout llList,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mRecyclerViewForExchange,
      @NonNull CommonTabLayout mSlidingTabLayout, @NonNull RelativeLayout reTip,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAdd, @NonNull TextView tvNotHistory) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.llContainer = llContainer;
    this.llBack = llBack;
    this.llExchange = llExchange;
    this.llList = llList;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewForExchange = mRecyclerViewForExchange;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.reTip = reTip;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvNotHistory = tvNotHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only supplies layout parameters, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_self_award, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left by break as soon as a lookup returns null, with id still holding that
    // lookup's id. For example, with reTip absent, the search stops after mSlidingTabLayout
    // succeeds, and toolbar, tvAdd and tvNotHistory are never searched.
    missingId: {
      // action_left_iv is checked before the root cast. A layout missing it reports that id even
      // if the root is not a LinearLayout.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any view other than a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llExchange;
      LinearLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewForExchange;
      RecyclerView mRecyclerViewForExchange = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewForExchange == null) {
        break missingId;
      }

      id = R.id.mSlidingTabLayout;
      CommonTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.reTip;
      RelativeLayout reTip = ViewBindings.findChildViewById(rootView, id);
      if (reTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvNotHistory;
      TextView tvNotHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHistory == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded and the cast passed, so each @NonNull field
      // gets a real view.
      return new SelfAwardBinding((LinearLayout) rootView, actionLeftIv, llContainer, llBack,
          llExchange, llList, mRecyclerView, mRecyclerViewForExchange, mSlidingTabLayout, reTip,
          toolbar, tvAdd, tvNotHistory);
    }
    // Looks the name up in the root's resources, so the message shows the id's name rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
