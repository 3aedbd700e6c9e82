/*
 * Connects a PermissionsOfflineActivity to its layout. The constructor looks up three views by id,
 * stores them in the activity's fields, and sends clicks on tvSub and llSelect to the activity's
 * onClick. unbind undoes all of it. The one-argument constructor searches the window's decor view,
 * so it must run after the content view is set, or the required lookups throw.
 */
package com.melromex.phonemanager.parent.ui.activity.PermissionsManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class PermissionsOfflineActivity_ViewBinding implements Unbinder {
  private PermissionsOfflineActivity target;

  /**
   * Held only so unbind can later remove the click listener from the tvSub view.
   */
  private View view2131230948;

  private View view2131230914;

  @UiThread
  public PermissionsOfflineActivity_ViewBinding(PermissionsOfflineActivity target) {
    // Binds against the whole window, so any view in the activity's content can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionsOfflineActivity_ViewBinding(final PermissionsOfflineActivity target, View source) {
    this.target = target;

    View view;
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.ivLabel, "field 'ivLabel'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the listener; the description names both uses so a
    // missing view's error points at each.
    view = Utils.findRequiredView(source, R.id.tvSub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tvSub, "field 'tvSub'", TextView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSelect gets a listener but no field, so it is reachable afterwards only through
    // view2131230914.
    view = Utils.findRequiredView(source, R.id.llSelect, "method 'onClick'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  public void unbind() {
    PermissionsOfflineActivity target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second unbind call throw instead of running
    // twice.
    this.target = null;

    target.ivLabel = null;
    target.tvTime = null;
    target.tvSub = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
  }
}
