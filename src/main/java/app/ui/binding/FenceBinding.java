/*
 * Gives typed access to the views of the activity_fence layout, including a nested
 * DemoLayoutBinding built from one child view. Both inflate overloads end in bind. bind walks a
 * fixed list of ids and looks each one up under the root. It either builds the binding from the
 * results or throws, naming the first id it could not find. The root LinearLayout fills both
 * rootLayout and container, and getRoot returns that same view. All fields are final and are set
 * only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public final class FenceBinding implements ViewBinding {
    /**
     * Same object as container, because bind passes the root LinearLayout for both parameters.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * checkBox is bound from id checkBox, and checkBoxAlt from id checkbox. They are separate ids
     * whose names differ only in letter case, so each field gets its own view.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CheckBox checkBoxAlt;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivDanger;

    @NonNull
    public final RoundImageView ivIcon;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final ImageView ivTrace;

    /**
     * Bound from the id llDangerPositon, whose spelling differs from this field's name. A search
     * of the layout for the field name alone will not find its entry.
     */
    @NonNull
    public final LinearLayout llDangerPosition;

    @NonNull
    public final RelativeLayout llData;

    /**
     * Not a view but a child binding. DemoLayoutBinding.bind builds it from the view with id
     * llDemo.
     */
    @NonNull
    public final DemoLayoutBinding demoBinding;

    @NonNull
    public final FrameLayout llHasPosition;

    @NonNull
    public final LinearLayout llIosTip;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Declared as a plain View, so a view of any type with id mView is accepted.
     */
    @NonNull
    public final View mView;

    @NonNull
    public final NestedScrollView nsvAgreenTip;

    @NonNull
    public final TextView tvDangerTime;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvKidName;

    @NonNull
    public final TextView tvRedPoint;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip2;

    public FenceBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CheckBox checkBox,
            @NonNull CheckBox checkBoxAlt,
            @NonNull LinearLayout container,
            @NonNull ImageView ivDanger,
            @NonNull RoundImageView ivIcon,
            @NonNull ImageView ivTip,
            @NonNull ImageView ivTrace,
            @NonNull LinearLayout llDangerPosition,
            @NonNull RelativeLayout llData,
            @NonNull DemoLayoutBinding demoBinding,
            @NonNull FrameLayout llHasPosition,
            @NonNull LinearLayout llIosTip,
            @NonNull RecyclerView mRecyclerView,
            @NonNull View mView,
            @NonNull NestedScrollView nsvAgreenTip,
            @NonNull TextView tvDangerTime,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvKidName,
            @NonNull TextView tvRedPoint,
            @NonNull TextView tvRegion,
            @NonNull TextView tvSubmit,
            @NonNull TextView tvTip1,
            @NonNull TextView tvTip2) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.checkBoxAlt = checkBoxAlt;
        this.container = container;
        this.ivDanger = ivDanger;
        this.ivIcon = ivIcon;
        this.ivTip = ivTip;
        this.ivTrace = ivTrace;
        this.llDangerPosition = llDangerPosition;
        this.llData = llData;
        this.demoBinding = demoBinding;
        this.llHasPosition = llHasPosition;
        this.llIosTip = llIosTip;
        this.mRecyclerView = mRecyclerView;
        this.mView = mView;
        this.nsvAgreenTip = nsvAgreenTip;
        this.tvDangerTime = tvDangerTime;
        this.tvEmpty = tvEmpty;
        this.tvKidName = tvKidName;
        this.tvRedPoint = tvRedPoint;
        this.tvRegion = tvRegion;
        this.tvSubmit = tvSubmit;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @NonNull
    public static FenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FenceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand lets attachment stay
        // optional. If attachToParent is true, parent must be non-null, because addView is called
        // on it.
        View rootView = inflater.inflate(R.layout.activity_fence, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FenceBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id in id and breaks out on null. The throw after the block
        // then reports the first view missing in this walk order, not all of them. For example, if
        // both ivTip and tvEmpty are absent, only ivTip is named.
        missingId: {
            id = R.id.checkBox;
            // findChildViewById returns null when no descendant carries the id. Its result is cast
            // to the declared type, so a view of another type under this id fails with
            // ClassCastException rather than taking the null path.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkBoxAlt = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAlt == null) {
                break missingId;
            }

            // The root cast comes after the two checkbox lookups. A root that is not a
            // LinearLayout is reported only if both checkboxes were found. A missing checkbox is
            // reported first, through the NullPointerException path.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ivDanger;
            ImageView ivDanger = ViewBindings.findChildViewById(rootView, id);
            if (ivDanger == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivTip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.ivTrace;
            ImageView ivTrace = ViewBindings.findChildViewById(rootView, id);
            if (ivTrace == null) {
                break missingId;
            }

            id = R.id.llDangerPositon;
            LinearLayout llDangerPosition = ViewBindings.findChildViewById(rootView, id);
            if (llDangerPosition == null) {
                break missingId;
            }

            id = R.id.llData;
            RelativeLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.llDemo;
            // Only the view's presence is checked here, as a plain View. Its contents are left to
            // DemoLayoutBinding.bind on the next statement.
            View demoView = ViewBindings.findChildViewById(rootView, id);
            if (demoView == null) {
                break missingId;
            }

            // Runs in the middle of the walk. Anything DemoLayoutBinding.bind throws leaves this
            // method directly, and the lookups from llHasPosition onward never run.
            DemoLayoutBinding demoBinding = DemoLayoutBinding.bind(demoView);

            id = R.id.llHasPosition;
            FrameLayout llHasPosition = ViewBindings.findChildViewById(rootView, id);
            if (llHasPosition == null) {
                break missingId;
            }

            id = R.id.llIosTip;
            LinearLayout llIosTip = ViewBindings.findChildViewById(rootView, id);
            if (llIosTip == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mView;
            View mView = ViewBindings.findChildViewById(rootView, id);
            if (mView == null) {
                break missingId;
            }

            id = R.id.nsvAgreenTip;
            NestedScrollView nsvAgreenTip = ViewBindings.findChildViewById(rootView, id);
            if (nsvAgreenTip == null) {
                break missingId;
            }

            id = R.id.tvDangerTime;
            TextView tvDangerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDangerTime == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvKidName;
            TextView tvKidName = ViewBindings.findChildViewById(rootView, id);
            if (tvKidName == null) {
                break missingId;
            }

            id = R.id.tvRedPoint;
            TextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPoint == null) {
                break missingId;
            }

            id = R.id.tvRegion;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tvTip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // container is passed twice, as rootLayout and as container. The arguments must follow
            // the constructor's parameter order exactly. Many neighbours share a type, such as the
            // ImageViews and TextViews, so a swapped pair would still compile and bind the wrong
            // view.
            return new FenceBinding(
                    container,
                    checkBox,
                    checkBoxAlt,
                    container,
                    ivDanger,
                    ivIcon,
                    ivTip,
                    ivTrace,
                    llDangerPosition,
                    llData,
                    demoBinding,
                    llHasPosition,
                    llIosTip,
                    mRecyclerView,
                    mView,
                    nsvAgreenTip,
                    tvDangerTime,
                    tvEmpty,
                    tvKidName,
                    tvRedPoint,
                    tvRegion,
                    tvSubmit,
                    tvTip1,
                    tvTip2);
        }

        // Reached only by a break. At that point id holds the id of the lookup that failed, and
        // getResourceName turns it into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the root LinearLayout, the same view held in container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
