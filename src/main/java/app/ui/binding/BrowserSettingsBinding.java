/*
 * Binds the browser settings layout to a set of typed fields: toolbar parts, three checkboxes, a
 * URL field, a list and several action texts. inflate creates the view tree and hands it to bind.
 * bind resolves each child by id in a fixed order and builds the object only once all of them are
 * found. The first missing id stops the search and becomes the message of a NullPointerException,
 * so a binding that is returned never has an absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class BrowserSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  // Same view as rootView.
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final ImageView baotifenIv;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvLogs;

  @NonNull
  public final TextView tvModelType;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Arguments must follow this order exactly. bind passes the root LinearLayout both first and
   * sixth, so rootView and rootLayout end up as the same object.
   */
  public BrowserSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull CheckBox cb3,
      @NonNull LinearLayout rootLayout,
      @NonNull EditText editUrl, @NonNull ImageView baotifenIv, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBg1, @NonNull LinearLayout llBg2, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAdd, @NonNull TextView tvCal, @NonNull TextView tvLogs,
      @NonNull TextView tvModelType, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.rootLayout = rootLayout;
    this.editUrl = editUrl;
    this.baotifenIv = baotifenIv;
    this.llBack = llBack;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.llBtn = llBtn;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvCal = tvCal;
    this.tvLogs = tvLogs;
    this.tvModelType = tvModelType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. When attachToParent is
    // true, the root is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.activity_syb_browser_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so when several are absent only the earliest in this
    // sequence is reported. For example, if cb2 and editUrl are both missing, the message names
    // cb2.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      // The cast runs only after the three checkboxes are found. A root that is not a LinearLayout
      // therefore fails with a ClassCastException, not the missing-view message, and only once
      // those earlier lookups have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.editUrl;
      EditText editUrl = ViewBindings.findChildViewById(rootView, id);
      if (editUrl == null) {
        break missingId;
      }

      // Several fields differ from their ids: baotifenIv uses ivBaotifen, llBack uses ll_back and
      // recyclerView uses mRecyclerView. Any change in the layout must keep these ids.
      id = R.id.ivBaotifen;
      ImageView baotifenIv = ViewBindings.findChildViewById(rootView, id);
      if (baotifenIv == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBg1;
      LinearLayout llBg1 = ViewBindings.findChildViewById(rootView, id);
      if (llBg1 == null) {
        break missingId;
      }

      id = R.id.llBg2;
      LinearLayout llBg2 = ViewBindings.findChildViewById(rootView, id);
      if (llBg2 == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so a view with this id that is not a RelativeLayout fails
      // with a ClassCastException here rather than returning null.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tvLogs;
      TextView tvLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvLogs == null) {
        break missingId;
      }

      id = R.id.tvModelType;
      TextView tvModelType = ViewBindings.findChildViewById(rootView, id);
      if (tvModelType == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The positions must match the
      // constructor's parameter list, since most neighbouring arguments share a type and a swap
      // would still compile.
      return new BrowserSettingsBinding(rootLayout, actionLeftIv, cb1, cb2, cb3, rootLayout,
          editUrl, baotifenIv, llBack, llBg1, llBg2, llBtn, recyclerView, title, toolbar, tvAdd,
          tvCal, tvLogs, tvModelType, tvSubmit);
    }
    // id holds the last id tried, which is the one that failed, so the message ends in its name,
    // for instance id/tvModelType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
