/*
 * Holds typed references to the views inflated from R.layout.fragment_data. These include a
 * SmartRefreshLayout, a FrameLayout container and a RadioGroup, with three RadioButtons kept as
 * separate fields. inflate creates the tree and passes it to bind, which looks up each required
 * child by id in a fixed order and then calls the constructor. The first absent id ends bind with
 * a NullPointerException naming that id. Fields are final and set once, so an instance keeps the
 * exact views of the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same LinearLayout as rootView, because bind casts the root itself to fill this
   * field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivSelfBg;

  @NonNull
  public final LinearLayout llIosTip;

  @NonNull
  public final LinearLayout llNotKid;

  @NonNull
  public final LinearLayout llSeltData;

  @NonNull
  public final FrameLayout mFragment;

  /**
   * This is a third-party refresh container. If the view under this id has another class, the
   * assignment in bind throws ClassCastException instead of the missing-id exception, as for every
   * typed lookup.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RadioButton rb7D;

  @NonNull
  public final RadioButton rbTd;

  @NonNull
  public final RadioButton rbYd;

  @NonNull
  public final RadioGroup rgB;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain assignment with no validation; bind is the path that guarantees every argument was found
   * in the tree.
   */
  public FragmentDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView ivSelfBg, @NonNull LinearLayout llIosTip, @NonNull LinearLayout llNotKid,
      @NonNull LinearLayout llSeltData, @NonNull FrameLayout mFragment,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RadioButton rb7D,
      @NonNull RadioButton rbTd, @NonNull RadioButton rbYd, @NonNull RadioGroup rgB,
      @NonNull TextView tvMore, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivSelfBg = ivSelfBg;
    this.llIosTip = llIosTip;
    this.llNotKid = llNotKid;
    this.llSeltData = llSeltData;
    this.mFragment = mFragment;
    this.mRefreshLayout = mRefreshLayout;
    this.rb7D = rb7D;
    this.rbTd = rbTd;
    this.rbYd = rbYd;
    this.rgB = rgB;
    this.tvMore = tvMore;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new root rather than parent, which bind
    // needs, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so after any break it names the view that was not found.
    missingId: {
      // Fails with ClassCastException, not the missing-id message, if the root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ivSelfBg;
      // Only descendants are searched, so the root itself can never satisfy a child id.
      ImageView ivSelfBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfBg == null) {
        break missingId;
      }

      id = R.id.llIosTip;
      LinearLayout llIosTip = ViewBindings.findChildViewById(rootView, id);
      if (llIosTip == null) {
        break missingId;
      }

      id = R.id.llNotKid;
      LinearLayout llNotKid = ViewBindings.findChildViewById(rootView, id);
      if (llNotKid == null) {
        break missingId;
      }

      id = R.id.llSeltData;
      LinearLayout llSeltData = ViewBindings.findChildViewById(rootView, id);
      if (llSeltData == null) {
        break missingId;
      }

      id = R.id.mFragment;
      FrameLayout mFragment = ViewBindings.findChildViewById(rootView, id);
      if (mFragment == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // Example: if every view up to mRefreshLayout is present and rb7D is absent, id equals
      // R.id.rb7D at the break, so the exception names rb7D and rbTd onward is never looked up.
      id = R.id.rb7D;
      RadioButton rb7D = ViewBindings.findChildViewById(rootView, id);
      if (rb7D == null) {
        break missingId;
      }

      id = R.id.rbTd;
      RadioButton rbTd = ViewBindings.findChildViewById(rootView, id);
      if (rbTd == null) {
        break missingId;
      }

      id = R.id.rbYd;
      RadioButton rbYd = ViewBindings.findChildViewById(rootView, id);
      if (rbYd == null) {
        break missingId;
      }

      id = R.id.rgB;
      RadioGroup rgB = ViewBindings.findChildViewById(rootView, id);
      if (rgB == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and rootLayout receive the same
      // object.
      return new FragmentDataBinding((LinearLayout) rootView, rootLayout, ivSelfBg, llIosTip,
          llNotKid, llSeltData, mFragment, mRefreshLayout, rb7D, rbTd, rbYd, rgB, tvMore, tvSubmit,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
