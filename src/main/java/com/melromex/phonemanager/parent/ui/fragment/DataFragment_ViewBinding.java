/*
 * Assigns DataFragment's view fields from the inflated layout and clears them again;
 * ButterKnife.bind(this, view) in DataFragment constructs it for that fragment.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DataFragment_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can reach the fragment; null afterwards marks the binding as cleared.
     */
    private DataFragment target;

    /**
     * Must run on the main thread. Each lookup throws an exception naming the field when the id is
     * missing or the view has another type, so a layout lacking any of these views stops the
     * binding.
     */
    @UiThread
    public DataFragment_ViewBinding(DataFragment target, View source) {
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rgB = Utils.findRequiredViewAsType(source, R.id.rgB, "field 'rgB'", RadioGroup.class);
        target.rbYd = Utils.findRequiredViewAsType(source, R.id.rbYd, "field 'rbYd'", RadioButton.class);
        target.rbTd = Utils.findRequiredViewAsType(source, R.id.rbTd, "field 'rbTd'", RadioButton.class);
        target.rb7D = Utils.findRequiredViewAsType(source, R.id.rb7D, "field 'rb7D'", RadioButton.class);
        target.llNotKid = Utils.findRequiredViewAsType(source, R.id.llNotKid, "field 'llNotKid'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    }

    @Override
    public void unbind() {
        DataFragment target = this.target;
        // A second unbind throws here, because the first call nulled target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.tvTitle = null;
        target.rgB = null;
        target.rbYd = null;
        target.rbTd = null;
        target.rb7D = null;
        target.llNotKid = null;
        target.tvMore = null;
    }
}
