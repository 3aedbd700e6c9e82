/*
 * Binds the careful-guide control list layout. inflate builds the view tree from the layout
 * resource, and bind gathers its back icon and container, title, toolbar, list and three text
 * views into one immutable object. bind checks eight IDs one by one and throws a
 * NullPointerException naming the first one it cannot find, so it never returns a partial binding.
 * The root LinearLayout also fills the container field.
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

public final class CarefulGuideControlListBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView actionLeftIv;

    /**
     * Same object as root; bind supplies the cast root view rather than a looked-up child.
     */
    public final LinearLayout container;

    public final LinearLayout llBack;

    public final RecyclerView mRecyclerView;

    public final TextView title;

    public final RelativeLayout toolbar;

    public final TextView tvAddModel;

    public final TextView tvCal;

    public final TextView tvNext;

    /**
     * Takes views already resolved by bind; nothing here checks for null, so a direct caller must
     * supply every view itself.
     */
    public CarefulGuideControlListBinding(LinearLayout root, ImageView actionLeftIv,
            LinearLayout container, LinearLayout llBack, RecyclerView mRecyclerView,
            TextView title, RelativeLayout toolbar, TextView tvAddModel, TextView tvCal,
            TextView tvNext) {
        this.root = root;
        this.actionLeftIv = actionLeftIv;
        this.container = container;
        this.llBack = llBack;
        this.mRecyclerView = mRecyclerView;
        this.title = title;
        this.toolbar = toolbar;
        this.tvAddModel = tvAddModel;
        this.tvCal = tvCal;
        this.tvNext = tvNext;
    }

    /**
     * Returns the LinearLayout type so callers get layout methods without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload: no parent, so no parent-derived layout params and no attachment.
     */
    public static CarefulGuideControlListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CarefulGuideControlListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Supplying the parent while passing false keeps its layout params without attaching.
        // Calling with attachToParent true and a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_careful_guide_control_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress so the error path after the labeled block can report it.
     */
    public static CarefulGuideControlListBinding bind(View rootView) {
        int id;
        missingId: {
            // Looked up before the root cast, so a missing action_left_iv is reported even when
            // rootView is not a LinearLayout. Otherwise a non-LinearLayout root throws
            // ClassCastException at the cast that follows.
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            LinearLayout root = (LinearLayout) rootView;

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

            id = R.id.tvAddModel;
            TextView tvAddModel = ViewBindings.findChildViewById(rootView, id);
            if (tvAddModel == null) {
                break missingId;
            }

            id = R.id.tvCal;
            TextView tvCal = ViewBindings.findChildViewById(rootView, id);
            if (tvCal == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Reached only after all eight ID lookups succeed; rootView goes in as root and,
            // through the local root, again as container.
            return new CarefulGuideControlListBinding((LinearLayout) rootView, actionLeftIv, root,
                    llBack, mRecyclerView, title, toolbar, tvAddModel, tvCal, tvNext);
        }
        // getResourceName turns the last attempted ID into its readable name, so the exception
        // shows which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
