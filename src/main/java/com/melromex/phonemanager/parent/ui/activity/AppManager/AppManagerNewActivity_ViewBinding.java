/*
 * Binds AppManagerNewActivity to its layout. A tab layout, a search EditText, a submit Button, a
 * CheckBox, a RecyclerView and a SmartRefreshLayout are looked up by id and assigned to the
 * activity's fields, and submit clicks are forwarded to the activity's onClick. unbind clears
 * every field and then the listener, and may run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.AppManager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AppManagerNewActivity_ViewBinding implements Unbinder {
  private AppManagerNewActivity target;

  private View clickBtSubmit;

  @UiThread
  public AppManagerNewActivity_ViewBinding(AppManagerNewActivity target) {
    // Decor view as the root means setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppManagerNewActivity_ViewBinding(final AppManagerNewActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
    // The field is editText while the layout id is edit_query; the quoted string only names the
    // field in the not-found error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editText'", EditText.class);
    View view;
    // One lookup serves both the btSubmit field and its listener; castView then checks that the
    // view is a Button and throws if not.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    clickBtSubmit = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts re-enables them,
    // so a quick double tap reaches onClick once.
    clickBtSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.editText = null;
    target.btSubmit = null;
    target.checkbox = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The click view is held separately from target.btSubmit, so it is still available here after
    // the field was nulled above.
    clickBtSubmit.setOnClickListener(null);
    clickBtSubmit = null;
  }
}
