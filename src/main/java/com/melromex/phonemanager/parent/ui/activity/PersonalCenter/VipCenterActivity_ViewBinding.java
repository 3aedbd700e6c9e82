/*
 * Binds the views of the VIP center screen to fields of VipCenterActivity and routes clicks on
 * thirteen of them to the activity's single onClick method. The constructor finds each view by id
 * in the given root and stores it in the activity field. For each clickable view it also keeps a
 * private reference, so that unbind can later detach the listener. unbind reverses both steps: it
 * clears the activity's view fields, then removes every listener, and it may run only once per
 * binding.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.view.View;
import android.widget.CheckBox;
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
import com.youth.banner.Banner;

/**
 * Each instance serves one activity and one view tree. The private View fields exist only so
 * unbind can reach views whose listeners were set, including six that have no field on the
 * activity.
 */
public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here marks the binding as already released.
   */
  private VipCenterActivity target;

  /**
   * Kept apart from target.tvName because unbind clears the activity field before it removes
   * listeners, and this reference still reaches the view at that point.
   */
  private View tvNameView;

  private View cbWechatView;

  private View cbAliPayView;

  private View tvSuperView;

  private View tvControlView;

  private View tvStudyView;

  private View tvSelfView;

  private View tvToActivateView;

  private View llShareView;

  private View tvVipAgreementView;

  private View tvPayView;

  private View tvDetailsView;

  private View ivCloseView;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from the tree or the view has another type. A layout that drops any of these ids
    // therefore fails at bind time instead of leaving a null field.
    target.llHasKid = Utils.findRequiredViewAsType(source, R.id.llHasKid, "field 'llHasKid'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivNowGif = Utils.findRequiredViewAsType(source, R.id.ivNowGif, "field 'ivNowGif'", ImageView.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, and the same untyped view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a runnable it posts to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick, so the activity must tell the sources apart
        // by the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.llNoKid = Utils.findRequiredViewAsType(source, R.id.llNoKid, "field 'llNoKid'", LinearLayout.class);
    target.mMyVipRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyVipRecyclerView, "field 'mMyVipRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVIPRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVIPRecyclerView, "field 'mVIPRecyclerView'", RecyclerView.class);
    target.mGiveawayRecyclerView = Utils.findRequiredViewAsType(source, R.id.mGiveawayRecyclerView, "field 'mGiveawayRecyclerView'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // cbBalance and cbShuyubi are bound as fields only; no listener is set on them here, unlike
    // cbWechat and cbAliPay below.
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cbBalance, "field 'cbBalance'", CheckBox.class);
    target.tvShuyubi = Utils.findRequiredViewAsType(source, R.id.tvShuyubi, "field 'tvShuyubi'", TextView.class);
    target.cbShuyubi = Utils.findRequiredViewAsType(source, R.id.cbShuyubi, "field 'cbShuyubi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cbWechat, "field 'cbWechat' and method 'onClick'");
    target.cbWechat = Utils.castView(view, R.id.cbWechat, "field 'cbWechat'", CheckBox.class);
    cbWechatView = view;
    // A CheckBox toggles its checked state before it calls the click listener, so onClick reads
    // the state after the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbAliPay, "field 'cbAliPay' and method 'onClick'");
    target.cbAliPay = Utils.castView(view, R.id.cbAliPay, "field 'cbAliPay'", CheckBox.class);
    cbAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPrice through tvTotalSubtract are display-only fields with no listener set here.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDerate = Utils.findRequiredViewAsType(source, R.id.tvDerate, "field 'tvDerate'", TextView.class);
    target.tvVipCount = Utils.findRequiredViewAsType(source, R.id.tvVipCount, "field 'tvVipCount'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
    target.llVipDetails = Utils.findRequiredViewAsType(source, R.id.llVipDetails, "field 'llVipDetails'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvFavorablePrice = Utils.findRequiredViewAsType(source, R.id.tvFavorablePrice, "field 'tvFavorablePrice'", TextView.class);
    target.tvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tvBalancePrice, "field 'tvBalancePrice'", TextView.class);
    target.tvShuyubiPrice = Utils.findRequiredViewAsType(source, R.id.tvShuyubiPrice, "field 'tvShuyubiPrice'", TextView.class);
    target.tvCoSubtract = Utils.findRequiredViewAsType(source, R.id.tvCoSubtract, "field 'tvCoSubtract'", TextView.class);
    target.tvTotalSubtract = Utils.findRequiredViewAsType(source, R.id.tvTotalSubtract, "field 'tvTotalSubtract'", TextView.class);
    // tvSuper, tvControl, tvStudy and tvSelf each get their own listener, but all of them reach
    // the same onClick, so onClick alone decides what each one does.
    view = Utils.findRequiredView(source, R.id.tvSuper, "field 'tvSuper' and method 'onClick'");
    target.tvSuper = Utils.castView(view, R.id.tvSuper, "field 'tvSuper'", TextView.class);
    tvSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvControl, "field 'tvControl' and method 'onClick'");
    target.tvControl = Utils.castView(view, R.id.tvControl, "field 'tvControl'", TextView.class);
    tvControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStudy, "field 'tvStudy' and method 'onClick'");
    target.tvStudy = Utils.castView(view, R.id.tvStudy, "field 'tvStudy'", TextView.class);
    tvStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelf, "field 'tvSelf' and method 'onClick'");
    target.tvSelf = Utils.castView(view, R.id.tvSelf, "field 'tvSelf'", TextView.class);
    tvSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTypeBg = Utils.findRequiredViewAsType(source, R.id.llTypeBg, "field 'llTypeBg'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.ivVipIcon, "field 'ivVipIcon'", ImageView.class);
    // The next six views have no field on the activity; their only bound role is the click
    // listener, and the private reference is the sole way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tvToActivate, "method 'onClick'");
    tvToActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVipAgreement, "method 'onClick'");
    tvVipAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetails, "method 'onClick'");
    tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind call throw instead of
    // touching views that are already cleared.
    VipCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references into the view tree; any code in the
    // activity that reads them after unbind sees null.
    target.llHasKid = null;
    target.ivIcon = null;
    target.ivNowGif = null;
    target.tvName = null;
    target.llNoKid = null;
    target.mMyVipRecyclerView = null;
    target.mRecyclerView = null;
    target.mVIPRecyclerView = null;
    target.mGiveawayRecyclerView = null;
    target.tvBalance = null;
    target.cbBalance = null;
    target.tvShuyubi = null;
    target.cbShuyubi = null;
    target.cbWechat = null;
    target.cbAliPay = null;
    target.tvPrice = null;
    target.tvDerate = null;
    target.tvVipCount = null;
    target.banner = null;
    target.llPay = null;
    target.llVipDetails = null;
    target.tvOldPrice = null;
    target.tvFavorablePrice = null;
    target.tvBalancePrice = null;
    target.tvShuyubiPrice = null;
    target.tvCoSubtract = null;
    target.tvTotalSubtract = null;
    target.tvSuper = null;
    target.tvControl = null;
    target.tvStudy = null;
    target.tvSelf = null;
    target.llTypeBg = null;
    target.tvType = null;
    target.ivVipIcon = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them in
    // place would keep the activity reachable from the views.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    cbAliPayView.setOnClickListener(null);
    cbAliPayView = null;
    tvSuperView.setOnClickListener(null);
    tvSuperView = null;
    tvControlView.setOnClickListener(null);
    tvControlView = null;
    tvStudyView.setOnClickListener(null);
    tvStudyView = null;
    tvSelfView.setOnClickListener(null);
    tvSelfView = null;
    tvToActivateView.setOnClickListener(null);
    tvToActivateView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tvVipAgreementView.setOnClickListener(null);
    tvVipAgreementView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
    // After this the binding holds no view or activity references and cannot be reused; binding
    // again needs a new instance.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
