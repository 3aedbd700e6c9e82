/*
 * Small dialog that shows one tip text. showTip updates the text on every call but opens the
 * dialog only if it is not already open, so repeated calls refresh an open dialog instead of
 * stacking new ones.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

import app.util.Logger;

public class CheckTipDialog extends Dialog {

    public TextView tipText;

    public CheckTipDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    /**
     * On error, the exception is logged and tipText may stay null.
     */
    public final void initView(Context context) {
        try {
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_check_tip, null);
            tipText = rootView.findViewById(R.id.tipTextView);
            setContentView(rootView);
        }catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void showTip(String tip) {
        tipText.setText(tip);
        if (isShowing()) {
            return;
        }
        show();
    }

}
