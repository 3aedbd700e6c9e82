/*
 * Binds the views of the activity_flexible_control_new layout to typed final fields so callers
 * reach them without their own lookups. Callers either inflate the layout through one of the
 * inflate methods or pass an existing root to bind, and both paths end in bind. bind finds each
 * required child by ID, wraps the llDemo subtree in a DemoBinding and hands everything to the
 * constructor. Nine fields are second names for a view another field already holds, so a change
 * made through either name reaches the same widget. If a required child is missing, bind throws
 * rather than returning a partly filled binding.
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

public final class FlexibleControlBinding implements ViewBinding {
  /**
   * Root of the layout; bind passes the same object as container, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  @NonNull
  public final Button btStart;

  /**
   * Not a view of its own: the constructor sets it from the btStart argument, so btnOpen and
   * btStart always refer to one Button.
   */
  @NonNull
  public final Button btnOpen;

  /**
   * bind fills this from the root view itself, not from a child lookup, so a binding made by bind
   * holds the same LinearLayout here as in rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Holds the binding for a nested subtree rather than a plain view; that subtree's widgets are
   * reached through its own fields.
   */
  @NonNull
  public final DemoBinding llDemo;

  @NonNull
  public final LinearLayout llHasTask;

  /**
   * The same LinearLayout as llHasTask; the constructor sets both from one argument.
   */
  @NonNull
  public final LinearLayout llTaskList;

  @NonNull
  public final LinearLayout llJinyong;

  /**
   * The same LinearLayout as llJinyong, set from that argument.
   */
  @NonNull
  public final LinearLayout rlDisablePeriod;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final RecyclerView mAppRecyclerView;

  /**
   * The same RecyclerView as mAppRecyclerView.
   */
  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The same RecyclerView as mRecyclerView.
   */
  @NonNull
  public final RecyclerView rvWeekPolicy;

  @NonNull
  public final RecyclerView mTaskRecyclerView;

  /**
   * The same RecyclerView as mTaskRecyclerView.
   */
  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvFF;

  @NonNull
  public final TextView tvFT;

  @NonNull
  public final TextView tvFinish;

  /**
   * The same TextView as tvFinish.
   */
  @NonNull
  public final TextView tvFinishEdit;

  @NonNull
  public final TextView tvMotifyModel;

  @NonNull
  public final TextView tvNotTask;

  @NonNull
  public final TextView tvSwitch;

  /**
   * The same TextView as tvSwitch.
   */
  @NonNull
  public final TextView tvSwitchMode;

  @NonNull
  public final TextView tvTask;

  /**
   * The same TextView as tvTask; the constructor sets it last.
   */
  @NonNull
  public final TextView tvTaskAction;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvEditApps;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final ImageView ivVideoTip;

  @NonNull
  public final TextView tvSegmentName;

  @NonNull
  public final TextView tvSegmentTime;

  @NonNull
  public final LinearLayout llTaskEmpty;

  @NonNull
  public final LinearLayout llProMode;

  @NonNull
  public final LinearLayout llMinimalMode;

  /**
   * Takes 36 arguments, one per distinct view. The nine second-name fields have no parameter of
   * their own and are filled from the argument of the view they share.
   */
  public FlexibleControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull Button btStart, @NonNull LinearLayout container,
      @NonNull ImageView ivDelete, @NonNull View lineBottom, @NonNull LinearLayout llBack,
      @NonNull DemoBinding llDemo, @NonNull LinearLayout llHasTask,
      @NonNull LinearLayout llJinyong, @NonNull LinearLayout llPage, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llView1, @NonNull LinearLayout llView2,
      @NonNull RecyclerView mAppRecyclerView, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView mTaskRecyclerView, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvFF, @NonNull TextView tvFT,
      @NonNull TextView tvFinish, @NonNull TextView tvMotifyModel, @NonNull TextView tvNotTask,
      @NonNull TextView tvSwitch, @NonNull TextView tvTask,
      @NonNull TextView tvIntro, @NonNull TextView tvEditApps, @NonNull TextView tvGuide,
      @NonNull ImageView ivVideoTip, @NonNull TextView tvSegmentName,
      @NonNull TextView tvSegmentTime, @NonNull LinearLayout llTaskEmpty,
      @NonNull LinearLayout llProMode, @NonNull LinearLayout llMinimalMode) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.btStart = btStart;
    // btnOpen takes the btStart reference. llTaskList, rlDisablePeriod, rvApps, rvWeekPolicy,
    // rvTasks, tvFinishEdit and tvSwitchMode below follow the same pattern.
    this.btnOpen = btStart;
    this.container = container;
    this.ivDelete = ivDelete;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.llDemo = llDemo;
    this.llHasTask = llHasTask;
    this.llTaskList = llHasTask;
    this.llJinyong = llJinyong;
    this.rlDisablePeriod = llJinyong;
    this.llPage = llPage;
    this.llTag = llTag;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.mAppRecyclerView = mAppRecyclerView;
    this.rvApps = mAppRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.rvWeekPolicy = mRecyclerView;
    this.mTaskRecyclerView = mTaskRecyclerView;
    this.rvTasks = mTaskRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvFF = tvFF;
    this.tvFT = tvFT;
    this.tvFinish = tvFinish;
    this.tvFinishEdit = tvFinish;
    this.tvMotifyModel = tvMotifyModel;
    this.tvNotTask = tvNotTask;
    this.tvSwitch = tvSwitch;
    this.tvSwitchMode = tvSwitch;
    this.tvTask = tvTask;
    this.tvIntro = tvIntro;
    this.tvEditApps = tvEditApps;
    this.tvGuide = tvGuide;
    this.ivVideoTip = ivVideoTip;
    this.tvSegmentName = tvSegmentName;
    this.tvSegmentTime = tvSegmentTime;
    this.llTaskEmpty = llTaskEmpty;
    this.llProMode = llProMode;
    this.llMinimalMode = llMinimalMode;
    // Each final field must be assigned exactly once before the constructor returns, so deleting
    // this line would stop the class from compiling.
    this.tvTaskAction = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexibleControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater generates no layout params from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexibleControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent only supplies layout params here, and
    // attaching is done by hand below, because an attaching inflate would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_flexible_control_new, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws, and by then the view has already been added to
    // parent when attaching was requested.
    return bind(root);
  }

  @NonNull
  public static FlexibleControlBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed lookup it still names the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it. Reaching
    // the code after the block therefore always means a required view was missing.
    missingId: {
      id = R.id.action_left_iv;
      // Searches the root's descendants. Lookups run in the order written, and the first missing
      // view stops all that follow.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      id = R.id.btStart;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      // The root doubles as container, so no ID is checked; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDemo;
      // Looked up as a plain View because it is the root of a nested layout. DemoBinding.bind on
      // the next step checks that subtree's own views and can throw in turn.
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      DemoBinding binding_llDemo = DemoBinding.bind(llDemo);

      id = R.id.llHasTask;
      LinearLayout llHasTask = ViewBindings.findChildViewById(rootView, id);
      if (llHasTask == null) {
        break missingId;
      }

      id = R.id.llJinyong;
      LinearLayout llJinyong = ViewBindings.findChildViewById(rootView, id);
      if (llJinyong == null) {
        break missingId;
      }

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.llView1;
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.llView2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.mAppRecyclerView;
      RecyclerView mAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mAppRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTaskRecyclerView;
      RecyclerView mTaskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mTaskRecyclerView == null) {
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

      id = R.id.tvFF;
      TextView tvFF = ViewBindings.findChildViewById(rootView, id);
      if (tvFF == null) {
        break missingId;
      }

      id = R.id.tvFT;
      TextView tvFT = ViewBindings.findChildViewById(rootView, id);
      if (tvFT == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvMotifyModel;
      TextView tvMotifyModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMotifyModel == null) {
        break missingId;
      }

      id = R.id.tvNotTask;
      TextView tvNotTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTask == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvEditApps;
      TextView tvEditApps = ViewBindings.findChildViewById(rootView, id);
      if (tvEditApps == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.ivVideoTip;
      ImageView ivVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTip == null) {
        break missingId;
      }

      id = R.id.tvSegmentName;
      TextView tvSegmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentName == null) {
        break missingId;
      }

      id = R.id.tvSegmentTime;
      TextView tvSegmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentTime == null) {
        break missingId;
      }

      id = R.id.llTaskEmpty;
      LinearLayout llTaskEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llTaskEmpty == null) {
        break missingId;
      }

      id = R.id.llProMode;
      LinearLayout llProMode = ViewBindings.findChildViewById(rootView, id);
      if (llProMode == null) {
        break missingId;
      }

      id = R.id.llMinimalMode;
      LinearLayout llMinimalMode = ViewBindings.findChildViewById(rootView, id);
      if (llMinimalMode == null) {
        break missingId;
      }

      // Arguments are matched by position and must follow the constructor's parameter order.
      // Swapping two of the same type, such as two TextViews, would still compile but would mix up
      // the fields.
      return new FlexibleControlBinding((LinearLayout) rootView, actionLeftIv, actionRightTv,
          btStart, container, ivDelete, lineBottom, llBack, binding_llDemo, llHasTask, llJinyong,
          llPage, llTag, llView1, llView2, mAppRecyclerView, mRecyclerView, mTaskRecyclerView,
          title, toolbar, tvFF, tvFT, tvFinish, tvMotifyModel, tvNotTask, tvSwitch, tvTask,
          tvIntro, tvEditApps, tvGuide, ivVideoTip, tvSegmentName, tvSegmentTime, llTaskEmpty,
          llProMode, llMinimalMode);
    }
    // Turns the last attempted ID into its full package:type/entry resource name; for example, a
    // missing tvGuide gives a message ending in ":id/tvGuide".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, since the return type and every field are declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
