/*
 * Blocking loading dialog with a tip line. The back key and outside taps cannot close it, so the
 * code that shows it must also dismiss it.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

public class LoadingDialog2 extends Dialog {

    public TextView tipText;

    public LoadingDialog2(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        tipText = root.findViewById(R.id.tipTextView);
        setContentView(root);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTip(String tip) {
        // A null or empty tip falls back to the str_loading string.
        if (TextUtils.isEmpty(tip)) {
            tip = MyApplication.getInstance().getString(R.string.str_loading);
        }
        tipText.setText(tip);
    }
}
