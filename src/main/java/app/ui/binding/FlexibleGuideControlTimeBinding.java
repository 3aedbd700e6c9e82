/*
 * Binds the flexible-guide control-time layout, gathering toolbar controls, two RecyclerViews,
 * several text views and a nested DemoLayoutBinding into one object. inflate builds the tree from
 * the layout resource and hands it to bind. bind resolves fourteen child IDs in a fixed sequence,
 * stops at the first absent one and throws a NullPointerException that names it. The llDemo child
 * is not stored as a raw view: it is wrapped by DemoLayoutBinding.bind, so its own children are
 * reached through that nested binding. The root LinearLayout also fills the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class FlexibleGuideControlTimeBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView actionLeftIv;

    public final TextView btnSubmit;

    /**
     * Same object as root, not a separately located child.
     */
    public final LinearLayout container;

    public final LinearLayout llBack;

    public final LinearLayout llChooseUseTime;

    /**
     * Holds a nested binding for the llDemo subtree rather than a view; the view itself is what
     * DemoLayoutBinding.bind received.
     */
    public final DemoLayoutBinding llDemo;

    public final RecyclerView mRecyclerViewDay2;

    public final RecyclerView mRecyclerViewTime;

    public final TextView title;

    public final RelativeLayout toolbar;

    public final TextView tvAddTime;

    public final TextView tvCancel;

    public final TextView tvTip3;

    public final TextView tvUsedTime;

    public final TextView tvWeekTitle;

    /**
     * Only stores what bind resolved; a direct caller must supply non-null views and a ready
     * nested binding.
     */
    public FlexibleGuideControlTimeBinding(LinearLayout root, ImageView actionLeftIv,
            TextView btnSubmit, LinearLayout container, LinearLayout llBack,
            LinearLayout llChooseUseTime, DemoLayoutBinding llDemo, RecyclerView mRecyclerViewDay2,
            RecyclerView mRecyclerViewTime, TextView title, RelativeLayout toolbar,
            TextView tvAddTime, TextView tvCancel, TextView tvTip3, TextView tvUsedTime,
            TextView tvWeekTitle) {
        this.root = root;
        this.actionLeftIv = actionLeftIv;
        this.btnSubmit = btnSubmit;
        this.container = container;
        this.llBack = llBack;
        this.llChooseUseTime = llChooseUseTime;
        this.llDemo = llDemo;
        this.mRecyclerViewDay2 = mRecyclerViewDay2;
        this.mRecyclerViewTime = mRecyclerViewTime;
        this.title = title;
        this.toolbar = toolbar;
        this.tvAddTime = tvAddTime;
        this.tvCancel = tvCancel;
        this.tvTip3 = tvTip3;
        this.tvUsedTime = tvUsedTime;
        this.tvWeekTitle = tvWeekTitle;
    }

    /**
     * Covariant override returning the root as a LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent, so the root is neither attached nor given parent layout params.
     */
    public static FlexibleGuideControlTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FlexibleGuideControlTimeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only; attachment happens in the explicit addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_flexible_guide_control_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks fourteen IDs. Any null stops the lookup at once, and id keeps the failing ID for the
     * message after the labeled block.
     */
    public static FlexibleGuideControlTimeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The root cast comes after two lookups, so a missing action_left_iv or btnSubmit is
            // reported before a wrong root type could throw ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llChooseUseTime;
            LinearLayout llChooseUseTime = ViewBindings.findChildViewById(rootView, id);
            if (llChooseUseTime == null) {
                break missingId;
            }

            id = R.id.llDemo;
            // Looked up as a plain View because only DemoLayoutBinding needs its concrete type.
            View llDemo = ViewBindings.findChildViewById(rootView, id);
            if (llDemo == null) {
                break missingId;
            }
            // The nested bind runs as soon as llDemo is found, before the remaining nine IDs are
            // checked. Anything it throws therefore surfaces ahead of a missing view later in the
            // list.
            DemoLayoutBinding binding_llDemo = DemoLayoutBinding.bind(llDemo);

            id = R.id.mRecyclerViewDay2;
            RecyclerView mRecyclerViewDay2 = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewDay2 == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewTime;
            RecyclerView mRecyclerViewTime = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewTime == null) {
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

            id = R.id.tvAddTime;
            TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTime == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvTip3;
            TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }

            id = R.id.tvUsedTime;
            TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedTime == null) {
                break missingId;
            }

            id = R.id.tvWeekTitle;
            TextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the root fills both root and
            // container, and llDemo is passed as the nested binding, not the raw view.
            return new FlexibleGuideControlTimeBinding((LinearLayout) rootView, actionLeftIv,
                    btnSubmit, root, llBack, llChooseUseTime, binding_llDemo, mRecyclerViewDay2,
                    mRecyclerViewTime, title, toolbar, tvAddTime, tvCancel, tvTip3, tvUsedTime,
                    tvWeekTitle);
        }
        // Converts the last attempted ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
