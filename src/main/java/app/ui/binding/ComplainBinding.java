/*
 * Binds the complaint-form layout: inflate produces the root, and bind finds the two edit fields,
 * the address row and the feedback text by id. The binding is constructed only when all four
 * exist. A missing view stops construction with a NullPointerException that names its resource id,
 * so a layout edit that drops or renames one of these ids fails on the first bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ComplainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final EditText complainEdit;
    @NonNull
    public final TextView feedbackText;
    /**
     * Not a child view: bind passes the root layout here, so layoutCopy and rootLayout refer to
     * the same object.
     */
    @NonNull
    public final LinearLayout layoutCopy;
    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final LinearLayout rootLayout;

    public ComplainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCopy, @NonNull EditText complainEdit, @NonNull EditText mobileEdit, @NonNull LinearLayout addressLayout, @NonNull TextView feedbackText) {
        this.rootLayout = rootView;
        this.layoutCopy = layoutCopy;
        this.complainEdit = complainEdit;
        this.mobileEdit = mobileEdit;
        this.addressLayout = addressLayout;
        this.feedbackText = feedbackText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the root is added to it by hand
        // afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_complain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComplainBinding bind(@NonNull View rootView) {
        String missingId;
        LinearLayout linearLayout = (LinearLayout) rootView;
        // Lookups run in the order etComplain, etMobile, llAddress, tvFeedback. Each assignment to
        // id inside the condition happens before its null test, so on failure id is the first
        // missing one, for example R.id.llAddress when only the address row is gone.
        int id = R.id.etComplain;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
        EditText mobileEditText;
        LinearLayout addressLinearLayout;
        TextView feedbackTextView;
        if (editText != null && (mobileEditText = (EditText) ViewBindings.findChildViewById(rootView, (id = R.id.etMobile))) != null && (addressLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, (id = R.id.llAddress))) != null && (feedbackTextView = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvFeedback))) != null) {
            return new ComplainBinding((LinearLayout) rootView, linearLayout, editText, mobileEditText, addressLinearLayout, feedbackTextView);
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
