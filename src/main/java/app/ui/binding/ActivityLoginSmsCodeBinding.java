/*
 * Gives typed references to the views of the activity_login_sms_code layout, obtained either
 * through inflate, which inflates the layout and passes its root to bind, or through bind on an
 * already inflated root. bind checks six child ids in order and throws naming the first absent
 * one, so a returned binding has every field set. The LinearLayout root fills both rootView and
 * ll.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ActivityLoginSmsCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIv;

    @NonNull
    public final EditText edCode;

    @NonNull
    public final ImageView ivInstall;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvErrorCode;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvReGet;

    /**
     * Parameter order puts ll before edCode, unlike the field declarations; bind's constructor
     * call follows this parameter order, so any other caller must too or views land in the wrong
     * fields.
     */
    public ActivityLoginSmsCodeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionLeftIv, @NonNull LinearLayout ll, @NonNull EditText edCode,
            @NonNull ImageView ivInstall, @NonNull TextView tvErrorCode, @NonNull TextView tvPhone,
            @NonNull TextView tvReGet) {
        this.rootView = rootView;
        this.actionLeftIv = actionLeftIv;
        this.ll = ll;
        this.edCode = edCode;
        this.ivInstall = ivInstall;
        this.tvErrorCode = tvErrorCode;
        this.tvPhone = tvPhone;
        this.tvReGet = tvReGet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only on request, so bind always runs
        // against the layout root and never against parent.
        View root = inflater.inflate(R.layout.activity_login_sms_code, parent, false);
        // A true attachToParent with a null parent fails at addView, since parent is dereferenced
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginSmsCodeBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // When a check breaks out, id still holds the id under test, which is what the error path
        // reports.
        missingId: {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            // This cast runs once action_left_iv is found, so a root that is not a LinearLayout
            // gives ClassCastException here, while an absent action_left_iv gives the missing-view
            // error first.
            LinearLayout ll = (LinearLayout) rootView;

            id = R.id.edCode;
            EditText edCode = ViewBindings.findChildViewById(rootView, id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.ivInstall;
            ImageView ivInstall = ViewBindings.findChildViewById(rootView, id);
            if (ivInstall == null) {
                break missingId;
            }

            id = R.id.tvErrorCode;
            TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCode == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvReGet;
            TextView tvReGet = ViewBindings.findChildViewById(rootView, id);
            if (tvReGet == null) {
                break missingId;
            }

            // rootView and ll are passed the same root object.
            return new ActivityLoginSmsCodeBinding((LinearLayout) rootView, actionLeftIv, ll, edCode,
                    ivInstall, tvErrorCode, tvPhone, tvReGet);
        }
        // Example: if only tvReGet is absent, the first five checks pass, the sixth breaks out
        // with id equal to R.id.tvReGet, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
