/*
 * Inflates the activity_unconnect_network layout and holds typed references to its toolbar
 * controls, title, a LinearLayout container and a text view. Both inflate overloads build the tree
 * and pass it to bind. bind checks seven children in a fixed order and throws a
 * NullPointerException naming the first one absent. The root is stored as rootView and
 * contentLayout, while backLayout and refreshText repeat llBack and tvRefresh.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class UnconnectNetworkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIv;

    @NonNull
    public final TextView actionRightTv;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout llBack;

    /**
     * Holds the same view as llBack, because the constructor assigns both from one argument.
     */
    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout llNotKid;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvRefresh;

    /**
     * The same TextView as tvRefresh; changes through either field affect one view.
     */
    @NonNull
    public final TextView refreshText;

    public UnconnectNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionLeftIv, @NonNull TextView actionRightTv,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llNotKid, @NonNull TextView title,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.actionLeftIv = actionLeftIv;
        this.actionRightTv = actionRightTv;
        this.contentLayout = contentLayout;
        this.llBack = llBack;
        this.backLayout = llBack;
        this.llNotKid = llNotKid;
        this.title = title;
        this.toolbar = toolbar;
        this.tvRefresh = tvRefresh;
        this.refreshText = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnconnectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnconnectNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view directly; it is attached through addView when
        // attachToParent is true, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_unconnect_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnconnectNetworkBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id first, so a break out of this block leaves id on the first
        // missing view. For example, if llNotKid and tvRefresh are both absent, only llNotKid is
        // named, because it is checked earlier.
        missingId: {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            id = R.id.action_right_tv;
            TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
            if (actionRightTv == null) {
                break missingId;
            }

            // The root is reused as the content layout rather than looked up. It is cast after the
            // action_left_iv and action_right_tv checks, so those missing ids are reported before
            // a wrong root type.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llNotKid;
            LinearLayout llNotKid = ViewBindings.findChildViewById(rootView, id);
            if (llNotKid == null) {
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

            id = R.id.tvRefresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            return new UnconnectNetworkBinding((LinearLayout) rootView, actionLeftIv, actionRightTv,
                    contentLayout, llBack, llNotKid, title, toolbar, tvRefresh);
        }
        // Resolves the numeric id to its resource name, so the exception names the absent view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
