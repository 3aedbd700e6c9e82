/*
 * Gives typed access to the four children of a LinearLayout row. It binds an existing root only
 * and offers no inflate method. bind looks up each child by id and throws, naming the first one
 * missing. Otherwise it returns a binding whose root is the passed view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class SleepTimeItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final TextView tvChoosed;

    @NonNull
    public final TextView tvNotChoosed;

    @NonNull
    public final TextView tvSleepTime;

    public SleepTimeItemBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout llBg,
            @NonNull TextView tvChoosed,
            @NonNull TextView tvNotChoosed,
            @NonNull TextView tvSleepTime) {
        this.rootLayout = rootLayout;
        this.llBg = llBg;
        this.tvChoosed = tvChoosed;
        this.tvNotChoosed = tvNotChoosed;
        this.tvSleepTime = tvSleepTime;
    }

    /**
     * The caller must supply an already inflated view, because this is the only way to build the
     * binding besides the constructor.
     */
    @NonNull
    public static SleepTimeItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first. A break then lets the throw name the first missing
        // view, in the order llBg, tvChoosed, tvNotChoosed, tvSleepTime.
        missingId: {
            id = R.id.llBg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.tvChoosed;
            TextView tvChoosed = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosed == null) {
                break missingId;
            }

            id = R.id.tvNotChoosed;
            TextView tvNotChoosed = ViewBindings.findChildViewById(rootView, id);
            if (tvNotChoosed == null) {
                break missingId;
            }

            id = R.id.tvSleepTime;
            TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all four lookups succeed. A root
            // of another type is reported only once every child has been found.
            return new SleepTimeItemBinding2(
                    (LinearLayout) rootView,
                    llBg,
                    tvChoosed,
                    tvNotChoosed,
                    tvSleepTime);
        }

        // Reached only by a break. getResourceName turns the failed numeric id into its resource
        // name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the view that was passed to bind, cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
