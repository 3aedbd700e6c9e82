/*
 * Binds a layout that combines a toolbar with a refreshable list and a no-data text, giving typed
 * references to each view. Callers reach bind either directly or through the inflate overloads,
 * which inflate detached and can add the root to a parent first. bind resolves each required child
 * by id and builds the holder only once all are present. A missing child raises a
 * NullPointerException naming its resource.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StudyPlanLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIcon;

    /**
     * bind sets this to the root itself, so it and rootView refer to one object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * SmartRefreshLayout from the smart refresh library; pull-to-refresh and load-more listeners
     * are attached to this reference by the calling code.
     */
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Text view in the same layout as the list, reached through this field like the others.
     */
    @NonNull
    public final TextView tvNoData;

    /**
     * Copies each argument into its field without checks; only bind ensures they came from the
     * tree.
     */
    public StudyPlanLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
            @NonNull LinearLayout container, @NonNull LinearLayout llBack,
            @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
            @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.actionLeftIcon = actionLeftIcon;
        this.container = container;
        this.llBack = llBack;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyPlanLogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created with no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyPlanLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means only addView attaches the root, so it is added at most once, and the
        // parent is used only for layout params.
        View root = inflater.inflate(R.layout.activity_study_plan_log, parent, false);
        // parent must be non-null here, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyPlanLogBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        missingId: {
            // id is updated before each lookup, so at a break it identifies the absent view. If
            // tvNoData is missing, for instance, id ends as R.id.tvNoData.
            id = R.id.action_left_iv;
            ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIcon == null) {
                break missingId;
            }

            // The root is reused as container without a lookup, and the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            // The lookup's generic return type lets this assign straight to SmartRefreshLayout,
            // and a view of another type under this id fails with ClassCastException, not the
            // missing-id error.
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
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

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root serves as both rootView and
            // container.
            return new StudyPlanLogBinding((LinearLayout) rootView, actionLeftIcon, container,
                    llBack, mRecyclerView, mRefreshLayout, title, toolbar, tvNoData);
        }
        // Only a break gets here, and the message carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
