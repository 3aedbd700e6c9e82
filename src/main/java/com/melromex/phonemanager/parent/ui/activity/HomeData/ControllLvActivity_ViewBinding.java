/*
 * Puts a ControllLvActivity's ivLvData image, banner and ivCode image from its layout into its
 * fields, and nulls them on unbind. Each lookup throws if its id is missing from the source view
 * or the view has the wrong class. A layout change that drops or retypes one of these views
 * therefore fails when the binding is built.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

public class ControllLvActivity_ViewBinding implements Unbinder {
    private ControllLvActivity target;

    @UiThread
    public ControllLvActivity_ViewBinding(ControllLvActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControllLvActivity_ViewBinding(ControllLvActivity target, View source) {
        this.target = target;

        target.ivLvData = Utils.findRequiredViewAsType(source, R.id.ivLvData, "field 'ivLvData'", ImageView.class);
        // The view must be a com.youth.banner Banner, not merely some View, or the typed lookup
        // throws.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ControllLvActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind reaches the check above and throws.
        this.target = null;

        target.ivLvData = null;
        target.banner = null;
        target.ivCode = null;
    }
}
