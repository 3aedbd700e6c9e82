/*
 * Dialog that offers a .xls download: it shows a file name made from a label, the formatted
 * current time and the .xls extension, and calls the listener when the user confirms. The close
 * icon and the confirm button both dismiss the dialog, but only confirm notifies the listener.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import app.util.DateUtils;
import app.util.Logger;

public class DownloadXlsDialog extends Dialog {

    public Context context;

    public DownloadListener callback;

    public DownloadXlsDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public final void initView(Context context) {
        try {
            this.context = context;
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_download_xls, null);
            rootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            setContentView(rootView);
            ((TextView) rootView.findViewById(R.id.tvName)).setText(MyApplication.getInstance().getString(R.string.label_sales_data) + DateUtils.formatDate(System.currentTimeMillis()) + ".xls");
            rootView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a callback, confirm only closes the dialog.
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    dismiss();
                }
            });
        }catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * May be set after construction, because the click handler reads the field at tap time.
     */
    public void setCallback(DownloadListener callback) {
        this.callback = callback;
    }

    public interface DownloadListener {

        void onConfirm();

    }

}
