/*
 * Inflates or wraps the activate-device screen layout and exposes its views as public final
 * fields, so callers do not need their own findViewById calls. Both inflate overloads pass the new
 * tree to bind. bind looks up each required child by resource ID in a fixed order and builds the
 * binding only if every one is found. The first absent view stops the lookup and is named in a
 * NullPointerException; the views after it are never checked. The root must be a LinearLayout, and
 * the same object fills both root and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivateDeviceBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind passes the same LinearLayout here and into container, so the
     * two fields always refer to one view.
     */
    public final LinearLayout root;

    /**
     * Not looked up by ID: bind fills it with the cast root view itself.
     */
    public final LinearLayout container;

    public final EditText etPhone;

    public final ImageView ivSearch;

    public final RecyclerView mRecyclerView;

    public final SmartRefreshLayout mRefreshLayout;

    public final TextView tvAgent;

    public final TextView tvEmpty;

    public final TextView tvSearchTime;

    public final TextView tvStatus;

    public final TextView tvTimeType;

    public final TextView tvVIPType;

    /**
     * Only stores references; all null checking happens in bind, so calling this directly skips
     * those checks.
     */
    public ActivateDeviceBinding(LinearLayout root, LinearLayout container, EditText etPhone,
            ImageView ivSearch, RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout,
            TextView tvAgent, TextView tvEmpty, TextView tvSearchTime, TextView tvStatus,
            TextView tvTimeType, TextView tvVIPType) {
        this.root = root;
        this.container = container;
        this.etPhone = etPhone;
        this.ivSearch = ivSearch;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.tvAgent = tvAgent;
        this.tvEmpty = tvEmpty;
        this.tvSearchTime = tvSearchTime;
        this.tvStatus = tvStatus;
        this.tvTimeType = tvTimeType;
        this.tvVIPType = tvVIPType;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivateDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivateDeviceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater build layout params from
        // the parent while leaving attachment to the explicit addView below. parent must be
        // non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_activate_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; otherwise the cast on the first line of the block throws
     * ClassCastException before any ID is checked.
     */
    public static ActivateDeviceBinding bind(View rootView) {
        // Holds the ID currently being looked up, so after a break it identifies the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the error path. For example, if etPhone is present but ivSearch is absent, id
        // equals R.id.ivSearch and the later eight views are never searched.
        missingId: {
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvAgent;
            TextView tvAgent = ViewBindings.findChildViewById(rootView, id);
            if (tvAgent == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvSearchTime;
            TextView tvSearchTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchTime == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTimeType;
            TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeType == null) {
                break missingId;
            }

            id = R.id.tvVIPType;
            TextView tvVIPType = ViewBindings.findChildViewById(rootView, id);
            if (tvVIPType == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root is passed twice, once as root
            // and once, via the local root, as container.
            return new ActivateDeviceBinding((LinearLayout) rootView, root, etPhone, ivSearch,
                    mRecyclerView, mRefreshLayout, tvAgent, tvEmpty, tvSearchTime, tvStatus,
                    tvTimeType, tvVIPType);
        }
        // Turns the numeric ID into its full resource name, so the exception message names the
        // layout entry instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
