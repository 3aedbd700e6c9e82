/*
 * Holds typed references to the views of the fragment_home_main layout, one final field per view.
 * inflate creates the view tree and hands its root to bind, which checks each required view by ID
 * in one fixed order and only then calls the constructor. Two children, layoutBind and
 * layoutHomeData, are wrapped in their own binding classes rather than kept as plain views. A
 * missing view ends binding with a NullPointerException naming the resource, so bind never returns
 * a binding with a null field, and the root must be a LinearLayout because it is cast to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class HomeMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an ID lookup, so it
   * stands for the whole layout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView closeVideoIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView qrcodeIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView vipStatusIcon;

  /**
   * Nested binding that FamilyHomeBinding.bind built from the child with ID layoutBind; the plain
   * View is not kept.
   */
  @NonNull
  public final FamilyHomeBinding bindLayout;

  /**
   * Nested binding that SevenDayUsageBinding.bind built from the child with ID layoutHomeData.
   */
  @NonNull
  public final SevenDayUsageBinding homeDataLayout;

  @NonNull
  public final LinearLayout controlLvLayout;

  @NonNull
  public final LinearLayout installLvLayout;

  @NonNull
  public final RelativeLayout kidInfoLayout;

  @NonNull
  public final LinearLayout kidNameLayout;

  @NonNull
  public final LinearLayout notJiaGuLayout;

  @NonNull
  public final LinearLayout sysMsgLayout;

  @NonNull
  public final LinearLayout updateKidTypeLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final LinearLayout vipStatusLayout;

  @NonNull
  public final RecyclerView controlRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundImageView headerImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView bindNameText;

  @NonNull
  public final TextView controlLvText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView onlineStatusText;

  @NonNull
  public final TextView sysMsgText;

  @NonNull
  public final TextView vipNameText;

  /**
   * Stores each reference as given without checking it; bind is the path that verifies every view
   * first, and it passes the root for both rootView and llContainer.
   */
  public HomeMainBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llContainer, @NonNull ImageView closeVideoIcon,
      @NonNull ImageView lockIcon, @NonNull ImageView qrcodeIcon, @NonNull ImageView statusIcon,
      @NonNull ImageView vipStatusIcon, @NonNull FamilyHomeBinding bindLayout,
      @NonNull SevenDayUsageBinding homeDataLayout, @NonNull LinearLayout controlLvLayout,
      @NonNull LinearLayout installLvLayout, @NonNull RelativeLayout kidInfoLayout,
      @NonNull LinearLayout kidNameLayout, @NonNull LinearLayout notJiaGuLayout,
      @NonNull LinearLayout sysMsgLayout, @NonNull LinearLayout updateKidTypeLayout,
      @NonNull LinearLayout videoLayout, @NonNull LinearLayout vipStatusLayout,
      @NonNull RecyclerView controlRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundImageView headerImage, @NonNull NestedScrollView scrollView,
      @NonNull TextView bindNameText, @NonNull TextView controlLvText, @NonNull TextView modelText,
      @NonNull TextView onlineStatusText, @NonNull TextView sysMsgText,
      @NonNull TextView vipNameText) {
    this.rootView = rootView;
    this.banner = banner;
    this.llContainer = llContainer;
    this.closeVideoIcon = closeVideoIcon;
    this.lockIcon = lockIcon;
    this.qrcodeIcon = qrcodeIcon;
    this.statusIcon = statusIcon;
    this.vipStatusIcon = vipStatusIcon;
    this.bindLayout = bindLayout;
    this.homeDataLayout = homeDataLayout;
    this.controlLvLayout = controlLvLayout;
    this.installLvLayout = installLvLayout;
    this.kidInfoLayout = kidInfoLayout;
    this.kidNameLayout = kidNameLayout;
    this.notJiaGuLayout = notJiaGuLayout;
    this.sysMsgLayout = sysMsgLayout;
    this.updateKidTypeLayout = updateKidTypeLayout;
    this.videoLayout = videoLayout;
    this.vipStatusLayout = vipStatusLayout;
    this.controlRecycler = controlRecycler;
    this.refreshLayout = refreshLayout;
    this.headerImage = headerImage;
    this.scrollView = scrollView;
    this.bindNameText = bindNameText;
    this.controlLvText = controlLvText;
    this.modelText = modelText;
    this.onlineStatusText = onlineStatusText;
    this.sysMsgText = sysMsgText;
    this.vipNameText = vipNameText;
  }

  /**
   * Returns the root the binding was built on, typed as LinearLayout rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_home_main and binds it; if attachToParent is true, parent must be non-null,
   * since addView is then called on it.
   */
  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself while still letting it
    // derive layout params from a non-null parent; attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the required views one by one in a fixed order and builds the binding only when all are
   * found; the first missing one stops the search.
   */
  @NonNull
  public static HomeMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed:
    // if ivLock is absent, the lookups for banner and ivCloseVideo succeed and id equals
    // R.id.ivLock when the message is built.
    int id;
    // Every break missingId skips the return and falls to the error path after the block; the
    // block itself ends only by returning.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // ID, which the null check turns into a break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // No lookup is needed for the root itself, so nothing can fail here except a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ivCloseVideo;
      ImageView closeVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView qrcodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.ivVipStatus;
      ImageView vipStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusIcon == null) {
        break missingId;
      }

      id = R.id.layoutBind;
      // Fetched as a plain View because only the nested binding built from it is stored.
      View bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later IDs are checked, so anything it throws
      // surfaces ahead of a missing-view error for views further down.
      FamilyHomeBinding bindLayoutBinding = FamilyHomeBinding.bind(bindLayout);

      id = R.id.layoutHomeData;
      View homeDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDataLayout == null) {
        break missingId;
      }
      // Same pattern as layoutBind: the child is wrapped right away and only the wrapper is passed
      // on.
      SevenDayUsageBinding homeDataLayoutBinding = SevenDayUsageBinding.bind(homeDataLayout);

      id = R.id.llControlLv;
      LinearLayout controlLvLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLvLayout == null) {
        break missingId;
      }

      id = R.id.llInstallLv;
      LinearLayout installLvLayout = ViewBindings.findChildViewById(rootView, id);
      if (installLvLayout == null) {
        break missingId;
      }

      id = R.id.llKidInfo;
      RelativeLayout kidInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (kidInfoLayout == null) {
        break missingId;
      }

      id = R.id.llKidName;
      LinearLayout kidNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (kidNameLayout == null) {
        break missingId;
      }

      id = R.id.llNotJiaGu;
      LinearLayout notJiaGuLayout = ViewBindings.findChildViewById(rootView, id);
      if (notJiaGuLayout == null) {
        break missingId;
      }

      id = R.id.llSysMsg;
      LinearLayout sysMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysMsgLayout == null) {
        break missingId;
      }

      id = R.id.llUpdateKidType;
      LinearLayout updateKidTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateKidTypeLayout == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.llVipStatus;
      LinearLayout vipStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewControl;
      RecyclerView controlRecycler = ViewBindings.findChildViewById(rootView, id);
      if (controlRecycler == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      // The refresh and scroll containers are looked up under the root like any leaf view, so they
      // may sit at any depth below it.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rivHeader;
      RoundImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBindName;
      TextView bindNameText = ViewBindings.findChildViewById(rootView, id);
      if (bindNameText == null) {
        break missingId;
      }

      id = R.id.tvControlLv;
      TextView controlLvText = ViewBindings.findChildViewById(rootView, id);
      if (controlLvText == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.tvOnloineStatus;
      TextView onlineStatusText = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusText == null) {
        break missingId;
      }

      id = R.id.tvSysMsg;
      TextView sysMsgText = ViewBindings.findChildViewById(rootView, id);
      if (sysMsgText == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView vipNameText = ViewBindings.findChildViewById(rootView, id);
      if (vipNameText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, so rootView and
      // llContainer end up the same object.
      return new HomeMainBinding((LinearLayout) rootView, banner, llContainer, closeVideoIcon,
          lockIcon, qrcodeIcon, statusIcon, vipStatusIcon, bindLayoutBinding, homeDataLayoutBinding,
          controlLvLayout, installLvLayout, kidInfoLayout, kidNameLayout, notJiaGuLayout,
          sysMsgLayout, updateKidTypeLayout, videoLayout, vipStatusLayout, controlRecycler,
          refreshLayout, headerImage, scrollView, bindNameText, controlLvText, modelText,
          onlineStatusText, sysMsgText, vipNameText);
    }
    // Reached only by a break; getResourceName turns the int ID into its package:type/name text so
    // the message tells which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind and on every field
    // of the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
