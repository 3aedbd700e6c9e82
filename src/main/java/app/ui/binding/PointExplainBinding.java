/*
 * Binds the point-explain layout, which exposes only its root. bind checks the view for null,
 * casts it to LinearLayout, and stores it as both rootLayout and layoutCopy. No child lookups
 * happen, so this binding never fails for a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melromex.phonemanager.parent.R;

public final class PointExplainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutCopy;
    @NonNull
    public final LinearLayout rootLayout;

    public PointExplainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCopy) {
        this.rootLayout = rootView;
        this.layoutCopy = layoutCopy;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PointExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The root is added to it manually when
        // attachToParent is true and then bound.
        View root = inflater.inflate(R.layout.activity_point_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointExplainBinding bind(@NonNull View rootView) {
        // An explicit check gives a NullPointerException with the message "rootView". A non-null
        // root that is not a LinearLayout throws ClassCastException instead.
        if (rootView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            return new PointExplainBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
