/*
 * Holds direct references to the views of the activity_device_activation_tutorial layout. Either
 * inflate overload builds the view tree and passes it to bind(). A caller with an already inflated
 * view can call bind() directly. bind() finds each required child by id in a fixed order and hands
 * them to the constructor, or throws an exception naming the first id it could not find. The root
 * LinearLayout is stored twice, as rootView and rootLayout, and getRoot() returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * ViewBinding wrapper for layout: activity_device_activation_tutorial.xml
 * Every field is looked up once in bind().
 */
public final class ActivityDeviceActivationTutorialBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind() casts the given view to LinearLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;

    // The root view, also exposed under its own id
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final ImageView actionLeftIv;
    @NonNull
    public final TextView actionRightTv;
    @NonNull
    public final android.widget.LinearLayout llBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Takes views that are already resolved and does no null checks, so a direct caller must
     * honour the NonNull annotations. bind() passes the same root object for both rootView and
     * rootLayout.
     */
    public ActivityDeviceActivationTutorialBinding(@NonNull android.widget.LinearLayout rootView,
                                                   @NonNull ImageView actionLeftIv,
                                                   @NonNull TextView actionRightTv,
                                                   @NonNull android.widget.LinearLayout rootLayout,
                                                   @NonNull android.widget.LinearLayout llBack,
                                                   @NonNull androidx.recyclerview.widget.RecyclerView mRecyclerView,
                                                   @NonNull TextView title,
                                                   @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.actionLeftIv = actionLeftIv;
        this.actionRightTv = actionRightTv;
        this.rootLayout = rootLayout;
        this.llBack = llBack;
        this.mRecyclerView = mRecyclerView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceActivationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceActivationTutorialBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToRoot) {
        // Inflates with attachToRoot false even when the caller asks to attach, so the returned
        // root is the layout's own LinearLayout rather than the parent, while parent still
        // supplies layout params. Attaching is then done by hand, so attachToRoot true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_device_activation_tutorial, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityDeviceActivationTutorialBinding bind(@NonNull View view) {
        // id is declared outside the labeled block and set before each lookup. When a lookup
        // returns null and breaks out, id still holds the id that was not found, and the code
        // after the block can name it.
        int id;
        missingId:
        {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(view, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            id = R.id.action_right_tv;
            TextView actionRightTv = ViewBindings.findChildViewById(view, id);
            if (actionRightTv == null) {
                break missingId;
            }

            // The cast comes after the first two lookups, so a wrong root type is only detected
            // once those children were found.
            android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;

            id = R.id.ll_back;
            android.widget.LinearLayout llBack = ViewBindings.findChildViewById(view, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(view, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is passed twice, once for rootView and once for rootLayout.
            return new ActivityDeviceActivationTutorialBinding(
                    rootView,
                    actionLeftIv,
                    actionRightTv,
                    rootView,
                    llBack,
                    mRecyclerView,
                    title,
                    toolbar
            );
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
