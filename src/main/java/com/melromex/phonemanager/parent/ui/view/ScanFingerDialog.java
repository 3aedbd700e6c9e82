/*
 * Shows a dialog holding a single finger image. Tapping the image swaps its picture, closes the
 * dialog and then notifies an optional listener. Both constructors build the view through
 * initView, which sizes the window to 80% of the display width.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melromex.phonemanager.parent.R;

public class ScanFingerDialog extends Dialog {

    private Context context;
    private OnClickListener mOnClickListener;

    public ScanFingerDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ScanFingerDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_finger, null);
        ImageView ivFinger =  view.findViewById(R.id.ivFinger);
        ivFinger.setOnClickListener(view1 -> onFingerClicked(ivFinger, view1));
        setContentView(view);

        setWidth(0.8f);
    }

    private void onFingerClicked(ImageView ivFinger, View v) {
        ivFinger.setImageResource(R.mipmap.icon_dialog_scan_finger);
        dismiss();

        // The listener runs after dismiss, so the dialog is already closing when the callback
        // fires; with no listener set, a tap only closes it.
        if (mOnClickListener!=null){
            mOnClickListener.onClick();
        }
    }

    public interface OnClickListener {
        void onClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    /**
     * Width is the display width in pixels times ratio, truncated to int: 0.8 of 1080 gives 864.
     * Height follows the content. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public void setWidth(float ratio) {
        Window mWindow = getWindow();
        Display mDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = (int) (mDisplay.getWidth() * ratio);
        mWindow.setAttributes(mParams);
    }
}
