/*
 * Gives typed access to the views of the activity_study_task_list layout: an empty-state layout, a
 * list and a pull-to-refresh container. inflate builds the tree and calls bind, which resolves the
 * three children by id in order and throws naming the first one it cannot find. The root
 * LinearLayout is kept as both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StudyTaskListBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final LinearLayout noPlanLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public StudyTaskListBinding(LinearLayout rootView,
                                LinearLayout contentLayout,
                                LinearLayout noPlanLayout,
                                RecyclerView recyclerView,
                                SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.noPlanLayout = noPlanLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StudyTaskListBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's XML layout params are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static StudyTaskListBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // The view is attached by hand afterward, so attachToParent true requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_study_task_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StudyTaskListBinding bind(View view) {
        int id;
        // The cast happens before any lookup, so a non-LinearLayout root throws ClassCastException
        // before its children are checked.
        LinearLayout contentLayout = (LinearLayout) view;
        id = R.id.llNoPlan;
        LinearLayout noPlanLayout = ViewBindings.findChildViewById(view, id);
        if (noPlanLayout != null) {
            id = R.id.mRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // A view of another class under mRefreshLayout fails the generic cast to
                // SmartRefreshLayout with ClassCastException rather than reaching the null check.
                id = R.id.mRefreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    return new StudyTaskListBinding((LinearLayout) view,
                            contentLayout,
                            noPlanLayout,
                            recyclerView,
                            refreshLayout);
                }
            }
        }
        // For example, if llNoPlan is found but mRecyclerView is not, id still holds
        // mRecyclerView, the message names it, and mRefreshLayout is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
