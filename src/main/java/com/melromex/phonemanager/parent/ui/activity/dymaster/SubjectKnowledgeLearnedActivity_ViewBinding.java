/*
 * Assigns SubjectKnowledgeLearnedActivity's two count TextViews, llNotData and mRecyclerView from
 * the layout by id, then clears them in unbind(). Binding is one-shot: construct it after the
 * content view is set, and call unbind() once afterwards.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SubjectKnowledgeLearnedActivity_ViewBinding implements Unbinder {
    private SubjectKnowledgeLearnedActivity target;

    @UiThread
    public SubjectKnowledgeLearnedActivity_ViewBinding(SubjectKnowledgeLearnedActivity target) {
        // Views are searched from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectKnowledgeLearnedActivity_ViewBinding(SubjectKnowledgeLearnedActivity target, View source) {
        this.target = target;

        // Each lookup also checks the view's type; an id that points to something other than a
        // TextView fails here, with the field's description.
        target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tvKnowledgeCount, "field 'tvKnowledgeCount'", TextView.class);
        target.tvStudiedCount = Utils.findRequiredViewAsType(source, R.id.tvStudiedCount, "field 'tvStudiedCount'", TextView.class);
        target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectKnowledgeLearnedActivity target = this.target;
        // A null target means unbind() already ran; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, so any later access must check them first.
        target.tvKnowledgeCount = null;
        target.tvStudiedCount = null;
        target.llNotData = null;
        target.mRecyclerView = null;
    }
}
