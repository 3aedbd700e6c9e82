/*
 * Gives typed access to the views of the fragment_pair_wifi_debug layout: three text inputs, two
 * images, two text views, a submit button and an included bottom section. inflate builds the tree
 * and hands its root to bind. bind resolves children by id in a fixed order, wraps the included
 * section in its own binding, and throws naming the first id it cannot resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class PairWifiDebugBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button submitButton;
    public final LinearLayout contentLayout;
    public final EditText codeEdit;
    public final EditText ipEdit;
    public final EditText portEdit;
    public final ImageView pairTipIcon;
    public final ImageView stepIcon;
    /**
     * Binding for a nested layout rather than a single widget. Its root is the view found under
     * layout_wifi_debug_bottom, and that layout's children are reached through this object.
     */
    public final WifiDebugBottomBinding wifiDebugBottom;
    public final TextView numberText;
    public final TextView scanPairCodeText;

    public PairWifiDebugBinding(LinearLayout rootView,
                                Button submitButton,
                                LinearLayout contentLayout,
                                EditText codeEdit,
                                EditText ipEdit,
                                EditText portEdit,
                                ImageView pairTipIcon,
                                ImageView stepIcon,
                                WifiDebugBottomBinding wifiDebugBottom,
                                TextView numberText,
                                TextView scanPairCodeText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.codeEdit = codeEdit;
        this.ipEdit = ipEdit;
        this.portEdit = portEdit;
        this.pairTipIcon = pairTipIcon;
        this.stepIcon = stepIcon;
        this.wifiDebugBottom = wifiDebugBottom;
        this.numberText = numberText;
        this.scanPairCodeText = scanPairCodeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload in this class, so callers of inflate always pass a parent
     * and attachToParent. When attachToParent is true the parent must be non-null, because it is
     * attached by hand.
     */
    public static PairWifiDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when the caller asked to attach, so the inflater uses parent only
        // for layout params and the view is not added twice.
        View view = inflater.inflate(R.layout.fragment_pair_wifi_debug, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PairWifiDebugBinding bind(View view) {
        int id;
        id = R.id.btSubmit;
        // Each lookup runs only if all earlier ones succeeded. id is reassigned first, so the
        // failure path can name the view that was missing.
        Button submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            // Cast after btSubmit is found, so a missing btSubmit is reported before any
            // ClassCastException for a non-LinearLayout root.
            LinearLayout contentLayout = (LinearLayout) view;
            id = R.id.etCode;
            EditText codeEdit = ViewBindings.findChildViewById(view, id);
            if (codeEdit != null) {
                id = R.id.etIP;
                EditText ipEdit = ViewBindings.findChildViewById(view, id);
                if (ipEdit != null) {
                    id = R.id.etPort;
                    EditText portEdit = ViewBindings.findChildViewById(view, id);
                    if (portEdit != null) {
                        id = R.id.ivPairTip;
                        ImageView pairTipIcon = ViewBindings.findChildViewById(view, id);
                        if (pairTipIcon != null) {
                            id = R.id.ivStep;
                            ImageView stepIcon = ViewBindings.findChildViewById(view, id);
                            if (stepIcon != null) {
                                id = R.id.layout_wifi_debug_bottom;
                                // Fetched as a plain View because the id marks the root of an
                                // included layout; at this level only a null result counts as
                                // missing.
                                View wifiDebugBottomView = ViewBindings.findChildViewById(view, id);
                                if (wifiDebugBottomView != null) {
                                    // The included layout's own children are resolved by
                                    // WifiDebugBottomBinding.bind, so they are not among the ids
                                    // checked in this method; id moves on to tvNumber only after
                                    // that call returns.
                                    WifiDebugBottomBinding wifiDebugBottom = WifiDebugBottomBinding.bind(wifiDebugBottomView);
                                    id = R.id.tvNumber;
                                    TextView numberText = ViewBindings.findChildViewById(view, id);
                                    if (numberText != null) {
                                        id = R.id.tvScanPairCode;
                                        TextView scanPairCodeText = ViewBindings.findChildViewById(view, id);
                                        if (scanPairCodeText != null) {
                                            return new PairWifiDebugBinding((LinearLayout) view,
                                                    submitButton,
                                                    contentLayout,
                                                    codeEdit,
                                                    ipEdit,
                                                    portEdit,
                                                    pairTipIcon,
                                                    stepIcon,
                                                    wifiDebugBottom,
                                                    numberText,
                                                    scanPairCodeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through ivStep is found but layout_wifi_debug_bottom is
        // absent, id still holds that id, the message names it, and the nested bind is never
        // called.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
