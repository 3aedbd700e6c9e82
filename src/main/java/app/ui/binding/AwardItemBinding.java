/*
 * Gives typed references to the views of an item layout whose root is a LinearLayout holding an
 * icon, a background container and seven text views. Unlike the other bindings, it offers only
 * bind, so the caller must inflate the layout itself and pass in the root. bind checks all nine
 * child ids in a fixed order, throws naming the first absent one, and casts the root to
 * LinearLayout only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * All fields are final and set once by the constructor, so a binding stays tied to the one root it
 * was built from.
 */
public final class AwardItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Found by id as a child of the root, so it is a separate view from rootView rather than an
     * alias for it.
     */
    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvChoosed;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvNotChoosed;

    @NonNull
    public final TextView tvNotify;

    @NonNull
    public final TextView tvPunishment;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views without checking them; bind is what guarantees that each one was found
     * under the same root.
     */
    public AwardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llBg, @NonNull TextView tvAward, @NonNull TextView tvChoosed,
            @NonNull TextView tvMsg, @NonNull TextView tvNotChoosed, @NonNull TextView tvNotify,
            @NonNull TextView tvPunishment, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llBg = llBg;
        this.tvAward = tvAward;
        this.tvChoosed = tvChoosed;
        this.tvMsg = tvMsg;
        this.tvNotChoosed = tvNotChoosed;
        this.tvNotify = tvNotify;
        this.tvPunishment = tvPunishment;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing the View type of the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only way in besides the constructor: the caller passes an already inflated root, which
     * must be a LinearLayout, and gets back a binding or an exception naming the first missing
     * view.
     */
    @NonNull
    public static AwardItemBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // Each failed check breaks out of this block with id still holding the id just tried, so
        // one error path can report any of the nine lookups.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llBg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.tvAward;
            TextView tvAward = ViewBindings.findChildViewById(rootView, id);
            if (tvAward == null) {
                break missingId;
            }

            id = R.id.tvChoosed;
            TextView tvChoosed = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosed == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvNotChoosed;
            TextView tvNotChoosed = ViewBindings.findChildViewById(rootView, id);
            if (tvNotChoosed == null) {
                break missingId;
            }

            id = R.id.tvNotify;
            TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvNotify == null) {
                break missingId;
            }

            id = R.id.tvPunishment;
            TextView tvPunishment = ViewBindings.findChildViewById(rootView, id);
            if (tvPunishment == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException only when all nine views were found.
            return new AwardItemBinding((LinearLayout) rootView, ivIcon, llBg, tvAward, tvChoosed,
                    tvMsg, tvNotChoosed, tvNotify, tvPunishment, tvTitle);
        }
        // Example: if tvNotify is the only absent view, the first six checks pass, the seventh
        // breaks out with id equal to R.id.tvNotify, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
