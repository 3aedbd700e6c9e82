/*
 * Exposes the views of one inflated layout as typed fields: toolbar parts, a top section, a
 * RecyclerView, a bottom line, a button row and several text views. The inflate overloads inflate
 * the layout detached, optionally add it to a parent, and then pass the root to bind, which can
 * also be called directly on a tree built elsewhere. bind finds every required child by id in a
 * fixed order and calls the constructor only when all of them exist. The first absent child ends
 * the lookups with a NullPointerException that names its resource.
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

public final class SelfPlanNowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIcon;

    @NonNull
    public final TextView actionRightText;

    /**
     * bind fills this with the root rather than a child, so it and rootView are the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Typed as plain View because nothing beyond View is used for it here, so any view type in the
     * layout under this id satisfies bind.
     */
    @NonNull
    public final View lineBottom;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final LinearLayout llTop;

    /**
     * The list in this layout; its adapter and layout manager are not set by this binding and must
     * be attached by the caller.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvAchievedTime;

    @NonNull
    public final TextView tvCal;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCycleTime;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvStopTip;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Assigns each view as given, one field per parameter, with no validation; bind is the route
     * that ensures all of them exist.
     */
    public SelfPlanNowBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
            @NonNull TextView actionRightText, @NonNull LinearLayout container,
            @NonNull View lineBottom, @NonNull LinearLayout llBack, @NonNull LinearLayout llBtn,
            @NonNull LinearLayout llTop, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView title, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvAchievedTime, @NonNull TextView tvCal, @NonNull TextView tvCount,
            @NonNull TextView tvCycleTime, @NonNull TextView tvPoints, @NonNull TextView tvStopTip,
            @NonNull TextView tvSubmit, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.actionLeftIcon = actionLeftIcon;
        this.actionRightText = actionRightText;
        this.container = container;
        this.lineBottom = lineBottom;
        this.llBack = llBack;
        this.llBtn = llBtn;
        this.llTop = llTop;
        this.mRecyclerView = mRecyclerView;
        this.title = title;
        this.toolbar = toolbar;
        this.tvAchievedTime = tvAchievedTime;
        this.tvCal = tvCal;
        this.tvCount = tvCount;
        this.tvCycleTime = tvCycleTime;
        this.tvPoints = tvPoints;
        this.tvStopTip = tvStopTip;
        this.tvSubmit = tvSubmit;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfPlanNowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfPlanNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the parent, if any, only supplies layout params, and
        // addView below does the attaching once.
        View root = inflater.inflate(R.layout.activity_self_plan_now, parent, false);
        // When this is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfPlanNowBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        missingId: {
            // id always holds the id of the lookup in progress, so a break leaves it on the
            // missing view. If tvCycleTime is absent, id is R.id.tvCycleTime and the error names
            // it.
            id = R.id.action_left_iv;
            ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIcon == null) {
                break missingId;
            }

            id = R.id.action_right_tv;
            TextView actionRightText = ViewBindings.findChildViewById(rootView, id);
            if (actionRightText == null) {
                break missingId;
            }

            // The root is reused as container without a lookup, and id is untouched; a root that
            // is not a LinearLayout makes this cast throw ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.line_bottom;
            // Found as a plain View, so this lookup only checks that some view carries the id, not
            // its type.
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llBtn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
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

            id = R.id.tvAchievedTime;
            TextView tvAchievedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAchievedTime == null) {
                break missingId;
            }

            id = R.id.tvCal;
            TextView tvCal = ViewBindings.findChildViewById(rootView, id);
            if (tvCal == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvCycleTime;
            TextView tvCycleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCycleTime == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tvStopTip;
            TextView tvStopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStopTip == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found their views; the root fills both
            // rootView and container.
            return new SelfPlanNowBinding((LinearLayout) rootView, actionLeftIcon, actionRightText,
                    container, lineBottom, llBack, llBtn, llTop, mRecyclerView, title, toolbar,
                    tvAchievedTime, tvCal, tvCount, tvCycleTime, tvPoints, tvStopTip, tvSubmit,
                    tvTopTitle);
        }
        // Reached only through a break, with id still set to the failed lookup; getResourceName
        // gives its readable package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
