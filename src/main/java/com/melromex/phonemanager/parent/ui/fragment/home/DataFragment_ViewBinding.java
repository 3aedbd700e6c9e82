/*
 * Connects DataFragment's annotated view fields to its inflated layout and routes taps on tvSubmit
 * to the fragment's onClick, following ButterKnife's Unbinder pattern; unbind undoes both and may
 * be called only once.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DataFragment_ViewBinding implements Unbinder {
    public DataFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    public View submitView;

    @UiThread
    public DataFragment_ViewBinding(final DataFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of another class, throws
        // IllegalStateException naming the quoted field or method.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rgB = Utils.findRequiredViewAsType(source, R.id.rgB, "field 'rgB'", RadioGroup.class);
        target.rbYd = Utils.findRequiredViewAsType(source, R.id.rbYd, "field 'rbYd'", RadioButton.class);
        target.rbTd = Utils.findRequiredViewAsType(source, R.id.rbTd, "field 'rbTd'", RadioButton.class);
        target.rb7D = Utils.findRequiredViewAsType(source, R.id.rb7D, "field 'rb7D'", RadioButton.class);
        target.llNotKid = Utils.findRequiredViewAsType(source, R.id.llNotKid, "field 'llNotKid'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.llSeltData = Utils.findRequiredViewAsType(source, R.id.llSeltData, "field 'llSeltData'", LinearLayout.class);
        target.ivSelfBg = Utils.findRequiredViewAsType(source, R.id.ivSelfBg, "field 'ivSelfBg'", ImageView.class);
        target.llIosTip = Utils.findRequiredViewAsType(source, R.id.llIosTip, "field 'llIosTip'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        submitView = view;
        // The debouncing listener drops further clicks until it re-enables itself on the next
        // main-thread pass, so a double tap opens the self-track screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.tvTitle = null;
        target.rgB = null;
        target.rbYd = null;
        target.rbTd = null;
        target.rb7D = null;
        target.llNotKid = null;
        target.tvMore = null;
        target.llSeltData = null;
        target.ivSelfBg = null;
        target.llIosTip = null;

        // Removing the listener drops the anonymous class's reference to the fragment, which would
        // otherwise stay reachable from the view.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
