/*
 * Maps the views of the fragment_agent_home layout onto typed final fields, so callers can reach
 * them without doing their own id lookups. A caller either calls inflate, which builds the layout
 * and hands its root to bind, or calls bind on a root it already has. bind looks up each required
 * id in a fixed order and passes the results to the constructor, or throws on the first id it
 * cannot find. Most views are stored twice, under a short prefixed name and a longer alias, and
 * both fields hold the same object. rootView and allLayout are also one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.angmarch.views.NiceSpinner;

/**
 * Every field is final and set once in the constructor, so a binding is a fixed snapshot of the
 * views found at bind time. A view swapped into the tree later is not reflected here.
 */
public final class AgentHomeBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it, and allLayout refers to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final EditText etName;

  /**
   * Same object as etName, because the constructor fills both from one argument. The same holds
   * for every pair of short and long names below.
   */
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout exportLayout;

  @NonNull
  public final LinearLayout llPerParent;

  @NonNull
  public final LinearLayout perParentLayout;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final LinearLayout scanCodeLayout;

  @NonNull
  public final LinearLayout llUsed;

  @NonNull
  public final LinearLayout usedLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTabLayout mSlidingTabLayout;

  @NonNull
  public final CommonTabLayout slidingTabLayout;

  @NonNull
  public final NiceSpinner niceSpinner;

  @NonNull
  public final LinearLayout surplusCode;

  @NonNull
  public final LinearLayout surplusCodeLayout;

  @NonNull
  public final TextView tvAllNumber;

  @NonNull
  public final TextView allNumberText;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView exportText;

  @NonNull
  public final TextView tvExportTitle;

  @NonNull
  public final TextView exportTitleText;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView parentTitleText;

  /**
   * Has no alias field, unlike most of the text views here.
   */
  @NonNull
  public final TextView tvQR;

  @NonNull
  public final TextView tvResidueNumber;

  @NonNull
  public final TextView residueNumberText;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView scanTitleText;

  @NonNull
  public final TextView tvSumbitPre;

  @NonNull
  public final TextView submitPreText;

  @NonNull
  public final TextView tvSurplusCode;

  @NonNull
  public final TextView surplusCodeText;

  /**
   * Bound from its own id, R.id.tvToGitfDetails. It is not an alias of toGiftDetailsText.
   */
  @NonNull
  public final TextView tvToGitfDetails;

  @NonNull
  public final TextView tvUsedNumber;

  @NonNull
  public final TextView usedNumberText;

  /**
   * Bound from the separate id R.id.toGiftDetailsText, so it is a different view from
   * tvToGitfDetails despite the similar name. Both ids must exist in the layout.
   */
  @NonNull
  public final TextView toGiftDetailsText;

  /**
   * Takes each view once and copies it into its alias field too. It does no null checks of its
   * own, so a direct caller must supply the non-null views that bind would otherwise enforce.
   */
  public AgentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLayout,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivQr,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llClass, @NonNull LinearLayout llExport,
      @NonNull LinearLayout llPerParent, @NonNull LinearLayout llScanCode,
      @NonNull LinearLayout llUsed, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull CommonTabLayout mSlidingTabLayout,
      @NonNull NiceSpinner niceSpinner, @NonNull LinearLayout surplusCode,
      @NonNull TextView tvAllNumber, @NonNull TextView tvEmpty, @NonNull TextView tvExport,
      @NonNull TextView tvExportTitle, @NonNull TextView tvParentTitle, @NonNull TextView tvQR,
      @NonNull TextView tvResidueNumber, @NonNull TextView tvScanTitle,
      @NonNull TextView tvSumbitPre, @NonNull TextView tvSurplusCode,
      @NonNull TextView tvToGitfDetails, @NonNull TextView tvUsedNumber,
      @NonNull TextView toGiftDetailsText) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.etName = etName;
    this.nameEdit = etName;
    this.etPhone = etPhone;
    this.phoneEdit = etPhone;
    this.ivQr = ivQr;
    this.qrImage = ivQr;
    this.ivSearch = ivSearch;
    this.searchImage = ivSearch;
    this.llClass = llClass;
    this.llExport = llExport;
    this.exportLayout = llExport;
    this.llPerParent = llPerParent;
    this.perParentLayout = llPerParent;
    this.llScanCode = llScanCode;
    this.scanCodeLayout = llScanCode;
    this.llUsed = llUsed;
    this.usedLayout = llUsed;
    this.mRecyclerView = mRecyclerView;
    this.recyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.refreshLayout = mRefreshLayout;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.slidingTabLayout = mSlidingTabLayout;
    this.niceSpinner = niceSpinner;
    this.surplusCode = surplusCode;
    this.surplusCodeLayout = surplusCode;
    this.tvAllNumber = tvAllNumber;
    this.allNumberText = tvAllNumber;
    this.tvEmpty = tvEmpty;
    this.emptyText = tvEmpty;
    this.tvExport = tvExport;
    this.exportText = tvExport;
    this.tvExportTitle = tvExportTitle;
    this.exportTitleText = tvExportTitle;
    this.tvParentTitle = tvParentTitle;
    this.parentTitleText = tvParentTitle;
    this.tvQR = tvQR;
    this.tvResidueNumber = tvResidueNumber;
    this.residueNumberText = tvResidueNumber;
    this.tvScanTitle = tvScanTitle;
    this.scanTitleText = tvScanTitle;
    this.tvSumbitPre = tvSumbitPre;
    this.submitPreText = tvSumbitPre;
    this.tvSurplusCode = tvSurplusCode;
    this.surplusCodeText = tvSurplusCode;
    this.tvToGitfDetails = tvToGitfDetails;
    this.tvUsedNumber = tvUsedNumber;
    this.toGiftDetailsText = toGiftDetailsText;
    this.usedNumberText = tvUsedNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's own root rather than parent.
    // When parent is given, it still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_agent_home, parent, false);
    // Attaching by hand after inflation keeps the layout root available for bind. Passing true
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if an id is missing, and by then the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any View whose subtree holds every required id. The root must itself be a
   * LinearLayout, or the first cast throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static AgentHomeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failed lookup it holds the id to report.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception code below. Only a complete set of views reaches the return.
    missingId: {
      // The root itself serves as allLayout, so it is not searched for by id.
      LinearLayout allLayout = (LinearLayout) rootView;

      id = R.id.etName;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id. The result is cast to the variable's type, so a view of another class under this id
      // fails with ClassCastException rather than null.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llClass;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.llExport;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.llPerParent;
      LinearLayout llPerParent = ViewBindings.findChildViewById(rootView, id);
      if (llPerParent == null) {
        break missingId;
      }

      id = R.id.llScanCode;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.llUsed;
      LinearLayout llUsed = ViewBindings.findChildViewById(rootView, id);
      if (llUsed == null) {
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

      id = R.id.mSlidingTabLayout;
      CommonTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingTabLayout == null) {
        break missingId;
      }

      // The resource id is nice_spinner, with an underscore, while the field is niceSpinner. A
      // layout rename must keep that id.
      id = R.id.nice_spinner;
      NiceSpinner niceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (niceSpinner == null) {
        break missingId;
      }

      id = R.id.surplusCode;
      LinearLayout surplusCode = ViewBindings.findChildViewById(rootView, id);
      if (surplusCode == null) {
        break missingId;
      }

      id = R.id.tvAllNumber;
      TextView tvAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNumber == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvExportTitle;
      TextView tvExportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExportTitle == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.tvQR;
      TextView tvQR = ViewBindings.findChildViewById(rootView, id);
      if (tvQR == null) {
        break missingId;
      }

      id = R.id.tvResidueNumber;
      TextView tvResidueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueNumber == null) {
        break missingId;
      }

      id = R.id.tvScanTitle;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tvSumbitPre;
      TextView tvSumbitPre = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbitPre == null) {
        break missingId;
      }

      id = R.id.tvSurplusCode;
      TextView tvSurplusCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusCode == null) {
        break missingId;
      }

      id = R.id.tvToGitfDetails;
      TextView tvToGitfDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvToGitfDetails == null) {
        break missingId;
      }

      id = R.id.tvUsedNumber;
      TextView tvUsedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedNumber == null) {
        break missingId;
      }

      id = R.id.toGiftDetailsText;
      TextView toGiftDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (toGiftDetailsText == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as allLayout, so those two fields share one
      // object.
      return new AgentHomeBinding((LinearLayout) rootView, allLayout, etName, etPhone, ivQr,
          ivSearch, llClass, llExport, llPerParent, llScanCode, llUsed, mRecyclerView, mRefreshLayout,
          mSlidingTabLayout, niceSpinner, surplusCode, tvAllNumber, tvEmpty, tvExport, tvExportTitle,
          tvParentTitle, tvQR, tvResidueNumber, tvScanTitle, tvSumbitPre, tvSurplusCode,
          tvToGitfDetails, tvUsedNumber, toGiftDetailsText);
    }
    // Reached only through a break, with id left at the first missing view. For example, if etName
    // is found but etPhone is not, id is R.id.etPhone and the message ends with a name of the form
    // package:id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing id are never tried. Fixing one missing id can therefore
    // reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
