/*
 * Holds typed references to the views inflated from R.layout.activity_self_plan, including a
 * toolbar group, a RecyclerView and a row of TextViews. The inflate overloads create the tree and
 * pass its root to bind. bind resolves fourteen children by id in a fixed order, casting the root
 * for rootLayout after the first lookup, and then calls the constructor. If a child is absent,
 * bind stops with a NullPointerException naming the first id not found. Fields are final, so an
 * instance stays tied to one view tree.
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

import com.melromex.phonemanager.parent.R;

public final class SelfPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  /**
   * This is the same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final LinearLayout llTopKidInfo;

  /**
   * Only located by bind; no adapter or layout manager is set here, so the caller must supply both
   * before items can show.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAddPlan;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvKidName;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToControl;

  public SelfPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llChooseTime, @NonNull LinearLayout llTopKidInfo,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAddPlan, @NonNull TextView tvCreateTime, @NonNull TextView tvKidName,
      @NonNull TextView tvRecall, @NonNull TextView tvSubmit, @NonNull TextView tvTime,
      @NonNull TextView tvToControl) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.rootLayout = rootLayout;
    this.llBack = llBack;
    this.llChooseTime = llChooseTime;
    this.llTopKidInfo = llTopKidInfo;
    this.mRecyclerView = mRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAddPlan = tvAddPlan;
    this.tvCreateTime = tvCreateTime;
    this.tvKidName = tvKidName;
    this.tvRecall = tvRecall;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvToControl = tvToControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root instead of parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_self_plan, parent, false);
    // Requires a non-null parent whenever this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfPlanBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id always holds the id of the lookup in progress, so the code after the block can report
    // exactly which view was missing.
    missingId: {
      // A root that is not a ViewGroup makes this first lookup return null, so it is reported as a
      // missing action_left_iv rather than as a ClassCastException.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // A ViewGroup root that is not a LinearLayout throws ClassCastException here, once
      // action_left_iv has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llChooseTime;
      LinearLayout llChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTime == null) {
        break missingId;
      }

      id = R.id.llTopKidInfo;
      LinearLayout llTopKidInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopKidInfo == null) {
        break missingId;
      }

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

      // Example: with all views through toolbar present and tvAddPlan absent, the break leaves id
      // at R.id.tvAddPlan, so the message names tvAddPlan and the remaining six ids are never
      // looked up.
      id = R.id.tvAddPlan;
      TextView tvAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlan == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvKidName;
      TextView tvKidName = ViewBindings.findChildViewById(rootView, id);
      if (tvKidName == null) {
        break missingId;
      }

      id = R.id.tvRecall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToControl;
      TextView tvToControl = ViewBindings.findChildViewById(rootView, id);
      if (tvToControl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView and rootLayout receive the same
      // object.
      return new SelfPlanBinding((LinearLayout) rootView, actionLeftIv, rootLayout, llBack,
          llChooseTime, llTopKidInfo, mRecyclerView, title, toolbar, tvAddPlan, tvCreateTime,
          tvKidName, tvRecall, tvSubmit, tvTime, tvToControl);
    }
    // getResourceName returns the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
