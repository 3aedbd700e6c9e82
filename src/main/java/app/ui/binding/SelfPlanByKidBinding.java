/*
 * Gives typed access to the views of the activity_self_plan_by_kid layout: a RecyclerView, two
 * LinearLayout sections and several TextViews. Both inflate overloads end in bind. bind casts the
 * root, then resolves each child by id. It builds the binding only if every child is present and
 * otherwise throws, naming the first id it could not resolve.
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

public final class SelfPlanByKidBinding implements ViewBinding {
    /**
     * Same object as container, because bind passes the root LinearLayout for both parameters.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout llChooseTime;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Bound from the id mRecyclerView. This is the same id name that other bindings in the package
     * use, but the lookup here searches only under this layout's root.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView tvAddPlan;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvParent;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvPointsLv;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvToControl;

    public SelfPlanByKidBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout container,
            @NonNull LinearLayout llChooseTime,
            @NonNull LinearLayout llTop,
            @NonNull RecyclerView mRecyclerView,
            @NonNull TextView tvAddPlan,
            @NonNull TextView tvCreateTime,
            @NonNull TextView tvParent,
            @NonNull TextView tvPoints,
            @NonNull TextView tvPointsLv,
            @NonNull TextView tvSubmit,
            @NonNull TextView tvTime,
            @NonNull TextView tvToControl) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.llChooseTime = llChooseTime;
        this.llTop = llTop;
        this.mRecyclerView = mRecyclerView;
        this.tvAddPlan = tvAddPlan;
        this.tvCreateTime = tvCreateTime;
        this.tvParent = tvParent;
        this.tvPoints = tvPoints;
        this.tvPointsLv = tvPointsLv;
        this.tvSubmit = tvSubmit;
        this.tvTime = tvTime;
        this.tvToControl = tvToControl;
    }

    @NonNull
    public static SelfPlanByKidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfPlanByKidBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand lets attachment stay
        // optional. If attachToParent is true, parent must be non-null, because addView is called
        // on it.
        View rootView = inflater.inflate(R.layout.activity_self_plan_by_kid, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static SelfPlanByKidBinding bind(@NonNull View rootView) {
        // The root cast runs before any lookup. A root that is not a LinearLayout fails with
        // ClassCastException even if all children are present.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        // Each lookup sets id first and breaks on null. The throw then names the first missing
        // view in this order, from llChooseTime through tvToControl. Later views are not checked
        // after the first miss.
        missingId: {
            id = R.id.llChooseTime;
            // findChildViewById returns null when no descendant has the id. A view of another type
            // under this id fails with ClassCastException instead.
            LinearLayout llChooseTime = ViewBindings.findChildViewById(rootView, id);
            if (llChooseTime == null) {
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

            id = R.id.tvParent;
            TextView tvParent = ViewBindings.findChildViewById(rootView, id);
            if (tvParent == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tvPointsLv;
            TextView tvPointsLv = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsLv == null) {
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

            // container goes in twice, as rootLayout and as container. Argument order must follow
            // the constructor, because the nine TextViews share a type and a swapped pair would
            // still compile.
            return new SelfPlanByKidBinding(
                    container,
                    container,
                    llChooseTime,
                    llTop,
                    mRecyclerView,
                    tvAddPlan,
                    tvCreateTime,
                    tvParent,
                    tvPoints,
                    tvPointsLv,
                    tvSubmit,
                    tvTime,
                    tvToControl);
        }

        // Reached only by a break. getResourceName turns the failed numeric id into its resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the root LinearLayout, the same view held in container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
