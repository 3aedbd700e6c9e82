/*
 * Gives typed, final references to the views of the pre-authorization log layout. Either inflate
 * method builds that layout and passes its root to bind, which looks up each required child by ID
 * in a fixed order and calls the constructor only once all are found. The first child not found
 * stops the lookups and raises a NullPointerException naming that ID, so a returned binding has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PreAuthorizationLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root view itself into this field, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout contentRoot;

  /**
   * Nested binding made from the child with ID custom_toolbar_white; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearch2;

  @NonNull
  public final TextView tvStartTime;

  public PreAuthorizationLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull ToolbarBinding toolbar,
      @NonNull EditText etPhone, @NonNull LinearLayout llParent, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView tvEmpty,
      @NonNull TextView tvEndTime, @NonNull TextView tvSearch, @NonNull TextView tvSearch2,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.toolbar = toolbar;
    this.etPhone = etPhone;
    this.llParent = llParent;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvEndTime = tvEndTime;
    this.tvSearch = tvSearch;
    this.tvSearch2 = tvSearch2;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreAuthorizationLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreAuthorizationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent, while a non-null parent still lets the inflater build matching layout params.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pre_authotization_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreAuthorizationLogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below; id is
    // set before every lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.custom_toolbar_white;
      View customToolbarWhite = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarWhite == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(customToolbarWhite);

      id = R.id.etPhone;
      // The generic result is cast to the declared type, so a view of another class carrying this
      // ID throws ClassCastException instead of being reported as missing.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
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

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch2;
      TextView tvSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch2 == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast again for rootView, so
      // rootView and contentRoot hold the same view.
      return new PreAuthorizationLogBinding((LinearLayout) rootView, contentRoot, toolbar, etPhone,
          llParent, mRecyclerView, mRefreshLayout, tvEmpty, tvEndTime, tvSearch, tvSearch2,
          tvStartTime);
    }
    // For example, with tvSearch2 absent, id still holds R.id.tvSearch2 and the message carries
    // its full resource name; the lookups after it never ran, so only the first missing ID in this
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
