/*
 * Binds a small layout whose root is a LinearLayout holding one required button, looking that
 * button up by id and failing with its resource name when it is absent. Inflation goes through the
 * single inflate overload, which ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class InstallTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSubmit;

    /**
     * Set by bind to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout container;

    public InstallTipBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only provides layout params, and
        // addView attaches when requested, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_install_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstallTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a break here always leaves id at R.id.btSubmit, so that is the
            // only name the error can report.
            id = R.id.btSubmit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            LinearLayout container = (LinearLayout) rootView;

            // The root is cast for rootView and reused as container, so both fields point to one
            // view.
            return new InstallTipBinding((LinearLayout) rootView, btSubmit, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
