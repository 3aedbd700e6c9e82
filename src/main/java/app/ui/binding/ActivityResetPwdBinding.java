/*
 * Binds the views of the activity_agent_reset_pwd layout; the layout's name differs from the class
 * name. It covers a CheckBox, four EditTexts and two TextViews. inflate() builds the tree detached
 * and passes it to bind(). bind() resolves each child in a fixed order and constructs the wrapper,
 * or throws an exception naming the first id not found. The root LinearLayout is stored as both
 * rootView and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * ViewBinding wrapper for layout: activity_agent_reset_pwd.xml
 * Every field is looked up once in bind().
 */
public final class ActivityResetPwdBinding implements ViewBinding {
    /**
     * Root of the layout, obtained in bind() by casting the given view to LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;

    // The root view, also exposed under its own id
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final TextView tvCode;
    @NonNull
    public final CheckBox cbCheckBox;
    @NonNull
    public final EditText etAuthCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final TextView tvResetPwd;

    /**
     * Parameter order (cbCheckBox before rootLayout, tvCode near the end) differs from field
     * order, so direct callers must follow this list. No argument is null-checked here.
     */
    public ActivityResetPwdBinding(@NonNull android.widget.LinearLayout rootView,
                                   @NonNull CheckBox cbCheckBox,
                                   @NonNull android.widget.LinearLayout rootLayout,
                                   @NonNull EditText etAuthCode,
                                   @NonNull EditText etPhone,
                                   @NonNull EditText etPwd,
                                   @NonNull EditText etUserName,
                                   @NonNull TextView tvCode,
                                   @NonNull TextView tvResetPwd) {
        this.rootView = rootView;
        this.cbCheckBox = cbCheckBox;
        this.rootLayout = rootLayout;
        this.etAuthCode = etAuthCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etUserName = etUserName;
        this.tvCode = tvCode;
        this.tvResetPwd = tvResetPwd;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToRoot) {
        // Inflated detached so that the returned root is the layout's own LinearLayout. When
        // attachToRoot is true, the root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_agent_reset_pwd, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View view) {
        // id keeps the id of the lookup in progress, so after a break it identifies the missing
        // view.
        int id;
        missingId:
        {
            id = R.id.cbCheckBox;
            CheckBox cbCheckBox = ViewBindings.findChildViewById(view, id);
            if (cbCheckBox == null) {
                break missingId;
            }

            // The cast runs after the cbCheckBox lookup; a root that is not a LinearLayout fails
            // here with ClassCastException.
            android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;

            id = R.id.etAuthCode;
            EditText etAuthCode = ViewBindings.findChildViewById(view, id);
            if (etAuthCode == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(view, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPwd;
            EditText etPwd = ViewBindings.findChildViewById(view, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.etUserName;
            EditText etUserName = ViewBindings.findChildViewById(view, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = ViewBindings.findChildViewById(view, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvResetPwd;
            TextView tvResetPwd = ViewBindings.findChildViewById(view, id);
            if (tvResetPwd == null) {
                break missingId;
            }

            // rootView is passed for both rootView and rootLayout, so the two fields hold one
            // object.
            return new ActivityResetPwdBinding(
                    rootView,
                    cbCheckBox,
                    rootView,
                    etAuthCode,
                    etPhone,
                    etPwd,
                    etUserName,
                    tvCode,
                    tvResetPwd
            );
        }
        // Only reached via break; the resource name of the missing id goes into the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
