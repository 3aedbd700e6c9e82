/*
 * Connects DyMasterHomeManageActivity to its layout. Twelve views are assigned to activity fields
 * by id, and six clickable views get debouncing listeners. All six listeners call the same
 * target.onClick, which must tell them apart by the view it receives. tvGrade and ivDelete are
 * both fields and click sources. The other four are only clickable and are held in this class's
 * private fields. unbind() clears fields and listeners and may be called once per binding.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class DyMasterHomeManageActivity_ViewBinding implements Unbinder {
    private DyMasterHomeManageActivity target;

    /**
     * Each of these six holds a clickable view only so that unbind() can remove its listener; all
     * are null after unbind().
     */
    private View tvGradeView;
    private View ivDeleteView;
    private View tvHistoryView;
    private View btnShowView;
    private View btnSubmitView;
    private View tvRecommendLogView;

    @UiThread
    public DyMasterHomeManageActivity_ViewBinding(DyMasterHomeManageActivity target) {
        // Views are searched from the window's decor view, so the activity's content view must
        // already be set or a required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DyMasterHomeManageActivity_ViewBinding(final DyMasterHomeManageActivity target, View source) {
        this.target = target;
        // Reused for every clickable view; each lookup's result is copied into its matching
        // private field right away, before the next lookup overwrites it.
        View view;
        target.tvKidName = Utils.findRequiredViewAsType(source, R.id.tvKidName, "field 'tvKidName'", TextView.class);
        // One lookup serves both the field and the click binding. castView then checks that the
        // view is a TextView and fails with the field description otherwise.
        view = Utils.findRequiredView(source, R.id.tvGrade, "field 'tvGrade' and method 'onClick'");
        target.tvGrade = Utils.castView(view, R.id.tvGrade, "field 'tvGrade'", TextView.class);
        tvGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final constructor parameter rather than this.target, so the anonymous
                // listener can reach the activity.
                target.onClick(v);
            }
        });
        target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tvKnowledgeCount, "field 'tvKnowledgeCount'", TextView.class);
        target.tvStudiedCount = Utils.findRequiredViewAsType(source, R.id.tvStudiedCount, "field 'tvStudiedCount'", TextView.class);
        target.tvDyCount = Utils.findRequiredViewAsType(source, R.id.tvDyCount, "field 'tvDyCount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.llRecommend, "field 'llRecommend'", LinearLayout.class);
        // Same pattern as tvGrade: the ImageView is exposed to the activity and its clicks are
        // forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // From here on the views are only clickable; the activity gets no field for them, so only
        // this class keeps a reference.
        view = Utils.findRequiredView(source, R.id.tvHistory, "method 'onClick'");
        tvHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShow, "method 'onClick'");
        btnShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRecommendLog, "method 'onClick'");
        tvRecommendLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DyMasterHomeManageActivity target = this.target;
        // this.target acts as the bound flag: null means unbind() already ran, and running again
        // would hit the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches these fields gets null instead of a view from the
        // old layout.
        target.tvKidName = null;
        target.tvGrade = null;
        target.tvKnowledgeCount = null;
        target.tvStudiedCount = null;
        target.tvDyCount = null;
        target.tvTime = null;
        target.llTop = null;
        target.llRecommend = null;
        target.ivDelete = null;
        target.etInput = null;
        target.llNotData = null;
        target.mRecyclerView = null;

        // Each listener is removed while its private field is still set, and only then is the
        // reference dropped; reversing the pair would throw.
        tvGradeView.setOnClickListener(null);
        tvGradeView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvHistoryView.setOnClickListener(null);
        tvHistoryView = null;
        btnShowView.setOnClickListener(null);
        btnShowView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvRecommendLogView.setOnClickListener(null);
        tvRecommendLogView = null;
    }
}
