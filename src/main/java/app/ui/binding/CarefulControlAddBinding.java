/*
 * Holds typed references to the views of one inflated layout, so screen code can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated tree to bind, and both routes end in bind. bind looks up
 * each required child by id, wraps the llDemo subtree in its own DemoLayoutBinding, and only then
 * calls the constructor. If a required child is absent, the lookup stops and a
 * NullPointerException names that resource, so bind returns an instance only when every view was
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Implementing ViewBinding lets generic code ask this holder for its root through getRoot without
 * knowing the concrete class.
 */
public final class CarefulControlAddBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and bind requires it to be a LinearLayout
     * because it casts the root directly.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIcon;

    @NonNull
    public final Button btnSubmit;

    /**
     * bind fills this with the root itself rather than with a child, so container and rootView
     * refer to the same object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivLabel;

    /**
     * The constructor has no parameter of its own for this field and copies ivLabel into it, so it
     * is the same ImageView as ivLabel.
     */
    @NonNull
    public final ImageView labelIcon;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llChooseEndTime;

    @NonNull
    public final LinearLayout llChooseModel;

    @NonNull
    public final LinearLayout llChooseStartTime;

    /**
     * Nested binding for the subtree found under R.id.llDemo rather than a raw view, so that
     * subtree's children are reached through this object.
     */
    @NonNull
    public final DemoLayoutBinding llDemo;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvMotifyModel;

    @NonNull
    public final TextView tvStartTime;

    /**
     * Stores the views as given and checks nothing; bind is the path that ensures each one was
     * actually found under the root.
     */
    public CarefulControlAddBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionLeftIcon, @NonNull Button btnSubmit,
            @NonNull LinearLayout container, @NonNull ImageView ivLabel, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llChooseEndTime, @NonNull LinearLayout llChooseModel,
            @NonNull LinearLayout llChooseStartTime, @NonNull DemoLayoutBinding llDemo,
            @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView tvEndTime,
            @NonNull TextView tvModel, @NonNull TextView tvMotifyModel,
            @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.actionLeftIcon = actionLeftIcon;
        this.btnSubmit = btnSubmit;
        this.container = container;
        this.ivLabel = ivLabel;
        this.labelIcon = ivLabel;
        this.llBack = llBack;
        this.llChooseEndTime = llChooseEndTime;
        this.llChooseModel = llChooseModel;
        this.llChooseStartTime = llChooseStartTime;
        this.llDemo = llDemo;
        this.title = title;
        this.toolbar = toolbar;
        this.tvEndTime = tvEndTime;
        this.tvModel = tvModel;
        this.tvMotifyModel = tvMotifyModel;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static CarefulControlAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarefulControlAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the parent only supplies layout params during
        // inflation; the explicit addView below does the attaching, and the root is added once.
        View root = inflater.inflate(R.layout.activity_careful_control_add, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, and the lookups see the same subtree either way.
        return bind(root);
    }

    @NonNull
    public static CarefulControlAddBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        missingId: {
            // id is reassigned before every lookup, so at a break it still holds the id that
            // failed. If llChooseModel is absent, for example, the break leaves id at
            // R.id.llChooseModel and the message names that resource.
            id = R.id.action_left_iv;
            ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIcon == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // No lookup happens here and id is not updated: the root is reused as container, and
            // the cast throws ClassCastException if the root is another view type.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ivLabel;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llChooseEndTime;
            LinearLayout llChooseEndTime = ViewBindings.findChildViewById(rootView, id);
            if (llChooseEndTime == null) {
                break missingId;
            }

            id = R.id.llChooseModel;
            LinearLayout llChooseModel = ViewBindings.findChildViewById(rootView, id);
            if (llChooseModel == null) {
                break missingId;
            }

            id = R.id.llChooseStartTime;
            LinearLayout llChooseStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llChooseStartTime == null) {
                break missingId;
            }

            id = R.id.llDemo;
            // Kept as a plain View because it is only handed to DemoLayoutBinding.bind, and
            // anything that call throws passes straight out of this method.
            View llDemo = ViewBindings.findChildViewById(rootView, id);
            if (llDemo == null) {
                break missingId;
            }
            DemoLayoutBinding binding_llDemo = DemoLayoutBinding.bind(llDemo);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvModel;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tvMotifyModel;
            TextView tvMotifyModel = ViewBindings.findChildViewById(rootView, id);
            if (tvMotifyModel == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for rootView, so
            // the same object fills both rootView and container.
            return new CarefulControlAddBinding((LinearLayout) rootView, actionLeftIcon, btnSubmit,
                    container, ivLabel, llBack, llChooseEndTime, llChooseModel, llChooseStartTime,
                    binding_llDemo, title, toolbar, tvEndTime, tvModel, tvMotifyModel, tvStartTime);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
