/*
 * Inflates the activity_kid_device layout and exposes its root, an empty-state LinearLayout and a
 * RecyclerView as final fields. inflate creates the views and delegates to bind. bind casts the
 * root, looks up two children by id and throws a NullPointerException naming the first one that is
 * missing. The root is reachable as rootView and contentLayout, and each of the two children also
 * has a second field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class KidDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout llNotData;

    /**
     * The same object as llNotData; likewise, recyclerView is the same object as mRecyclerView.
     */
    @NonNull
    public final LinearLayout notDataLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    public KidDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout llNotData, @NonNull RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.llNotData = llNotData;
        this.notDataLayout = llNotData;
        this.mRecyclerView = mRecyclerView;
        this.recyclerView = mRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KidDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KidDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then calls addView only when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_kid_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KidDeviceBinding bind(@NonNull View rootView) {
        // The root itself serves as the content layout. This cast runs before any lookup, so a
        // root that is not a LinearLayout fails with ClassCastException before any id is checked.
        LinearLayout contentLayout = (LinearLayout) rootView;

        int id = R.id.llNotData;
        LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        if (llNotData == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new KidDeviceBinding((LinearLayout) rootView, contentLayout, llNotData,
                mRecyclerView);
    }
}
