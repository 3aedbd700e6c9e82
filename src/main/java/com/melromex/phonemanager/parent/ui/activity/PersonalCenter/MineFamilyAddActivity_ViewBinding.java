/*
 * Binds MineFamilyAddActivity's layout. Six views go into activity fields. Five views send clicks
 * to the single onClick method: the re-get, identity and permission text views, the submit button
 * and the QR code button. Views that take clicks are also kept here, so unbind can remove their
 * listeners after clearing the activity fields. Every lookup is required, so a layout without one
 * of these ids fails at construction.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

public class MineFamilyAddActivity_ViewBinding implements Unbinder {
  private MineFamilyAddActivity target;

  /**
   * Holds the tvReGet view for unbind; the same view is also stored in the activity's tvReGet
   * field.
   */
  private View view2131231082;

  private View view2131231122;

  private View view2131231125;

  /**
   * This field and view2131231289 hold views that have listeners but no activity field: btSubmit
   * and btQrcode.
   */
  private View view2131231096;

  private View view2131231289;

  @UiThread
  public MineFamilyAddActivity_ViewBinding(MineFamilyAddActivity target) {
    // Searches the decor view, which works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFamilyAddActivity_ViewBinding(final MineFamilyAddActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    // A single lookup feeds both the field and the listener. The description lists both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tvReGet, "field 'tvReGet' and method 'onClick'");
    target.tvReGet = Utils.castView(view, R.id.tvReGet, "field 'tvReGet'", TextView.class);
    view2131231082 = view;
    // All five listeners call the same onClick, so the activity must branch on the clicked view to
    // know which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIdentity, "field 'tvIdentity' and method 'onClick'");
    target.tvIdentity = Utils.castView(view, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPermission, "field 'tvPermission' and method 'onClick'");
    target.tvPermission = Utils.castView(view, R.id.tvPermission, "field 'tvPermission'", TextView.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Banner is only bound as a field; it gets no click handler here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // btSubmit needs no field because the activity reaches it only through onClick's argument.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btQrcode, "method 'onClick'");
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  public void unbind() {
    MineFamilyAddActivity target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first makes a repeated unbind throw.
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.tvReGet = null;
    target.tvIdentity = null;
    target.tvPermission = null;
    target.banner = null;

    // Removing each listener drops the captured target reference held by the anonymous class.
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
  }
}
