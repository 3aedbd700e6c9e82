/*
 * Binds the AiChatActivity chat screen by id: the record button, chat list, text input, refresh
 * layout and other views go into the activity's fields, and taps on ivSend go to onViewClicked.
 * All lookups happen once in the constructor and throw on a missing or mistyped view. unbind
 * clears the fields and the one listener, and may run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.chat.RecordButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AiChatActivity_ViewBinding implements Unbinder {
  private AiChatActivity target;

  private View viewIvSend;

  @UiThread
  public AiChatActivity_ViewBinding(AiChatActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiChatActivity_ViewBinding(final AiChatActivity target, View source) {
    this.target = target;

    target.ivApp = Utils.findRequiredViewAsType(source, R.id.ivApp, "field 'ivApp'", RoundImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", RecordButton.class);
    // Here the field name differs from the id: mRvChat is read from rv_chat_list, so renaming
    // either side must keep this pairing.
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    View view;
    // ivSend is both a field and a click target, so it is found, cast, and also kept in viewIvSend
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ivSend, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = Utils.castView(view, R.id.ivSend, "field 'ivSend'", ImageView.class);
    viewIvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbMsgType = Utils.findRequiredViewAsType(source, R.id.cbMsgType, "field 'cbMsgType'", CheckBox.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiChatActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApp = null;
    target.tvStatus = null;
    target.btnAudio = null;
    target.mRvChat = null;
    target.mEtContent = null;
    target.ivBg = null;
    target.ivSend = null;
    target.cbMsgType = null;
    target.mRefreshLayout = null;

    // Detaching the listener releases the activity reference captured by the anonymous class.
    viewIvSend.setOnClickListener(null);
    viewIvSend = null;
  }
}
