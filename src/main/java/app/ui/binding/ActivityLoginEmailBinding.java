/*
 * Binds the views of the activity_login_email layout, including one included sub-layout wrapped in
 * its own BeianBinding. inflate() creates the tree and passes it to bind(). bind() looks up each
 * required child in a fixed order, wraps the container found under llSafe with BeianBinding.bind,
 * and constructs the wrapper. The first missing id aborts with an exception that names it. Two
 * fields are second names for other fields: rootLayout for rootView, and safeBinding for
 * beianBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * ViewBinding wrapper for layout: activity_login_email.xml
 * Every field is looked up once in bind().
 */
public final class ActivityLoginEmailBinding implements ViewBinding {
    /**
     * Root of the layout, obtained in bind() by casting the given view to LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;

    // The root view, also exposed under its own id
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final ImageView actionLeftIv;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final android.widget.LinearLayout ll7Vip;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivInstall;
    @NonNull
    public final TextView tvAgreen;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvPhoneLogin;
    @NonNull
    public final TextView tvWechatLogin;

    // Sub-layouts
    @NonNull
    public final BeianBinding beianBinding;

    /**
     * Same BeianBinding instance as beianBinding; the constructor assigns one argument to both, so
     * there is only one set of included-layout views behind the two names.
     */
    @NonNull
    public final BeianBinding safeBinding;

    /**
     * There is a single BeianBinding parameter, which feeds both beianBinding and safeBinding.
     * Parameter order differs from field order, so a direct caller must match arguments to this
     * list by position, not to the field declarations.
     */
    public ActivityLoginEmailBinding(@NonNull android.widget.LinearLayout rootView,
                                     @NonNull ImageView actionLeftIv,
                                     @NonNull CheckBox checkbox,
                                     @NonNull android.widget.LinearLayout rootLayout,
                                     @NonNull EditText edPhone,
                                     @NonNull ImageView ivClear,
                                     @NonNull ImageView ivInstall,
                                     @NonNull android.widget.LinearLayout ll7Vip,
                                     @NonNull BeianBinding beianBinding,
                                     @NonNull TextView tvAgreen,
                                     @NonNull TextView tvGetCode,
                                     @NonNull TextView tvPhoneLogin,
                                     @NonNull TextView tvWechatLogin) {
        this.rootView = rootView;
        this.beianBinding = beianBinding;
        this.safeBinding = beianBinding;
        this.actionLeftIv = actionLeftIv;
        this.checkbox = checkbox;
        this.rootLayout = rootLayout;
        this.ll7Vip = ll7Vip;
        this.edPhone = edPhone;
        this.ivClear = ivClear;
        this.ivInstall = ivInstall;
        this.tvAgreen = tvAgreen;
        this.tvGetCode = tvGetCode;
        this.tvPhoneLogin = tvPhoneLogin;
        this.tvWechatLogin = tvWechatLogin;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToRoot) {
        // The layout is inflated detached so that the returned root is the layout's LinearLayout;
        // parent only supplies layout params. With attachToRoot true, parent must not be null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_login_email, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityLoginEmailBinding bind(@NonNull View view) {
        // id follows the lookup in progress, so the message after the labeled block can report
        // which view was missing.
        int id;
        missingId:
        {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(view, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(view, id);
            if (checkbox == null) {
                break missingId;
            }

            // The cast comes after the checkbox lookup; a root that is not a LinearLayout raises
            // ClassCastException here.
            android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;

            id = R.id.edPhone;
            EditText edPhone = ViewBindings.findChildViewById(view, id);
            if (edPhone == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(view, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivInstall;
            ImageView ivInstall = ViewBindings.findChildViewById(view, id);
            if (ivInstall == null) {
                break missingId;
            }

            id = R.id.ll7Vip;
            android.widget.LinearLayout ll7Vip = ViewBindings.findChildViewById(view, id);
            if (ll7Vip == null) {
                break missingId;
            }

            id = R.id.llSafe;
            // The included layout is found as a plain View under the id llSafe. Only then is it
            // passed to BeianBinding.bind, so the sub-binding is rooted at that container, not at
            // this layout's root. A missing container is reported under llSafe.
            View vSafeBinding = ViewBindings.findChildViewById(view, id);
            if (vSafeBinding == null) {
                break missingId;
            }
            BeianBinding beianBinding = BeianBinding.bind(vSafeBinding);

            id = R.id.tvAgreen;
            TextView tvAgreen = ViewBindings.findChildViewById(view, id);
            if (tvAgreen == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            TextView tvGetCode = ViewBindings.findChildViewById(view, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvPhoneLogin;
            TextView tvPhoneLogin = ViewBindings.findChildViewById(view, id);
            if (tvPhoneLogin == null) {
                break missingId;
            }

            id = R.id.tvWechatLogin;
            TextView tvWechatLogin = ViewBindings.findChildViewById(view, id);
            if (tvWechatLogin == null) {
                break missingId;
            }

            // rootView is passed once for rootView and again as rootLayout, and beianBinding is
            // passed once and stored in both sub-binding fields.
            return new ActivityLoginEmailBinding(
                    rootView,
                    actionLeftIv,
                    checkbox,
                    rootView,
                    edPhone,
                    ivClear,
                    ivInstall,
                    ll7Vip,
                    beianBinding,
                    tvAgreen,
                    tvGetCode,
                    tvPhoneLogin,
                    tvWechatLogin
            );
        }
        // Only reached through a break, so id names the first view in lookup order that was not
        // found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
