/*
 * Gives typed access to the views of the activity_mine_family_add layout. These include two
 * EditTexts, a toolbar and a Banner view from an external library. Both inflate overloads end in
 * bind, which looks up each required child by id under the root. bind builds the binding only when
 * all are found and otherwise throws, naming the first missing id. The root LinearLayout is stored
 * as both rootLayout and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

public final class MineFamilyAddBinding implements ViewBinding {
    /**
     * Same object as container, because bind passes the root LinearLayout for both parameters.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound from id action_left_iv. Like llBack, which comes from ll_back, the field name is the
     * camel-case form of a snake-case id.
     */
    @NonNull
    public final ImageView actionLeftIv;

    /**
     * Looked up like any other child, so the layout must declare this view with the Banner type. A
     * different type under the banner id fails with ClassCastException.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView btQrcode;

    @NonNull
    public final TextView btSubmit;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText edCode;

    @NonNull
    public final EditText edPhone;

    @NonNull
    public final ImageView ivIdentityRight;

    @NonNull
    public final ImageView ivPermissionRight;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvIdentity;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final TextView tvReGet;

    public MineFamilyAddBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView actionLeftIv,
            @NonNull Banner banner,
            @NonNull TextView btQrcode,
            @NonNull TextView btSubmit,
            @NonNull LinearLayout container,
            @NonNull EditText edCode,
            @NonNull EditText edPhone,
            @NonNull ImageView ivIdentityRight,
            @NonNull ImageView ivPermissionRight,
            @NonNull LinearLayout llBack,
            @NonNull TextView title,
            @NonNull RelativeLayout toolbar,
            @NonNull TextView tvIdentity,
            @NonNull TextView tvPermission,
            @NonNull TextView tvReGet) {
        this.rootLayout = rootLayout;
        this.actionLeftIv = actionLeftIv;
        this.banner = banner;
        this.btQrcode = btQrcode;
        this.btSubmit = btSubmit;
        this.container = container;
        this.edCode = edCode;
        this.edPhone = edPhone;
        this.ivIdentityRight = ivIdentityRight;
        this.ivPermissionRight = ivPermissionRight;
        this.llBack = llBack;
        this.title = title;
        this.toolbar = toolbar;
        this.tvIdentity = tvIdentity;
        this.tvPermission = tvPermission;
        this.tvReGet = tvReGet;
    }

    @NonNull
    public static MineFamilyAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFamilyAddBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand lets attachment stay
        // optional. If attachToParent is true, parent must be non-null, because addView is called
        // on it.
        View rootView = inflater.inflate(R.layout.activity_mine_family_add, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static MineFamilyAddBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below. id is always
        // set just before each lookup, so the message names the view that was missing.
        missingId: {
            id = R.id.action_left_iv;
            // findChildViewById returns null when no descendant has this id. The null check sends
            // that case to the throw, one id at a time, in the order written.
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btQrcode;
            TextView btQrcode = ViewBindings.findChildViewById(rootView, id);
            if (btQrcode == null) {
                break missingId;
            }

            id = R.id.btSubmit;
            TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            // The root cast runs only after action_left_iv, banner, btQrcode and btSubmit are
            // found. A missing one of those is reported before a root of the wrong type surfaces
            // as ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.edCode;
            EditText edCode = ViewBindings.findChildViewById(rootView, id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.edPhone;
            EditText edPhone = ViewBindings.findChildViewById(rootView, id);
            if (edPhone == null) {
                break missingId;
            }

            id = R.id.ivIdentityRight;
            ImageView ivIdentityRight = ViewBindings.findChildViewById(rootView, id);
            if (ivIdentityRight == null) {
                break missingId;
            }

            id = R.id.ivPermissionRight;
            ImageView ivPermissionRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPermissionRight == null) {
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

            id = R.id.tvIdentity;
            TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentity == null) {
                break missingId;
            }

            id = R.id.tvPermission;
            TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tvReGet;
            TextView tvReGet = ViewBindings.findChildViewById(rootView, id);
            if (tvReGet == null) {
                break missingId;
            }

            // container fills both rootLayout and container. Argument order must match the
            // constructor's parameters. Several neighbours share a type, such as the ImageViews,
            // EditTexts and TextViews, so a swap would still compile and bind the wrong view.
            return new MineFamilyAddBinding(
                    container,
                    actionLeftIv,
                    banner,
                    btQrcode,
                    btSubmit,
                    container,
                    edCode,
                    edPhone,
                    ivIdentityRight,
                    ivPermissionRight,
                    llBack,
                    title,
                    toolbar,
                    tvIdentity,
                    tvPermission,
                    tvReGet);
        }

        // Reached only by a break. getResourceName turns the failed numeric id into its resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the root LinearLayout, the same view held in container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
