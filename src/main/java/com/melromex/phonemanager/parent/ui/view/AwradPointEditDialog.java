/*
 * A centered dialog with one text field for entering exchange points. Confirming with an empty
 * field shows a toast and keeps the dialog open. Otherwise the raw text goes to the listener and
 * the dialog closes. showM must be used to open it, because the empty-field toast goes through the
 * BaseActivity it stores.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

public class AwradPointEditDialog extends Dialog {
    private Context context;
    private TextView tvCal, tvNext;
    private EditText edName;
    public OnClickListener onClickListener;
    /**
     * Set only by showM, and needed by the empty-input check on confirm.
     */
    private BaseActivity activity;


    public AwradPointEditDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public AwradPointEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public AwradPointEditDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_award_point_edit, null);
        edName = view.findViewById(R.id.edName);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        tvCal.setOnClickListener(view1 -> {
            dismiss();
        });
        tvNext.setOnClickListener(view1 -> {
            // Only the exact empty string is rejected. Whitespace or non-numeric text is passed on
            // unchanged for the listener to handle.
            if (edName.getText().toString().equals("")) {
                activity.showToast(R.string.tip_please_enter_exchange_points);
                return;
            }
            if (onClickListener != null) {
                onClickListener.click(edName.getText().toString());
            }
            // Runs even without a listener, so confirming non-empty text always closes the dialog.
            dismiss();
        });
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tapping outside closes the dialog without calling the listener, just like cancel.
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Sets the width to 80% of the display. For a 1080-pixel display that is (int)(1080 * 0.8)
        // = 864 pixels.
        setWidth(0.8f);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setWidth(float ratio) {
        Window window = getWindow();
        // The context passed to the constructor must be an Activity, or this cast fails.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (display.getWidth() * ratio); //设置宽度
        window.setAttributes(lp);
    }

    public void showM(BaseActivity activity) {
        this.activity = activity;
        show();
    }


    public interface OnClickListener {
        void click(String msg);
    }
}
