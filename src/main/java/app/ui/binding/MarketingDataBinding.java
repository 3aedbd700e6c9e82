/*
 * Binds activity_marketing_data, including two included sub-layouts that get their own binding
 * objects. inflate builds the layout and passes its root to bind. bind finds each required child,
 * wraps the two included roots with ToolbarBinding.bind and FiltrateBinding.bind, and passes
 * everything to the constructor. No child view has a second alias field; only rootView and
 * allLayout share an object. A missing id stops the lookups and raises NullPointerException naming
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MarketingDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLayout;

  /**
   * Holds a nested binding, not a View. The included views are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding customToolbarWhite;

  /**
   * Also a nested binding. Its name starts with ll, but its type is FiltrateBinding, built from
   * the view found under R.id.llFiltrate.
   */
  @NonNull
  public final FiltrateBinding llFiltrate;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvBindKidCount;

  @NonNull
  public final TextView tvDeviceAdminCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFiltrate;

  @NonNull
  public final TextView tvPayMoneyFirst;

  @NonNull
  public final TextView tvPayMoneySecond;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRegisterCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnbindKidCount;

  /**
   * Takes the nested bindings already built and does not bind them itself. A direct caller must
   * build them from the matching sub-views.
   */
  public MarketingDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLayout,
      @NonNull ToolbarBinding customToolbarWhite, @NonNull FiltrateBinding llFiltrate,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView tvBindKidCount, @NonNull TextView tvDeviceAdminCount,
      @NonNull TextView tvEmpty, @NonNull TextView tvFiltrate, @NonNull TextView tvPayMoneyFirst,
      @NonNull TextView tvPayMoneySecond, @NonNull TextView tvRealName,
      @NonNull TextView tvRegisterCount, @NonNull TextView tvTotal,
      @NonNull TextView tvUnbindKidCount) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.customToolbarWhite = customToolbarWhite;
    this.llFiltrate = llFiltrate;
    this.llTop = llTop;
    this.llTotal = llTotal;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvBindKidCount = tvBindKidCount;
    this.tvDeviceAdminCount = tvDeviceAdminCount;
    this.tvEmpty = tvEmpty;
    this.tvFiltrate = tvFiltrate;
    this.tvPayMoneyFirst = tvPayMoneyFirst;
    this.tvPayMoneySecond = tvPayMoneySecond;
    this.tvRealName = tvRealName;
    this.tvRegisterCount = tvRegisterCount;
    this.tvTotal = tvTotal;
    this.tvUnbindKidCount = tvUnbindKidCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_marketing_data, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as allLayout. A root that is not a LinearLayout makes this cast throw
      // ClassCastException before any id is checked.
      LinearLayout allLayout = (LinearLayout) rootView;

      id = R.id.custom_toolbar_white;
      // Found as a plain View because its children are bound by ToolbarBinding rather than here.
      View customToolbarWhite = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarWhite == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by this nested bind propagates
      // out, and the later ids are never checked.
      ToolbarBinding binding_customToolbarWhite = ToolbarBinding.bind(customToolbarWhite);

      id = R.id.llFiltrate;
      View llFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (llFiltrate == null) {
        break missingId;
      }
      // Like the toolbar, this nested bind runs before llTop and the rest are looked up.
      FiltrateBinding binding_llFiltrate = FiltrateBinding.bind(llFiltrate);

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBindKidCount;
      TextView tvBindKidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindKidCount == null) {
        break missingId;
      }

      id = R.id.tvDeviceAdminCount;
      TextView tvDeviceAdminCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAdminCount == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFiltrate;
      TextView tvFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltrate == null) {
        break missingId;
      }

      id = R.id.tvPayMoneyFirst;
      TextView tvPayMoneyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoneyFirst == null) {
        break missingId;
      }

      id = R.id.tvPayMoneySecond;
      TextView tvPayMoneySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoneySecond == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvRegisterCount;
      TextView tvRegisterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCount == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUnbindKidCount;
      TextView tvUnbindKidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindKidCount == null) {
        break missingId;
      }

      // Receives the nested bindings rather than the raw included views, so the binding exposes no
      // plain View for either include.
      return new MarketingDataBinding((LinearLayout) rootView, allLayout, binding_customToolbarWhite,
          binding_llFiltrate, llTop, llTotal, mRecyclerView, mRefreshLayout, tvBindKidCount,
          tvDeviceAdminCount, tvEmpty, tvFiltrate, tvPayMoneyFirst, tvPayMoneySecond, tvRealName,
          tvRegisterCount, tvTotal, tvUnbindKidCount);
    }
    // For a missing include, id is R.id.custom_toolbar_white or R.id.llFiltrate, the id under
    // which its root was looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
