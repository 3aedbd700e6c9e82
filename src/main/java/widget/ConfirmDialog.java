package widget;

import android.content.Context;
import android.text.Spanned;
import android.view.View;

import app.widget.AgentCommonDialog;

/**
 * The agent home and mine screens' name for AgentCommonDialog (the view-binding twin
 * SelteTroFragment uses AgentCommonDialog at the same places), with the setter names they call.
 */
public class ConfirmDialog extends AgentCommonDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public interface OnConfirmListener extends ConfirmListener {
    }

    @Override
    public ConfirmDialog setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    public ConfirmDialog setButtons(String okBtnText, OnConfirmListener listener, String cancelBtnText, CancelListener cancelListener) {
        setDoubleButton(okBtnText, listener, cancelBtnText, cancelListener);
        return this;
    }

    public void setMessageHtml(Spanned message) {
        setSpannedMessage(message);
    }

    public void setCustomView(View view) {
        setContent(view);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setDimAmount(float amount) {
        dialog.getWindow().setDimAmount(amount);
    }

    public void show() {
        show2();
    }
}
