/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up eighteen views by id
 * and stores them in the fragment's fields. It then attaches click listeners to six further views,
 * all of which forward to the fragment's OnClick. Those six views are also kept here so that
 * unbind can later remove their listeners. unbind may run once after the constructor: it clears
 * every field set here and detaches every listener.
 */
package com.melromex.phonemanager.parent.ui.agent.fragment;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.angmarch.views.NiceSpinner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public HomeFragment target;

  /**
   * Each of these six fields holds a view that received a click listener and is kept only so
   * unbind can clear that listener.
   */
  public View tvExportView;

  public View llUsedView;

  public View ivSearchView;

  public View surplusCodeView;

  public View tvSumbitPreView;

  public View tvToGitfDetailsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is absent from source or the view has another type, the
    // library throws, and the quoted field name appears in the error message.
    target.tvResidueNumber = Utils.findRequiredViewAsType(source, R.id.tvResidueNumber, "field 'tvResidueNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tvAllNumber, "field 'tvAllNumber'", TextView.class);
    target.tvUsedNumber = Utils.findRequiredViewAsType(source, R.id.tvUsedNumber, "field 'tvUsedNumber'", TextView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'ivQR'", ImageView.class);
    target.tvSurplusCode = Utils.findRequiredViewAsType(source, R.id.tvSurplusCode, "field 'tvSurplusCode'", TextView.class);
    target.tvExportTitle = Utils.findRequiredViewAsType(source, R.id.tvExportTitle, "field 'tvExportTitle'", TextView.class);
    target.tvParentTitle = Utils.findRequiredViewAsType(source, R.id.tvParentTitle, "field 'tvParentTitle'", TextView.class);
    target.tvScanTitle = Utils.findRequiredViewAsType(source, R.id.tvScanTitle, "field 'tvScanTitle'", TextView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
    target.llExport = Utils.findRequiredViewAsType(source, R.id.llExport, "field 'llExport'", LinearLayout.class);
    target.llScanCode = Utils.findRequiredViewAsType(source, R.id.llScanCode, "field 'llScanCode'", LinearLayout.class);
    target.llPerParent = Utils.findRequiredViewAsType(source, R.id.llPerParent, "field 'llPerParent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.nice_spinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'nice_spinner'", NiceSpinner.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Views bound only for clicks are looked up without a cast, since only setOnClickListener is
    // needed; the description names the target method for the error message.
    view = Utils.findRequiredView(source, R.id.tvExport, "method 'OnClick'");
    tvExportView = view;
    // DebouncingOnClickListener drops taps that arrive right after one already accepted, so a
    // quick double tap reaches OnClick once. The clicked view is passed on so the one shared
    // handler can tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUsed, "method 'OnClick'");
    llUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'OnClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.surplusCode, "method 'OnClick'");
    surplusCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSumbitPre, "method 'OnClick'");
    tvSumbitPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToGitfDetails, "method 'OnClick'");
    tvToGitfDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A repeat unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding itself stops holding the fragment.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance lives on.
    target.tvResidueNumber = null;
    target.tvAllNumber = null;
    target.tvUsedNumber = null;
    target.ivQR = null;
    target.tvSurplusCode = null;
    target.tvExportTitle = null;
    target.tvParentTitle = null;
    target.tvScanTitle = null;
    target.llClass = null;
    target.llExport = null;
    target.llScanCode = null;
    target.llPerParent = null;
    target.mRefreshLayout = null;
    target.etPhone = null;
    target.etName = null;
    target.nice_spinner = null;
    target.tvEmpty = null;
    target.mRecyclerView = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures the fragment.
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    llUsedView.setOnClickListener(null);
    llUsedView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    surplusCodeView.setOnClickListener(null);
    surplusCodeView = null;
    tvSumbitPreView.setOnClickListener(null);
    tvSumbitPreView = null;
    tvToGitfDetailsView.setOnClickListener(null);
    tvToGitfDetailsView = null;
  }
}
