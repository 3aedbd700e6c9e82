/*
 * Gives typed references to the views of the activity_risk_forewarning layout, obtained through
 * inflate, which inflates and then calls bind, or through bind on a root the caller already
 * inflated. bind checks eight child ids in a fixed order and throws naming the first one it cannot
 * find, so a returned binding has no null fields. Unlike the sibling bindings with an ll field,
 * the root is stored only once here, and it is cast to LinearLayout only after every lookup has
 * succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Fields are final and filled once by the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityRiskForewarningBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIv;

    @NonNull
    public final Button btSubmit;

    /**
     * Found by id like the other children, rather than being the root as ll is in the sibling
     * bindings, so this is a separate view under the root.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvRiskBlog;

    @NonNull
    public final TextView tvRiskWechat;

    /**
     * Stores the views without checking them; only bind guarantees that each argument was actually
     * found in this layout.
     */
    public ActivityRiskForewarningBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionLeftIv, @NonNull Button btSubmit, @NonNull LinearLayout content,
            @NonNull LinearLayout llBack, @NonNull TextView title, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvRiskBlog, @NonNull TextView tvRiskWechat) {
        this.rootView = rootView;
        this.actionLeftIv = actionLeftIv;
        this.btSubmit = btSubmit;
        this.content = content;
        this.llBack = llBack;
        this.title = title;
        this.toolbar = toolbar;
        this.tvRiskBlog = tvRiskBlog;
        this.tvRiskWechat = tvRiskWechat;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing the View type of the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no layout params from a container and no attachment; the caller must place
     * the returned root itself.
     */
    @NonNull
    public static ActivityRiskForewarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRiskForewarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root, which bind
        // needs; attaching inside inflate would return parent instead.
        View root = inflater.inflate(R.layout.activity_risk_forewarning, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRiskForewarningBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // Each break leaves id set to the id that was just checked, which the code after the block
        // turns into the error message.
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

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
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

            id = R.id.tvRiskBlog;
            TextView tvRiskBlog = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskBlog == null) {
                break missingId;
            }

            id = R.id.tvRiskWechat;
            TextView tvRiskWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskWechat == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException only when all eight views were found; any missing view is
            // reported first.
            return new ActivityRiskForewarningBinding((LinearLayout) rootView, actionLeftIv,
                    btSubmit, content, llBack, title, toolbar, tvRiskBlog, tvRiskWechat);
        }
        // Example: if tvRiskBlog is absent, the seventh check breaks out with id equal to
        // R.id.tvRiskBlog, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time keeps a layout that lost a view from producing a binding whose
        // field would fail later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
