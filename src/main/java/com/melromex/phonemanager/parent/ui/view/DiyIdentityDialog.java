/*
 * Shows a dialog that asks for a single name, with a title, a hint and a clear icon that appears
 * only while the field has text. The next button rejects empty input with a toast and passes
 * non-empty text to `onClickListener` before closing. The toast text depends on `type`: 0 asks for
 * a nickname, 1 for a child name, and any other value for an identity. Both `showM` methods store
 * the activity that shows the toasts before displaying the dialog.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

public class DiyIdentityDialog extends Dialog {
    private BaseActivity activity;
    private Context context;
    private EditText edName;
    private TextView tvCal;
    private TextView tvNext;
    private TextView tvT;
    private ImageView ivClear;

    public DiyIdentityDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public DiyIdentityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public DiyIdentityDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_diy_identity, null);
        edName = view.findViewById(R.id.edName);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        tvT = view.findViewById(R.id.tvT);
        ivClear = view.findViewById(R.id.ivClear);

        tvCal.setOnClickListener(v -> dismiss());
        tvNext.setOnClickListener(v -> {
            // An empty field keeps the dialog open and shows a toast through `activity`, so the
            // dialog must be opened with a `showM` method.
            if (edName.getText().toString().equals("")) {
                if (type == 0) {
                    activity.showToast(R.string.tip_please_enter_nickname);
                } else if (type == 1) {
                    activity.showToast(R.string.tip_please_enter_child_name);
                } else {
                    activity.showToast(R.string.tip_please_enter_identity);
                }
                return;
            }
            // The listener is optional: without one, a non-empty entry just closes the dialog.
            if (onClickListener != null) {
                onClickListener.click(edName.getText().toString());
            }
            dismiss();
        });
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ivClear.setOnClickListener(v -> edName.setText(""));
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Sizes the dialog to 80% of the display width after the content view is set.
        setWidth(0.8f);
    }

    public OnClickListener onClickListener;

    public interface OnClickListener {
        public void click(String name);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setWidth(float ratio) {
        Window window = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (display.getWidth() * ratio);
        window.setAttributes(lp);
    }

    /**
     * Keeps the title, hint and `type` from any earlier `showM` call. For a new dialog, `type` is
     * 0, so an empty entry shows the nickname prompt.
     */
    public void showM(BaseActivity activity) {
        this.activity = activity;
        show();
    }


    private int type = 0;

    /**
     * Sets the title, hint and toast choice before showing the dialog. For example, `type` 1 makes
     * an empty entry show the child-name prompt.
     */
    public void showM(BaseActivity activity, String title, String hint, int type) {
        this.type = type;
        this.activity = activity;
        tvT.setText(title);
        edName.setHint(hint);
        show();
    }
}
