/*
 * Gives typed references to the views of the activity_study_choose_option layout, reached through
 * inflate, which inflates and then calls bind, or through bind on an already inflated root. bind
 * checks fifteen child ids in a fixed order and throws naming the first absent one, so a returned
 * binding has every field set. The LinearLayout root is stored as both rootView and ll, and the
 * two CheckBox fields are plain view references with no link between them in this code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Every field is final and assigned once by the constructor, so the binding is a fixed set of
 * references to one inflated layout.
 */
public final class ActivityStudyChooseOptionBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; it is the same object as ll.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIv;

    @NonNull
    public final Button btSubmit;

    /**
     * One of two independent CheckBox views; nothing here ties cb1 and cb2 together, so any rule
     * that only one may be checked must be enforced by the caller.
     */
    @NonNull
    public final CheckBox cb1;

    @NonNull
    public final CheckBox cb2;

    /**
     * Filled by bind with the root view itself, not with a looked-up child, so it aliases
     * rootView.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final ImageView ivBaotifen;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llBg1;

    @NonNull
    public final LinearLayout llBg2;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final LinearLayout llWordBg;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvBaotifenTip;

    @NonNull
    public final TextView tvGrageTitle;

    @NonNull
    public final TextView tvWordCount;

    /**
     * Stores the views without checks; a direct caller must pass non-null views from this layout
     * in this parameter order, which bind's call follows.
     */
    public ActivityStudyChooseOptionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionLeftIv, @NonNull Button btSubmit, @NonNull CheckBox cb1,
            @NonNull CheckBox cb2, @NonNull LinearLayout ll, @NonNull ImageView ivBaotifen,
            @NonNull LinearLayout llBack, @NonNull LinearLayout llBg1, @NonNull LinearLayout llBg2,
            @NonNull LinearLayout llTip, @NonNull LinearLayout llWordBg, @NonNull TextView title,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvBaotifenTip,
            @NonNull TextView tvGrageTitle, @NonNull TextView tvWordCount) {
        this.rootView = rootView;
        this.actionLeftIv = actionLeftIv;
        this.btSubmit = btSubmit;
        this.cb1 = cb1;
        this.cb2 = cb2;
        this.ll = ll;
        this.ivBaotifen = ivBaotifen;
        this.llBack = llBack;
        this.llBg1 = llBg1;
        this.llBg2 = llBg2;
        this.llTip = llTip;
        this.llWordBg = llWordBg;
        this.title = title;
        this.toolbar = toolbar;
        this.tvBaotifenTip = tvBaotifenTip;
        this.tvGrageTitle = tvGrageTitle;
        this.tvWordCount = tvWordCount;
    }

    /**
     * Narrows the root's type to LinearLayout, so callers need no cast to use it as one.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is neither attached nor given layout params from a container
     * until the caller places it.
     */
    @NonNull
    public static ActivityStudyChooseOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added by hand afterwards, so bind runs on the layout root
     * itself; inflate with attach true would return parent instead.
     */
    @NonNull
    public static ActivityStudyChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout params from it even though
        // attachment is deferred.
        View root = inflater.inflate(R.layout.activity_study_choose_option, parent, false);
        // A true attachToParent with a null parent fails at addView, since parent is used without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStudyChooseOptionBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // A break from any check lands after this block with id still equal to the id that failed,
        // which the error path reports.
        missingId: {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            id = R.id.btSubmit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            id = R.id.cb1;
            CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
            if (cb1 == null) {
                break missingId;
            }

            id = R.id.cb2;
            CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
            if (cb2 == null) {
                break missingId;
            }

            // The cast runs after the four lookups above succeed, so a root that is not a
            // LinearLayout throws ClassCastException only if action_left_iv, btSubmit, cb1 and cb2
            // were all found; an earlier missing view is reported first.
            LinearLayout ll = (LinearLayout) rootView;

            id = R.id.ivBaotifen;
            ImageView ivBaotifen = ViewBindings.findChildViewById(rootView, id);
            if (ivBaotifen == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llBg1;
            LinearLayout llBg1 = ViewBindings.findChildViewById(rootView, id);
            if (llBg1 == null) {
                break missingId;
            }

            id = R.id.llBg2;
            LinearLayout llBg2 = ViewBindings.findChildViewById(rootView, id);
            if (llBg2 == null) {
                break missingId;
            }

            id = R.id.llTip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.llWordBg;
            LinearLayout llWordBg = ViewBindings.findChildViewById(rootView, id);
            if (llWordBg == null) {
                break missingId;
            }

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

            id = R.id.tvBaotifenTip;
            TextView tvBaotifenTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBaotifenTip == null) {
                break missingId;
            }

            id = R.id.tvGrageTitle;
            TextView tvGrageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGrageTitle == null) {
                break missingId;
            }

            id = R.id.tvWordCount;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the same root is passed as rootView
            // and as ll.
            return new ActivityStudyChooseOptionBinding((LinearLayout) rootView, actionLeftIv,
                    btSubmit, cb1, cb2, ll, ivBaotifen, llBack, llBg1, llBg2, llTip, llWordBg, title,
                    toolbar, tvBaotifenTip, tvGrageTitle, tvWordCount);
        }
        // Example: if llTip and tvWordCount are both absent, the check for llTip comes first, so
        // only the resource name of R.id.llTip appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raising the error at bind time means a layout missing one of these views fails as soon
        // as the binding is built, not on the first later use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
