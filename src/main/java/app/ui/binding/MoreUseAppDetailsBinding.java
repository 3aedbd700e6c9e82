/*
 * Gives typed access to the views of the activity_more_use_app_details layout: a submit button, a
 * round app icon and five text views. inflate builds the tree and calls bind, which resolves each
 * child by id and either returns a fully populated binding or throws naming the missing id. Every
 * field is final and set once, so a binding keeps referring to the view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public final class MoreUseAppDetailsBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button submitButton;
    /**
     * The same object as rootView, because bind casts the root itself instead of looking up a
     * child, so there is no separate content view to find.
     */
    public final LinearLayout contentLayout;
    public final RoundImageView appIcon;
    public final TextView appName;
    public final TextView timeText;
    public final TextView useCountText;
    public final TextView useScaleText;
    public final TextView useTimeText;

    /**
     * Stores the views as given with no null checks; only bind guarantees that every reference is
     * present.
     */
    public MoreUseAppDetailsBinding(LinearLayout rootView,
                                    Button submitButton,
                                    LinearLayout contentLayout,
                                    RoundImageView appIcon,
                                    TextView appName,
                                    TextView timeText,
                                    TextView useCountText,
                                    TextView useScaleText,
                                    TextView useTimeText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.appIcon = appIcon;
        this.appName = appName;
        this.timeText = timeText;
        this.useCountText = useCountText;
        this.useScaleText = useScaleText;
        this.useTimeText = useTimeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MoreUseAppDetailsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the XML root's layout params are discarded and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static MoreUseAppDetailsBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so a true value requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_more_use_app_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MoreUseAppDetailsBinding bind(View view) {
        int id;
        // Each id is written to id before its lookup, so when a lookup returns null the failure
        // path below knows which view was missing, and all later lookups are skipped.
        id = R.id.btSubmit;
        Button submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            // This cast runs only after btSubmit is found, so a root missing btSubmit reports that
            // id before a non-LinearLayout root can raise ClassCastException.
            LinearLayout contentLayout = (LinearLayout) view;
            id = R.id.ivApp;
            // findChildViewById is generic, so a view under ivApp that is not a RoundImageView
            // throws ClassCastException on this assignment instead of reaching the null check.
            RoundImageView appIcon = ViewBindings.findChildViewById(view, id);
            if (appIcon != null) {
                id = R.id.tvAppName;
                TextView appName = ViewBindings.findChildViewById(view, id);
                if (appName != null) {
                    id = R.id.tvTime;
                    TextView timeText = ViewBindings.findChildViewById(view, id);
                    if (timeText != null) {
                        id = R.id.tvUseCount;
                        TextView useCountText = ViewBindings.findChildViewById(view, id);
                        if (useCountText != null) {
                            id = R.id.tvUseScale;
                            TextView useScaleText = ViewBindings.findChildViewById(view, id);
                            if (useScaleText != null) {
                                id = R.id.tvUseTime;
                                TextView useTimeText = ViewBindings.findChildViewById(view, id);
                                if (useTimeText != null) {
                                    return new MoreUseAppDetailsBinding((LinearLayout) view,
                                            submitButton,
                                            contentLayout,
                                            appIcon,
                                            appName,
                                            timeText,
                                            useCountText,
                                            useScaleText,
                                            useTimeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btSubmit, ivApp, tvAppName and tvTime are found but tvUseCount is not,
        // id is still tvUseCount here and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
