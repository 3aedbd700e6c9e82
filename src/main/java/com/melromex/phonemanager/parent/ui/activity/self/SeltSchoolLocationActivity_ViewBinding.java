/*
 * Binds a SeltSchoolLocationActivity to its layout. Three EditText, three LinearLayout and three
 * TextView fields are filled by id, and six views send clicks to the activity's onClick(View). Two
 * of these views, tvAgain and tvType, are both fields and click sources, so each is looked up once
 * and cast. The other four click views are held only privately. unbind() nulls the nine fields,
 * detaches all six listeners and throws if the binding was already cleared.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SeltSchoolLocationActivity_ViewBinding implements Unbinder {
  private SeltSchoolLocationActivity target;

  /**
   * These six private references exist only so that unbind() can remove the listeners; they are
   * non-null between construction and unbind().
   */
  private View tvAgainView;

  private View tvTypeView;

  private View tvSubmitView;

  private View ivSearchView;

  private View tvCalView;

  private View tvSaveView;

  @UiThread
  public SeltSchoolLocationActivity_ViewBinding(SeltSchoolLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a required find, so a missing id or a view of the wrong type stops
   * construction with an exception naming the field or method in the quoted description.
   */
  @UiThread
  public SeltSchoolLocationActivity_ViewBinding(final SeltSchoolLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.llNotLocation = Utils.findRequiredViewAsType(source, R.id.llNotLocation, "field 'llNotLocation'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    // The description names both the field and the method, so an error on a missing view points to
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.tvAgain, "field 'tvAgain' and method 'onClick'");
    target.tvAgain = Utils.castView(view, R.id.tvAgain, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvKidName = Utils.findRequiredViewAsType(source, R.id.tvKidName, "field 'tvKidName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only for clicks are kept as plain View with no cast, so the layout may use any
    // view type for these ids.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCal, "method 'onClick'");
    tvCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    tvSaveView = view;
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
    // The target is read into a local first so its fields can still be cleared after this.target
    // is nulled.
    SeltSchoolLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etInput = null;
    target.etName = null;
    target.llInput = null;
    target.llNotLocation = null;
    target.llSave = null;
    target.tvAgain = null;
    target.tvKidName = null;
    target.tvType = null;

    // Each listener is removed before its reference is dropped; otherwise the views would still
    // hold listeners that call into the activity.
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvCalView.setOnClickListener(null);
    tvCalView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
