/*
 * Shows a modal message dialog that neither the back key nor an outside tap can close, so the
 * calling code must dismiss it. show(msg) sets the text and then shows the dialog, and setMsg can
 * update the text while it is open.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

public class LoadingDialog extends Dialog {

    private TextView tipTextView;

    public LoadingDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        tipTextView = (TextView)view.findViewById(R.id.tipTextView);
        setContentView(view);
        // With cancel disabled, only a dismiss call from code closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMsg(String msg){
        tipTextView.setText(msg);
    }
    public void show(String msg){
        tipTextView.setText(msg);
        show();
    }
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

}
