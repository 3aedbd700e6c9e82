/*
 * Binds the included bottom section of the set-owner screen, which holds two texts. bind looks up
 * tvReturn and then tvTokefu under the given root. It returns a binding only when both are found,
 * and otherwise throws a NullPointerException naming the missing id. The constructor stores each
 * text under two field names, so the same two views are reachable by either name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Binding for the included layout layout_wifi_debug_bottom.
 */
public final class WifiDebugBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvReturn;

    @NonNull
    public final TextView stepButton;

    @NonNull
    public final TextView tvTokefu;

    @NonNull
    public final TextView serviceButton;

    /**
     * Two views fill four fields: stepButton refers to the same view as tvReturn, and
     * serviceButton to the same view as tvTokefu. A listener or text set through one name affects
     * the other.
     */
    public WifiDebugBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvReturn,
            @NonNull TextView tvTokefu) {
        this.rootView = rootView;
        this.tvReturn = tvReturn;
        this.stepButton = tvReturn;
        this.tvTokefu = tvTokefu;
        this.serviceButton = tvTokefu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiDebugBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvReturn;
            TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvReturn == null) {
                break missingId;
            }

            id = R.id.tvTokefu;
            TextView tvTokefu = ViewBindings.findChildViewById(rootView, id);
            if (tvTokefu == null) {
                break missingId;
            }

            // The included root must be a LinearLayout, or this cast throws a ClassCastException
            // after both texts were found.
            return new WifiDebugBottomBinding((LinearLayout) rootView, tvReturn, tvTokefu);
        }
        // id is still the one that failed, so a missing tvTokefu yields a message ending in
        // id/tvTokefu.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
