/*
 * Binds ChatActivity's views and click handlers. Twelve fields on the activity are filled from the
 * layout by id. Five views forward their clicks to onViewClicked: the send button and the photo,
 * video, location and file entries. A lookup that finds no view, or finds one of the wrong class,
 * throws at construction. The five listener views are kept in this object's own fields so unbind
 * can detach them. unbind then clears every activity field and throws if called a second time.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.chat.RecordButton;
import com.melromex.phonemanager.parent.ui.view.chat.StateButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept for unbind; it holds the btn_send view, which is also stored as mBtnSend.
   */
  private View view2131230875;

  /**
   * This field and the three after it hold views that have a listener but no activity field. They
   * exist only so unbind can reach them.
   */
  private View view2131231190;

  private View view2131231191;

  private View view2131231195;

  private View view2131231193;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, so a layout
    // change surfaces here rather than as a later null.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    // The description names both the field and the method, so a missing btn_send reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    // castView fails if btn_send is not a StateButton, for example if the layout declares a plain
    // Button.
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    view2131230875 = view;
    // Each listener is a separate DebouncingOnClickListener that forwards to the same
    // onViewClicked. The activity must tell the sources apart by the passed view, for example by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The photo, video, location and file entries are bound only for clicks, so the activity holds
    // no reference to them.
    view = Utils.findRequiredView(source, R.id.rlPhoto, "method 'onViewClicked'");
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideo, "method 'onViewClicked'");
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLocation, "method 'onViewClicked'");
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFile, "method 'onViewClicked'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.mLlContent = null;
    target.mRvChat = null;
    target.mEtContent = null;
    target.mRlBottomLayout = null;
    target.mIvAdd = null;
    target.mIvEmo = null;
    target.mBtnSend = null;
    target.mIvAudio = null;
    target.mBtnAudio = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.mRefreshLayout = null;

    // Detaching listeners releases the anonymous classes that capture target. The order here does
    // not matter, since each view is handled independently.
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
  }
}
