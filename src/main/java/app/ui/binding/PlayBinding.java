/*
 * Inflates the activity_play layout and holds typed references to its toolbar, back controls, two
 * text views and a VideoView. Both inflate overloads create the tree and hand it to bind. bind
 * looks up each required child in a fixed order, stops at the first one missing, and throws with
 * that id's resource name. rootView and contentLayout hold the same root, and subtitle and title
 * are second names for tvSubtitle and tvTitle.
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

import xyz.doikki.videoplayer.player.VideoView;

public final class PlayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIv;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Assigned from the same argument as tvSubtitle, so text set through either field shows in one
     * view.
     */
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Refers to the tvTitle view, not to a separate view with the id title.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final VideoView videoView;

    public PlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout llBack,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.actionLeftIv = actionLeftIv;
        this.contentLayout = contentLayout;
        this.llBack = llBack;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.subtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.title = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, since attachToRoot is false; addView then
        // attaches the view when the flag is set, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the id that was not found,
        // and the code below the block builds the message from it. For example, a layout without
        // video_view passes every earlier check and reports video_view.
        missingId: {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            // No lookup is made for the content layout; the root is cast directly. Its position
            // after action_left_iv means a missing action_left_iv is reported before a
            // non-LinearLayout root.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new PlayBinding((LinearLayout) rootView, actionLeftIv, contentLayout, llBack,
                    toolbar, tvSubtitle, tvTitle, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
