/*
 * Inflates the activity_sport_log layout and exposes its root, an empty-state image and container,
 * a RecyclerView and a SmartRefreshLayout. inflate delegates to bind. bind casts the root and then
 * looks up each child by id in a fixed order. A missing child ends the lookup and raises a
 * NullPointerException with its resource name. rootView and contentLayout refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SportLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set from the root itself in bind, so it is the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivNotData;

    @NonNull
    public final LinearLayout llNotData;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    public SportLogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull ImageView ivNotData, @NonNull LinearLayout llNotData,
            @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivNotData = ivNotData;
        this.llNotData = llNotData;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent only when attachToParent is true,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_sport_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportLogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before the first lookup, so a root of another type fails with
            // ClassCastException even when every child is present.
            LinearLayout contentLayout = (LinearLayout) rootView;
            // Each id is assigned before its search so that a break leaves id on the view that was
            // missing, which the code after the block reports.
            id = R.id.ivNotData;
            ImageView ivNotData = ViewBindings.findChildViewById(rootView, id);
            if (ivNotData == null) {
                break missingId;
            }

            id = R.id.llNotData;
            LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
            if (llNotData == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            // Typed as the SmartRefreshLayout library class, so the view with this id in the
            // layout must be of that type.
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            return new SportLogBinding((LinearLayout) rootView, contentLayout, ivNotData, llNotData,
                    mRecyclerView, mRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
