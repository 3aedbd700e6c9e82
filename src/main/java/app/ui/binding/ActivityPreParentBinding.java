/*
 * Binds the views of the activity_pre_parent layout: two phone EditTexts, a date row, a
 * CommonTabLayout and two TextViews. inflate() creates the tree detached and passes it to bind().
 * bind() resolves each child in a fixed order and builds the wrapper, or throws an exception
 * naming the first id it did not find. The root LinearLayout is exposed as both rootView and
 * rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;

/**
 * ViewBinding wrapper for layout: activity_pre_parent.xml
 * Every field is looked up once in bind().
 */
public final class ActivityPreParentBinding implements ViewBinding {
    /**
     * Root of the layout; bind() casts the given view to LinearLayout before doing anything else.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;

    // The root view, also exposed under its own id
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPhoneAgain;
    @NonNull
    public final android.widget.LinearLayout llDate;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSumbit;
    /**
     * If the view under mSlidingTabLayout is not a CommonTabLayout, the assignment in bind() fails
     * with ClassCastException instead of yielding null.
     */
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout mSlidingTabLayout;

    /**
     * Unlike the other bindings here, rootLayout is the second parameter. bind() passes the same
     * root for both root parameters.
     */
    public ActivityPreParentBinding(@NonNull android.widget.LinearLayout rootView,
                                    @NonNull android.widget.LinearLayout rootLayout,
                                    @NonNull EditText etPhone,
                                    @NonNull EditText etPhoneAgain,
                                    @NonNull android.widget.LinearLayout llDate,
                                    @NonNull com.flyco.tablayout.CommonTabLayout mSlidingTabLayout,
                                    @NonNull TextView tvNum,
                                    @NonNull TextView tvSumbit) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.etPhone = etPhone;
        this.etPhoneAgain = etPhoneAgain;
        this.llDate = llDate;
        this.tvNum = tvNum;
        this.tvSumbit = tvSumbit;
        this.mSlidingTabLayout = mSlidingTabLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreParentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToRoot) {
        // The layout is inflated detached, so the return value is the layout's own root, and
        // parent only supplies layout params. Attaching is done by addView, which requires a
        // non-null parent when attachToRoot is true.
        View root = inflater.inflate(R.layout.activity_pre_parent, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityPreParentBinding bind(@NonNull View view) {
        // Here the cast runs before any lookup, so a root of another type fails with
        // ClassCastException before a missing child could be reported.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;

        // id is set before each lookup and survives the break, so it names the child that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(view, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPhoneAgain;
            EditText etPhoneAgain = ViewBindings.findChildViewById(view, id);
            if (etPhoneAgain == null) {
                break missingId;
            }

            id = R.id.llDate;
            android.widget.LinearLayout llDate = ViewBindings.findChildViewById(view, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.mSlidingTabLayout;
            CommonTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(view, id);
            if (mSlidingTabLayout == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(view, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvSumbit;
            TextView tvSumbit = ViewBindings.findChildViewById(view, id);
            if (tvSumbit == null) {
                break missingId;
            }

            // The root appears twice in the argument list, filling rootView and rootLayout with
            // one object.
            return new ActivityPreParentBinding(
                    rootView,
                    rootView,
                    etPhone,
                    etPhoneAgain,
                    llDate,
                    mSlidingTabLayout,
                    tvNum,
                    tvSumbit
            );
        }
        // Turns the missing numeric id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
