/*
 * Gives typed access to the views of one inflated layout, including three EditText inputs, a
 * submit text, and a toolbar with back and right-hand actions. Callers reach bind either directly
 * with a ready tree or through the inflate overloads, which inflate detached and optionally add
 * the root to a parent first. bind looks up each required child in a fixed order and builds the
 * holder only after all of them are found. A missing child raises a NullPointerException carrying
 * its resource name, so a returned instance has every view in place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class MineReinforceNumberQuestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIcon;

    @NonNull
    public final TextView actionRightText;

    /**
     * bind supplies the root itself here, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * The three EditText fields are the text inputs of this layout, and their contents are read
     * from these references.
     */
    @NonNull
    public final EditText edPwdAnswer;

    @NonNull
    public final EditText edPwdAnswerNew;

    @NonNull
    public final EditText edPwdQuestion;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvPwdQuestion;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Plain field assignment with no checks; bind is responsible for making sure each argument is
     * a real view from the tree.
     */
    public MineReinforceNumberQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionLeftIcon, @NonNull TextView actionRightText,
            @NonNull LinearLayout container, @NonNull EditText edPwdAnswer,
            @NonNull EditText edPwdAnswerNew, @NonNull EditText edPwdQuestion,
            @NonNull LinearLayout llBack, @NonNull TextView title, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvPwdQuestion, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.actionLeftIcon = actionLeftIcon;
        this.actionRightText = actionRightText;
        this.container = container;
        this.edPwdAnswer = edPwdAnswer;
        this.edPwdAnswerNew = edPwdAnswerNew;
        this.edPwdQuestion = edPwdQuestion;
        this.llBack = llBack;
        this.title = title;
        this.toolbar = toolbar;
        this.tvPwdQuestion = tvPwdQuestion;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineReinforceNumberQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no parent layout params and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineReinforceNumberQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent is: the parent shapes layout params only, and
        // addView below attaches the root once.
        View root = inflater.inflate(R.layout.activity_mine_reinforce_number_question, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineReinforceNumberQuestionBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Each lookup first stores its id, so when a break happens id names the view that was
            // not found. If edPwdAnswerNew is absent, for example, the message reports
            // R.id.edPwdAnswerNew.
            id = R.id.action_left_iv;
            ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIcon == null) {
                break missingId;
            }

            id = R.id.action_right_tv;
            TextView actionRightText = ViewBindings.findChildViewById(rootView, id);
            if (actionRightText == null) {
                break missingId;
            }

            // Not a lookup, so id is left unchanged; the root is reused as container, and the cast
            // throws ClassCastException for a non-LinearLayout root.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.edPwdAnswer;
            EditText edPwdAnswer = ViewBindings.findChildViewById(rootView, id);
            if (edPwdAnswer == null) {
                break missingId;
            }

            id = R.id.edPwdAnswerNew;
            EditText edPwdAnswerNew = ViewBindings.findChildViewById(rootView, id);
            if (edPwdAnswerNew == null) {
                break missingId;
            }

            id = R.id.edPwdQuestion;
            EditText edPwdQuestion = ViewBindings.findChildViewById(rootView, id);
            if (edPwdQuestion == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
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

            id = R.id.tvPwdQuestion;
            TextView tvPwdQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvPwdQuestion == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed, with the root serving as both rootView
            // and container.
            return new MineReinforceNumberQuestionBinding((LinearLayout) rootView, actionLeftIcon,
                    actionRightText, container, edPwdAnswer, edPwdAnswerNew, edPwdQuestion, llBack,
                    title, toolbar, tvPwdQuestion, tvSubmit);
        }
        // Only reached by a break; getResourceName renders id as package:type/name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
