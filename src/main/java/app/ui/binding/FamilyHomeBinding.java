/*
 * Holds direct references to the views under a LinearLayout root, including a nested BeianBinding
 * for the llSafe view. Only bind is offered, so the caller must already have an inflated view
 * tree. bind looks up twenty-one required children by id in a fixed order and stops at the first
 * one that is missing with a NullPointerException naming it. Otherwise it passes all of them to
 * the constructor. Each field is set from its own constructor argument, and none of the fields are
 * aliases.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class FamilyHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseCreateFamily;

  @NonNull
  public final ImageView ivCloseWeekly;

  @NonNull
  public final ImageView ivInstallTip;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final LinearLayout llCreateFamily;

  @NonNull
  public final LinearLayout llHasEvent;

  @NonNull
  public final LinearLayout llInstall;

  @NonNull
  public final LinearLayout llPosition;

  /**
   * Child binding built by BeianBinding.bind from the view with id llSafe, so this field holds a
   * binding object rather than a View.
   */
  @NonNull
  public final BeianBinding llSafe;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llWeekly;

  @NonNull
  public final RecyclerView mRecyclerViewData;

  @NonNull
  public final TextView tvInstallTip;

  @NonNull
  public final TextView tvTorraVel;

  @NonNull
  public final TextView tvMoreEvent;

  @NonNull
  public final TextView tvNoEvent;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionUpdateTime;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameter order matches the field order and the argument order in bind. Because many
   * parameters share a type, swapping two TextView arguments would still compile but would bind
   * the wrong views.
   */
  public FamilyHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseCreateFamily,
      @NonNull ImageView ivCloseWeekly, @NonNull ImageView ivInstallTip,
      @NonNull ImageView ivPosition, @NonNull LinearLayout llCreateFamily,
      @NonNull LinearLayout llHasEvent, @NonNull LinearLayout llInstall,
      @NonNull LinearLayout llPosition, @NonNull BeianBinding llSafe, @NonNull LinearLayout llTip,
      @NonNull LinearLayout llWeekly, @NonNull RecyclerView mRecyclerViewData,
      @NonNull TextView tvInstallTip, @NonNull TextView tvTorraVel, @NonNull TextView tvMoreEvent,
      @NonNull TextView tvNoEvent, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionUpdateTime, @NonNull TextView tvRefresh, @NonNull TextView tvSub,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCloseCreateFamily = ivCloseCreateFamily;
    this.ivCloseWeekly = ivCloseWeekly;
    this.ivInstallTip = ivInstallTip;
    this.ivPosition = ivPosition;
    this.llCreateFamily = llCreateFamily;
    this.llHasEvent = llHasEvent;
    this.llInstall = llInstall;
    this.llPosition = llPosition;
    this.llSafe = llSafe;
    this.llTip = llTip;
    this.llWeekly = llWeekly;
    this.mRecyclerViewData = mRecyclerViewData;
    this.tvInstallTip = tvInstallTip;
    this.tvTorraVel = tvTorraVel;
    this.tvMoreEvent = tvMoreEvent;
    this.tvNoEvent = tvNoEvent;
    this.tvPosition = tvPosition;
    this.tvPositionUpdateTime = tvPositionUpdateTime;
    this.tvRefresh = tvRefresh;
    this.tvSub = tvSub;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, which is the view a caller attaches
    // to a window or parent.
    return rootView;
  }

  @NonNull
  public static FamilyHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block acting as a single failure exit. A failed check breaks out with id left at the
    // id that was just looked up, which the code after the block reports.
    missingId: {
      id = R.id.ivCloseCreateFamily;
      // Each lookup searches under rootView, and null means no view there has this id. A view with
      // the id but of another class throws ClassCastException at the assignment instead.
      ImageView ivCloseCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCreateFamily == null) {
        break missingId;
      }

      id = R.id.ivCloseWeekly;
      ImageView ivCloseWeekly = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWeekly == null) {
        break missingId;
      }

      id = R.id.ivInstallTip;
      ImageView ivInstallTip = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallTip == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.llCreateFamily;
      LinearLayout llCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (llCreateFamily == null) {
        break missingId;
      }

      id = R.id.llHasEvent;
      LinearLayout llHasEvent = ViewBindings.findChildViewById(rootView, id);
      if (llHasEvent == null) {
        break missingId;
      }

      id = R.id.llInstall;
      LinearLayout llInstall = ViewBindings.findChildViewById(rootView, id);
      if (llInstall == null) {
        break missingId;
      }

      id = R.id.llPosition;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.llSafe;
      // Held as a plain View because it is wrapped by BeianBinding below rather than stored
      // directly.
      View llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }
      // Runs only after the null check, so BeianBinding.bind never receives null.
      BeianBinding binding_llSafe = BeianBinding.bind(llSafe);

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.llWeekly;
      LinearLayout llWeekly = ViewBindings.findChildViewById(rootView, id);
      if (llWeekly == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewData;
      RecyclerView mRecyclerViewData = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewData == null) {
        break missingId;
      }

      id = R.id.tvInstallTip;
      TextView tvInstallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTip == null) {
        break missingId;
      }

      id = R.id.tvTorraVel;
      TextView tvTorraVel = ViewBindings.findChildViewById(rootView, id);
      if (tvTorraVel == null) {
        break missingId;
      }

      id = R.id.tvMoreEvent;
      TextView tvMoreEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEvent == null) {
        break missingId;
      }

      id = R.id.tvNoEvent;
      TextView tvNoEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEvent == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionUpdateTime;
      TextView tvPositionUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups pass. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-id message.
      return new FamilyHomeBinding((LinearLayout) rootView, ivCloseCreateFamily, ivCloseWeekly,
          ivInstallTip, ivPosition, llCreateFamily, llHasEvent, llInstall, llPosition,
          binding_llSafe, llTip, llWeekly, mRecyclerViewData, tvInstallTip, tvTorraVel, tvMoreEvent,
          tvNoEvent, tvPosition, tvPositionUpdateTime, tvRefresh, tvSub, tvTip);
    }
    // id still holds the id whose lookup failed. For example, if tvRefresh and tvTip are both
    // absent, only tvRefresh is named, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
