/*
 * Collects typed references to the views of one inflated layout for the code that drives that
 * screen. Both inflate overloads inflate the layout detached and then hand the root to bind, which
 * is also the entry point for a tree inflated elsewhere. bind resolves each required child by id
 * in a fixed order, wraps the llDemo subtree in a DemoLayoutBinding, and builds the holder only
 * after every lookup succeeds. A missing child ends the lookups and raises a NullPointerException
 * naming its resource.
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

public final class FlexibleGuideWeekBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIcon;

    /**
     * Typed as TextView, not Button, so the layout's btnSubmit view must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView btnSubmit;

    /**
     * Filled by bind with the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout llBack;

    /**
     * Nested binding for the subtree under R.id.llDemo; its inner views are reached through it,
     * not through this class.
     */
    @NonNull
    public final DemoLayoutBinding llDemo;

    @NonNull
    public final RecyclerView mRecyclerViewDay;

    /**
     * Assigned from the mRecyclerViewDay argument in the constructor, so it is the same
     * RecyclerView as mRecyclerViewDay under a second name.
     */
    @NonNull
    public final RecyclerView recyclerViewDay;

    @NonNull
    public final RecyclerView mRecyclerViewDay2;

    /**
     * Assigned from mRecyclerViewDay2, so it is the same RecyclerView as mRecyclerViewDay2.
     */
    @NonNull
    public final RecyclerView recyclerViewDay2;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvShowLog;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip2;

    /**
     * Takes one argument for each RecyclerView and fills both names of that view from it; no field
     * is checked here.
     */
    public FlexibleGuideWeekBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionLeftIcon, @NonNull TextView btnSubmit,
            @NonNull LinearLayout container, @NonNull LinearLayout llBack,
            @NonNull DemoLayoutBinding llDemo, @NonNull RecyclerView mRecyclerViewDay,
            @NonNull RecyclerView mRecyclerViewDay2, @NonNull TextView title,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvCancel,
            @NonNull TextView tvShowLog, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
        this.rootView = rootView;
        this.actionLeftIcon = actionLeftIcon;
        this.btnSubmit = btnSubmit;
        this.container = container;
        this.llBack = llBack;
        this.llDemo = llDemo;
        this.mRecyclerViewDay = mRecyclerViewDay;
        // Same reference as the line above, so setting an adapter through either field affects one
        // list.
        this.recyclerViewDay = mRecyclerViewDay;
        this.mRecyclerViewDay2 = mRecyclerViewDay2;
        this.recyclerViewDay2 = mRecyclerViewDay2;
        this.title = title;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        this.tvShowLog = tvShowLog;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexibleGuideWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent layout params that is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexibleGuideWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the parent only shapes layout params,
        // and addView below attaches the root once when asked.
        View root = inflater.inflate(R.layout.activity_flaxible_guide_week, parent, false);
        // parent must be non-null when this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexibleGuideWeekBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Before each lookup, id is set to the id being searched for, so a break leaves id
            // naming the first missing view. If tvCancel is absent, id is R.id.tvCancel and the
            // message names it.
            id = R.id.action_left_iv;
            ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIcon == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The root doubles as container without a lookup, and the cast fails with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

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
            // Any exception from the nested bind propagates out of this method instead of reaching
            // the missing-id message below.
            DemoLayoutBinding binding_llDemo = DemoLayoutBinding.bind(llDemo);

            id = R.id.mRecyclerViewDay;
            RecyclerView mRecyclerViewDay = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewDay == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewDay2;
            RecyclerView mRecyclerViewDay2 = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewDay2 == null) {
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

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvShowLog;
            TextView tvShowLog = ViewBindings.findChildViewById(rootView, id);
            if (tvShowLog == null) {
                break missingId;
            }

            id = R.id.tvTip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tvTip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed; the root fills both rootView and
            // container.
            return new FlexibleGuideWeekBinding((LinearLayout) rootView, actionLeftIcon, btnSubmit,
                    container, llBack, binding_llDemo, mRecyclerViewDay, mRecyclerViewDay2, title,
                    toolbar, tvCancel, tvShowLog, tvTip1, tvTip2);
        }
        // Only a break reaches this point. The message shows the resource name of the last id
        // assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
