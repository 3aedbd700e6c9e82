package com.melromex.phonemanager.parent.ui.view.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 按住说话 button of the chat screens' voice input. No screen in the tree sets anything on it.
 */
public class RecordButton extends AppCompatButton {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
