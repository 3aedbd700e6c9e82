/*
 * Connects a SportChooseActivity to its layout by binding two images and two LinearLayout
 * containers to its fields. llSkipBg and llRunBg are also click sources that lead to the
 * activity's single onClick. unbind clears the four fields, then the two listeners, and throws if
 * called a second time.
 */
package com.melromex.phonemanager.parent.ui.activity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SportChooseActivity_ViewBinding implements Unbinder {
  private SportChooseActivity target;

  private View view7f0a03cc;

  private View view7f0a03b2;

  @UiThread
  public SportChooseActivity_ViewBinding(SportChooseActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportChooseActivity_ViewBinding(final SportChooseActivity target, View source) {
    this.target = target;

    View view;
    target.ivSkipImage = Utils.findRequiredViewAsType(source, R.id.ivSkipImage, "field 'ivSkipImage'", ImageView.class);
    target.ivRunImage = Utils.findRequiredViewAsType(source, R.id.ivRunImage, "field 'ivRunImage'", ImageView.class);
    // One required lookup serves both the field and the listener. The description names both uses,
    // so a missing view's error reports each of them.
    view = Utils.findRequiredView(source, R.id.llSkipBg, "field 'llSkipBg' and method 'onClick'");
    // castView throws, naming the field, unless the found view is a LinearLayout.
    target.llSkipBg = Utils.castView(view, R.id.llSkipBg, "field 'llSkipBg'", LinearLayout.class);
    // Kept apart from target.llSkipBg because unbind nulls that field before it detaches this
    // listener.
    view7f0a03cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicks on both containers reach one onClick, which gets the tapped view as its only
        // clue.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRunBg, "field 'llRunBg' and method 'onClick'");
    target.llRunBg = Utils.castView(view, R.id.llRunBg, "field 'llRunBg'", LinearLayout.class);
    view7f0a03b2 = view;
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
    SportChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the IllegalStateException above.
    this.target = null;

    target.ivSkipImage = null;
    target.ivRunImage = null;
    target.llSkipBg = null;
    target.llRunBg = null;

    // Detaching after the fields are nulled still works because the views are held here.
    view7f0a03cc.setOnClickListener(null);
    view7f0a03cc = null;
    view7f0a03b2.setOnClickListener(null);
    view7f0a03b2 = null;
  }
}
