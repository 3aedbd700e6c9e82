/*
 * Gives typed access to the views of the activity_activate_logout layout. Either inflate overload
 * builds the tree and passes its root to bind, which can also be called alone on an already
 * inflated root. bind looks up each required child by id in a fixed order and throws, naming the
 * first one it cannot find. The root LinearLayout is stored twice, as rootView and as
 * contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ActivateLogoutBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final ImageView appIcon;
    public final TextView phoneText;
    public final TextView submitText;

    public ActivateLogoutBinding(LinearLayout rootView,
                                 LinearLayout contentLayout,
                                 ImageView appIcon,
                                 TextView phoneText,
                                 TextView submitText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.appIcon = appIcon;
        this.phoneText = phoneText;
        this.submitText = submitText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivateLogoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params declared on the XML root are dropped and nothing is
        // attached, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ActivateLogoutBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params here and attaching is done by hand below, so
        // attachToParent true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_activate_logout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivateLogoutBinding bind(View view) {
        int id;
        // The cast precedes every lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when all three children exist.
        LinearLayout contentLayout = (LinearLayout) view;
        id = R.id.ivApp;
        ImageView appIcon = ViewBindings.findChildViewById(view, id);
        if (appIcon != null) {
            id = R.id.tvPhone;
            TextView phoneText = ViewBindings.findChildViewById(view, id);
            if (phoneText != null) {
                id = R.id.tvSumbit;
                TextView submitText = ViewBindings.findChildViewById(view, id);
                if (submitText != null) {
                    return new ActivateLogoutBinding((LinearLayout) view,
                            contentLayout,
                            appIcon,
                            phoneText,
                            submitText);
                }
            }
        }
        // id still holds the id whose lookup returned null. For example, if ivApp is found but
        // tvPhone is not, the message names tvPhone and tvSumbit is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
