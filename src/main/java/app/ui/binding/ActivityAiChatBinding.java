/*
 * Holds direct references to the views of the activity_ai_chat layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * thirteen child views by id in a fixed order, stops at the first one that is absent, and reports
 * it by resource name. If every view is found, bind builds the binding around a FrameLayout root.
 * All fields are final and set once in the constructor, so one binding always refers to one view
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.chat.RecordButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiChatBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object that getRoot returns and the one that bind
   * casts to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final CheckBox cbMsgType;

  @NonNull
  public final RoundImageView ivApp;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final EditText mEtContent;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mRvChat;

  @NonNull
  public final LinearLayout titleContent;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores each view as given and checks none of them. bind verifies that every view exists before
   * it calls this, so any other caller must supply real, non-null views itself.
   */
  public ActivityAiChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull RecordButton btnAudio, @NonNull CheckBox cbMsgType, @NonNull RoundImageView ivApp,
      @NonNull ImageView ivBg, @NonNull ImageView ivSend, @NonNull LinearLayout llBack,
      @NonNull EditText mEtContent, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView mRvChat, @NonNull LinearLayout titleContent,
      @NonNull LinearLayout toolbar, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btnAudio = btnAudio;
    this.cbMsgType = cbMsgType;
    this.ivApp = ivApp;
    this.ivBg = ivBg;
    this.ivSend = ivSend;
    this.llBack = llBack;
    this.mEtContent = mEtContent;
    this.mRefreshLayout = mRefreshLayout;
    this.mRvChat = mRvChat;
    this.titleContent = titleContent;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build the root's layout
    // params. Attaching happens separately below, which keeps the returned view the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null, id still names the
    // missing view as control leaves the block. For example, if ivSend is absent, the five earlier
    // lookups succeed, id stays at ivSend's id, and the exception names ivSend.
    missingId: {
      id = R.id.action_left_iv;
      // findChildViewById returns null when no view with the id exists under the root. Assigning
      // the result to the declared type casts it, so a view of another class that carries this id
      // fails with ClassCastException.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.cbMsgType;
      CheckBox cbMsgType = ViewBindings.findChildViewById(rootView, id);
      if (cbMsgType == null) {
        break missingId;
      }

      id = R.id.ivApp;
      RoundImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.mEtContent;
      EditText mEtContent = ViewBindings.findChildViewById(rootView, id);
      if (mEtContent == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mRvChat;
      RecyclerView mRvChat = ViewBindings.findChildViewById(rootView, id);
      if (mRvChat == null) {
        break missingId;
      }

      id = R.id.titleContent;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root that is not a
      // FrameLayout shows up as ClassCastException, never as a missing-id error.
      return new ActivityAiChatBinding((FrameLayout) rootView, actionLeftIv, btnAudio, cbMsgType,
          ivApp, ivBg, ivSend, llBack, mEtContent, mRefreshLayout, mRvChat, titleContent, toolbar,
          tvStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, callers that catch that type also catch a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
