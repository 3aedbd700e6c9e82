/*
 * Inflates the activity_comment_guide layout and keeps typed references to its views, so callers
 * need no findViewById lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id, throws if one is absent, and hands all of them to the
 * constructor. Some objects sit under two field names: the root under rootView and contentLayout,
 * and three children under a second name each.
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

public final class CommentGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIv;

    /**
     * The same object as rootView, because bind casts the root itself instead of searching for a
     * child.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivImage;

    /**
     * Holds the same ImageView as ivImage, since the constructor fills both from one argument;
     * calendarText and submitText mirror tvCal and tvSubmit in the same way.
     */
    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvCal;

    @NonNull
    public final TextView calendarText;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView submitText;

    public CommentGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
            @NonNull LinearLayout contentLayout, @NonNull ImageView ivImage,
            @NonNull LinearLayout llBack, @NonNull TextView title,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvCal,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.actionLeftIv = actionLeftIv;
        this.contentLayout = contentLayout;
        this.ivImage = ivImage;
        this.videoIcon = ivImage;
        this.llBack = llBack;
        this.title = title;
        this.toolbar = toolbar;
        this.tvCal = tvCal;
        this.calendarText = tvCal;
        this.tvSubmit = tvSubmit;
        this.submitText = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false; parent only supplies layout
        // params, and addView attaches the view afterwards. If attachToParent is true, parent must
        // not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_comment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labelled block
        // leaves id naming the first view that is missing. The checks run in a fixed order, so if
        // both ivImage and tvSubmit are absent, only ivImage is reported.
        missingId: {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayout. This cast
            // runs after the action_left_iv check, so a missing action_left_iv is reported first.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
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

            id = R.id.tvCal;
            TextView tvCal = ViewBindings.findChildViewById(rootView, id);
            if (tvCal == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new CommentGuideBinding((LinearLayout) rootView, actionLeftIv, contentLayout,
                    ivImage, llBack, title, toolbar, tvCal, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
