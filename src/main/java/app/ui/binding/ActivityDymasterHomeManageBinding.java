/*
 * Gives typed, ready-made references to the views of the activity_dymaster_home_manage layout, so
 * screen code can use fields instead of repeated id lookups. An instance comes either from
 * inflate, which builds the layout and then hands its root to bind, or from bind called on a root
 * the caller already inflated. bind resolves every required child id in a fixed order and throws
 * with the resource name of the first one it cannot find, so a constructed binding never holds a
 * null field. The layout root must be a LinearLayout, and it is stored twice, as rootView and as
 * ll.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Every field is final and is set only by the constructor, so the view references cannot be
 * reassigned after bind returns.
 */
public final class ActivityDymasterHomeManageBinding implements ViewBinding {
    /**
     * Top-level view that getRoot returns; bind passes the same cast root object here and to ll.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionLeftIv;

    @NonNull
    public final Button btnShow;

    @NonNull
    public final Button btnSubmit;

    /**
     * Not a looked-up child: bind fills this with the root view itself, so it is the same
     * LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivNotData;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llNotData;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvDyCount;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvKidName;

    @NonNull
    public final TextView tvKnowledgeCount;

    @NonNull
    public final TextView tvRecommendLog;

    @NonNull
    public final TextView tvShowDyTip;

    @NonNull
    public final TextView tvStudiedCount;

    @NonNull
    public final TextView tvTime;

    /**
     * Stores the given views as they are, with no checks of its own; bind is the path that
     * guarantees each argument was found, so a direct caller must pass non-null views from this
     * layout in this exact parameter order.
     */
    public ActivityDymasterHomeManageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionLeftIv, @NonNull Button btnShow, @NonNull Button btnSubmit,
            @NonNull LinearLayout ll, @NonNull EditText etInput, @NonNull ImageView ivDelete,
            @NonNull ImageView ivNotData, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llNotData, @NonNull LinearLayout llRecommend,
            @NonNull LinearLayout llTop, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView tvDyCount,
            @NonNull TextView tvGrade, @NonNull TextView tvHistory, @NonNull TextView tvKidName,
            @NonNull TextView tvKnowledgeCount, @NonNull TextView tvRecommendLog,
            @NonNull TextView tvShowDyTip, @NonNull TextView tvStudiedCount,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.actionLeftIv = actionLeftIv;
        this.btnShow = btnShow;
        this.btnSubmit = btnSubmit;
        this.ll = ll;
        this.etInput = etInput;
        this.ivDelete = ivDelete;
        this.ivNotData = ivNotData;
        this.llBack = llBack;
        this.llNotData = llNotData;
        this.llRecommend = llRecommend;
        this.llTop = llTop;
        this.mRecyclerView = mRecyclerView;
        this.title = title;
        this.toolbar = toolbar;
        this.tvDyCount = tvDyCount;
        this.tvGrade = tvGrade;
        this.tvHistory = tvHistory;
        this.tvKidName = tvKidName;
        this.tvKnowledgeCount = tvKnowledgeCount;
        this.tvRecommendLog = tvRecommendLog;
        this.tvShowDyTip = tvShowDyTip;
        this.tvStudiedCount = tvStudiedCount;
        this.tvTime = tvTime;
    }

    /**
     * Narrows the View return type of the ViewBinding contract to LinearLayout, so callers can use
     * the root's LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container; the caller must place it, for example through setContentView.
     */
    @NonNull
    public static ActivityDymasterHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root by hand, so bind always receives the layout root
     * itself; inflater.inflate would instead return parent if asked to attach, and the lookups
     * would then run from the wrong view.
     */
    @NonNull
    public static ActivityDymasterHomeManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the inflater build the root's layout params from that
        // container even though attachment is left false here.
        View root = inflater.inflate(R.layout.activity_dymaster_home_manage, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because addView is called on
        // parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing view if any required id is absent, and
     * ClassCastException if rootView is not a LinearLayout; on success every field of the result
     * refers to a found view.
     */
    @NonNull
    public static ActivityDymasterHomeManageBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // The labelled block lets every failed check jump to one shared error path; because id is
        // reassigned before each lookup, it still holds the id that failed when a break happens.
        missingId: {
            id = R.id.action_left_iv;
            ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIv == null) {
                break missingId;
            }

            id = R.id.btnShow;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The root itself serves as ll; this cast runs after the first three lookups, so a
            // root that is not a LinearLayout throws ClassCastException only when action_left_iv,
            // btnShow and btnSubmit were all found, and a missing-view error otherwise comes
            // first.
            LinearLayout ll = (LinearLayout) rootView;

            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivNotData;
            ImageView ivNotData = ViewBindings.findChildViewById(rootView, id);
            if (ivNotData == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llNotData;
            LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
            if (llNotData == null) {
                break missingId;
            }

            id = R.id.llRecommend;
            LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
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

            id = R.id.tvDyCount;
            TextView tvDyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDyCount == null) {
                break missingId;
            }

            id = R.id.tvGrade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvKidName;
            TextView tvKidName = ViewBindings.findChildViewById(rootView, id);
            if (tvKidName == null) {
                break missingId;
            }

            id = R.id.tvKnowledgeCount;
            TextView tvKnowledgeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvKnowledgeCount == null) {
                break missingId;
            }

            id = R.id.tvRecommendLog;
            TextView tvRecommendLog = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendLog == null) {
                break missingId;
            }

            id = R.id.tvShowDyTip;
            TextView tvShowDyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvShowDyTip == null) {
                break missingId;
            }

            id = R.id.tvStudiedCount;
            TextView tvStudiedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStudiedCount == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all twenty-two child lookups succeed; rootView and ll receive the
            // same root object.
            return new ActivityDymasterHomeManageBinding((LinearLayout) rootView, actionLeftIv,
                    btnShow, btnSubmit, ll, etInput, ivDelete, ivNotData, llBack, llNotData,
                    llRecommend, llTop, mRecyclerView, title, toolbar, tvDyCount, tvGrade,
                    tvHistory, tvKidName, tvKnowledgeCount, tvRecommendLog, tvShowDyTip,
                    tvStudiedCount, tvTime);
        }
        // getResourceName turns the int id into its full resource name, so if tvTime were the
        // first absent view, the message would end with the name of R.id.tvTime instead of a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, means a layout that lacks one of these views breaks as soon
        // as the binding is made rather than on the first use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
