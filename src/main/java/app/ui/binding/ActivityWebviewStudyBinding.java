/*
 * Gives typed references to the views of the activity_webview_study layout: the LinearLayout root,
 * stored as both rootView and ll, a progress bar and a web view. inflate inflates the layout and
 * hands its root to bind, and bind can also be called on a root the caller inflated. bind casts
 * the root first, then checks the two child ids in order and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebviewStudyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final ProgressBar mProgressBar;

    /**
     * Typed as the WebView class from the imported com.tencent.smtt.sdk package rather than
     * android.webkit.WebView, so the layout must declare a view of that class or assigning the
     * lookup result fails with ClassCastException.
     */
    @NonNull
    public final WebView webview;

    public ActivityWebviewStudyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
            @NonNull ProgressBar mProgressBar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.ll = ll;
        this.mProgressBar = mProgressBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added only on request, so bind receives the layout root; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_webview_study, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewStudyBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // A break leaves id set to the id being checked, which the error path after the block
        // reports.
        missingId: {
            // The cast is the first step, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked.
            LinearLayout ll = (LinearLayout) rootView;

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityWebviewStudyBinding((LinearLayout) rootView, ll, mProgressBar,
                    webview);
        }
        // Example: if the progress bar is missing, id is still R.id.mProgressBar when the block
        // exits, and the webview lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
