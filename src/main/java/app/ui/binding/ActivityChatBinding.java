/*
 * Holds typed references to every view of the chat layout: a text field, send and record buttons,
 * three icon views, an attachment panel, an emoji panel and a list inside a refresh container.
 * Both inflate overloads end in bind, and callers with an already inflated tree can call bind
 * directly. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent. If all are found it builds the holder; otherwise it throws a NullPointerException naming
 * that id, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.chat.RecordButton;
import com.melromex.phonemanager.parent.ui.view.chat.StateButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to LinearLayout, so the layout's
   * root element must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmo;

  /**
   * Not a view but the binding of an included layout, built from the included root by
   * UploadTypeBinding.bind, so the panel's inner views are reached through this object.
   */
  @NonNull
  public final UploadTypeBinding llAdd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Same pattern as llAdd: the included emoji layout is wrapped by EmojiPanelBinding.bind rather
   * than stored as a bare view.
   */
  @NonNull
  public final EmojiPanelBinding rlEmotion;

  @NonNull
  public final RecyclerView rvChatList;

  /**
   * Only stores references and checks nothing; bind is the path that guarantees each argument was
   * actually found before calling this.
   */
  public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull RecordButton btnAudio, @NonNull StateButton btnSend, @NonNull EditText etContent,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAudio, @NonNull ImageView ivEmo,
      @NonNull UploadTypeBinding llAdd, @NonNull LinearLayout llContent,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull EmojiPanelBinding rlEmotion,
      @NonNull RecyclerView rvChatList) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmo = ivEmo;
    this.llAdd = llAdd;
    this.llContent = llContent;
    this.mRefreshLayout = mRefreshLayout;
    this.rlEmotion = rlEmotion;
    this.rvChatList = rvChatList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to resolve against, so the
    // caller must give the root layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root pick up layout params from parent
    // without being added; adding is done below, and parent must be non-null when attachToParent
    // is true or addView throws.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen on the same tree whether or not it was attached, so attaching first does not
    // change which views bind finds.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // return, and falls to the throw; if btn_send and rv_chat_list were both absent, only btn_send
    // is reported because it is checked first.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_send;
      StateButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.llAdd;
      // Included layouts are looked up as plain View and wrapped; the nested bind performs its own
      // lookups and can throw for a view missing inside the include.
      View llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }
      UploadTypeBinding binding_llAdd = UploadTypeBinding.bind(llAdd);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEmotion;
      View rlEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotion == null) {
        break missingId;
      }
      EmojiPanelBinding binding_rlEmotion = EmojiPanelBinding.bind(rlEmotion);

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of the missing-view message when rootView is
      // not a LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, bottomLayout, btnAudio, btnSend,
          etContent, ivAdd, ivAudio, ivEmo, binding_llAdd, llContent, mRefreshLayout,
          binding_rlEmotion, rvChatList);
    }
    // Turns the numeric id of the failed lookup into its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
