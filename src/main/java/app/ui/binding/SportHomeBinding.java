/*
 * Binds the sport home layout, which shows two parallel activities, run and skip. Each has its own
 * task area, details area, has-data container, list, seek bar, name, progress, totals and
 * remaining-day texts, beside a shared toolbar and submit button. inflate creates the view tree
 * and passes it to bind. bind resolves all 33 child views by id, one after another. It either
 * returns a binding in which every field refers to a real view, or stops at the first missing id
 * and throws a NullPointerException carrying that id's resource name. Callers can then use the
 * public fields directly without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.melromex.phonemanager.parent.ui.view.MySeekBar;

public final class SportHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  // Same view as rootView.
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Run and skip fields come in matched pairs, such as llRunHasData and llSkipHasData or
   * tvRunTotal and tvSkipTotal. A view added for one side usually needs its twin, both here and in
   * bind.
   */
  @NonNull
  public final LinearLayout llHasData;

  @NonNull
  public final LinearLayout llRunDetails;

  @NonNull
  public final LinearLayout llRunHasData;

  @NonNull
  public final LinearLayout llRunTask;

  @NonNull
  public final LinearLayout llSkipDetails;

  @NonNull
  public final LinearLayout llSkipHasData;

  @NonNull
  public final LinearLayout llSkipTask;

  @NonNull
  public final RecyclerView mRunRecyclerView;

  @NonNull
  public final RecyclerView mSkipRecyclerView;

  /**
   * Typed as MySeekBar, so the layout must declare a view of that class or a subclass under the
   * runSeekbar id.
   */
  @NonNull
  public final MySeekBar runSeekbar;

  @NonNull
  public final MySeekBar skipSeekbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMotionRunName;

  @NonNull
  public final TextView tvMotionSkipName;

  @NonNull
  public final TextView tvMySport;

  @NonNull
  public final TextView tvRunRemainingDay;

  @NonNull
  public final TextView tvRunTaskProgress;

  @NonNull
  public final TextView tvRunTaskTotal;

  @NonNull
  public final TextView tvRunTotal;

  @NonNull
  public final TextView tvSkipRemainingDay;

  @NonNull
  public final TextView tvSkipTaskProgress;

  @NonNull
  public final TextView tvSkipTaskTotal;

  @NonNull
  public final TextView tvSkipTotal;

  @NonNull
  public final TextView tvTodayRunTime;

  @NonNull
  public final TextView tvTodayRunTotal;

  @NonNull
  public final TextView tvTodaySkipTime;

  @NonNull
  public final TextView tvTodaySkipTotal;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Takes 34 views in a fixed order, many of them TextViews next to one another. A swapped pair
   * still compiles and only shows up as wrong text on screen, so keep this list aligned with
   * bind's call and the field list.
   */
  public SportHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btSubmit, @NonNull LinearLayout rootLayout, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llHasData,
      @NonNull LinearLayout llRunDetails, @NonNull LinearLayout llRunHasData,
      @NonNull LinearLayout llRunTask, @NonNull LinearLayout llSkipDetails,
      @NonNull LinearLayout llSkipHasData, @NonNull LinearLayout llSkipTask,
      @NonNull RecyclerView mRunRecyclerView, @NonNull RecyclerView mSkipRecyclerView,
      @NonNull MySeekBar runSeekbar, @NonNull MySeekBar skipSeekbar, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvMotionRunName,
      @NonNull TextView tvMotionSkipName, @NonNull TextView tvMySport,
      @NonNull TextView tvRunRemainingDay, @NonNull TextView tvRunTaskProgress,
      @NonNull TextView tvRunTaskTotal, @NonNull TextView tvRunTotal,
      @NonNull TextView tvSkipRemainingDay, @NonNull TextView tvSkipTaskProgress,
      @NonNull TextView tvSkipTaskTotal, @NonNull TextView tvSkipTotal,
      @NonNull TextView tvTodayRunTime, @NonNull TextView tvTodayRunTotal,
      @NonNull TextView tvTodaySkipTime, @NonNull TextView tvTodaySkipTotal,
      @NonNull TextView tvTotalLabel) {
    // Only stores references. Nothing here checks for null; the guarantee comes from bind, which
    // calls this only after every lookup succeeds.
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.rootLayout = rootLayout;
    this.llBack = llBack;
    this.llHasData = llHasData;
    this.llRunDetails = llRunDetails;
    this.llRunHasData = llRunHasData;
    this.llRunTask = llRunTask;
    this.llSkipDetails = llSkipDetails;
    this.llSkipHasData = llSkipHasData;
    this.llSkipTask = llSkipTask;
    this.mRunRecyclerView = mRunRecyclerView;
    this.mSkipRecyclerView = mSkipRecyclerView;
    this.runSeekbar = runSeekbar;
    this.skipSeekbar = skipSeekbar;
    this.title = title;
    this.toolbar = toolbar;
    this.tvMotionRunName = tvMotionRunName;
    this.tvMotionSkipName = tvMotionSkipName;
    this.tvMySport = tvMySport;
    this.tvRunRemainingDay = tvRunRemainingDay;
    this.tvRunTaskProgress = tvRunTaskProgress;
    this.tvRunTaskTotal = tvRunTaskTotal;
    this.tvRunTotal = tvRunTotal;
    this.tvSkipRemainingDay = tvSkipRemainingDay;
    this.tvSkipTaskProgress = tvSkipTaskProgress;
    this.tvSkipTaskTotal = tvSkipTaskTotal;
    this.tvSkipTotal = tvSkipTotal;
    this.tvTodayRunTime = tvTodayRunTime;
    this.tvTodayRunTotal = tvTodayRunTotal;
    this.tvTodaySkipTime = tvTodaySkipTime;
    this.tvTodaySkipTotal = tvTodaySkipTotal;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to the parent itself when asked, so the returned
    // binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.activity_sport_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id in id before searching. A break therefore leaves id pointing at
    // the missing view, and the code after this block turns it into a readable name. Views are
    // checked in this exact order, so with both llRunTask and tvTotalLabel missing, the error
    // names llRunTask.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // The cast is placed after the button lookup. A root that is not a LinearLayout fails with a
      // ClassCastException only if actionLeftIv and btSubmit were already found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The field llBack reads the id ll_back, and actionLeftIv reads action_left_iv. Only the
      // field names are camel case.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llHasData;
      LinearLayout llHasData = ViewBindings.findChildViewById(rootView, id);
      if (llHasData == null) {
        break missingId;
      }

      id = R.id.llRunDetails;
      LinearLayout llRunDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRunDetails == null) {
        break missingId;
      }

      id = R.id.llRunHasData;
      LinearLayout llRunHasData = ViewBindings.findChildViewById(rootView, id);
      if (llRunHasData == null) {
        break missingId;
      }

      id = R.id.llRunTask;
      LinearLayout llRunTask = ViewBindings.findChildViewById(rootView, id);
      if (llRunTask == null) {
        break missingId;
      }

      id = R.id.llSkipDetails;
      LinearLayout llSkipDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSkipDetails == null) {
        break missingId;
      }

      id = R.id.llSkipHasData;
      LinearLayout llSkipHasData = ViewBindings.findChildViewById(rootView, id);
      if (llSkipHasData == null) {
        break missingId;
      }

      id = R.id.llSkipTask;
      LinearLayout llSkipTask = ViewBindings.findChildViewById(rootView, id);
      if (llSkipTask == null) {
        break missingId;
      }

      // The two list fields keep the m prefix of their ids, unlike recyclerView in the other
      // screen bindings, which maps from mRecyclerView.
      id = R.id.mRunRecyclerView;
      RecyclerView mRunRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRunRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSkipRecyclerView;
      RecyclerView mSkipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mSkipRecyclerView == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so a view under this id
      // that is not a MySeekBar throws a ClassCastException here instead of taking the
      // missing-view path.
      id = R.id.runSeekbar;
      MySeekBar runSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (runSeekbar == null) {
        break missingId;
      }

      id = R.id.skipSeekbar;
      MySeekBar skipSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (skipSeekbar == null) {
        break missingId;
      }

      // title, toolbar, action_left_iv and ll_back are the same ids BrowserSettingsBinding looks
      // up, so these screens share toolbar ids and each binding resolves them within its own root.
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

      id = R.id.tvMotionRunName;
      TextView tvMotionRunName = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionRunName == null) {
        break missingId;
      }

      id = R.id.tvMotionSkipName;
      TextView tvMotionSkipName = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSkipName == null) {
        break missingId;
      }

      id = R.id.tvMySport;
      TextView tvMySport = ViewBindings.findChildViewById(rootView, id);
      if (tvMySport == null) {
        break missingId;
      }

      // From here to the end, the run texts are resolved before the matching skip texts, then the
      // today values, then tvTotalLabel. This sequence decides which view an error reports when
      // more than one is absent.
      id = R.id.tvRunRemainingDay;
      TextView tvRunRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRemainingDay == null) {
        break missingId;
      }

      id = R.id.tvRunTaskProgress;
      TextView tvRunTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvRunTaskTotal;
      TextView tvRunTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTaskTotal == null) {
        break missingId;
      }

      id = R.id.tvRunTotal;
      TextView tvRunTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTotal == null) {
        break missingId;
      }

      id = R.id.tvSkipRemainingDay;
      TextView tvSkipRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipRemainingDay == null) {
        break missingId;
      }

      id = R.id.tvSkipTaskProgress;
      TextView tvSkipTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvSkipTaskTotal;
      TextView tvSkipTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTaskTotal == null) {
        break missingId;
      }

      id = R.id.tvSkipTotal;
      TextView tvSkipTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTotal == null) {
        break missingId;
      }

      // The today pair for each activity, time and total, are separate views, so a layout must
      // provide all four ids even if one side is hidden.
      id = R.id.tvTodayRunTime;
      TextView tvTodayRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRunTime == null) {
        break missingId;
      }

      id = R.id.tvTodayRunTotal;
      TextView tvTodayRunTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRunTotal == null) {
        break missingId;
      }

      id = R.id.tvTodaySkipTime;
      TextView tvTodaySkipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySkipTime == null) {
        break missingId;
      }

      id = R.id.tvTodaySkipTotal;
      TextView tvTodaySkipTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySkipTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // Runs only after all 33 lookups have returned views. rootLayout is passed twice because the
      // root is both rootView and rootLayout.
      return new SportHomeBinding(rootLayout, actionLeftIv, btSubmit, rootLayout, llBack, llHasData,
          llRunDetails, llRunHasData, llRunTask, llSkipDetails, llSkipHasData, llSkipTask,
          mRunRecyclerView, mSkipRecyclerView, runSeekbar, skipSeekbar, title, toolbar,
          tvMotionRunName, tvMotionSkipName, tvMySport, tvRunRemainingDay, tvRunTaskProgress,
          tvRunTaskTotal, tvRunTotal, tvSkipRemainingDay, tvSkipTaskProgress, tvSkipTaskTotal,
          tvSkipTotal, tvTodayRunTime, tvTodayRunTotal, tvTodaySkipTime, tvTodaySkipTotal,
          tvTotalLabel);
    }
    // getResourceName turns the failed numeric id into its full name, for instance one ending in
    // id/tvSkipTotal, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
