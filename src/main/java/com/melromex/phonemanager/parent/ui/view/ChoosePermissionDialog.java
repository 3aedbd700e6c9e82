/*
 * Offers two roles in a dialog 80% as wide as the display: manager (type 1) and member (type 2).
 * showM preselects a role from a relation string and opens the dialog. Tapping either row moves
 * the check mark and updates type, and Submit passes type to OnClickListener before closing.
 * Cancel or a tap outside closes the dialog with no callback. Only the one-argument constructor
 * builds the views.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

public class ChoosePermissionDialog extends Dialog {
    private Context context;
    private LinearLayout llManager, llMember;
    private TextView tvCal, tvSub;
    private ImageView ivCheck1, ivCheck2;
    /**
     * 1 stands for manager and 2 for member. This is the value Submit reports, and it starts at
     * manager.
     */
    private int type = 1;

    public ChoosePermissionDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    /**
     * Unlike the one-argument constructor, this constructor and the next do not call initView. The
     * caller must call initView(context) before showM, or the view fields stay null; the context
     * must be an Activity, because setWidth casts it.
     */
    public ChoosePermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChoosePermissionDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        // Each row handler sets one check icon visible and the other gone. After any row tap or
        // showM, the visible check mark therefore matches type.
        llManager.setOnClickListener(view -> {
            ivCheck1.setVisibility(View.VISIBLE);
            ivCheck2.setVisibility(View.GONE);
            type = 1;
        });
        llMember.setOnClickListener(view -> {
            ivCheck1.setVisibility(View.GONE);
            ivCheck2.setVisibility(View.VISIBLE);
            type = 2;
        });
        tvCal.setOnClickListener(view -> {
            dismiss();
        });
        // Submit reports the chosen type, then closes the dialog even when no listener is set.
        tvSub.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(type);
            }
            dismiss();
        });
    }

    public void initView(Context context) {
        this.context = context;

        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_choose_permission, null);
        tvSub = view.findViewById(R.id.tvSub);
        llManager = view.findViewById(R.id.llManager);
        llMember = view.findViewById(R.id.llMember);
        tvCal = view.findViewById(R.id.tvCal);
        ivCheck1 = view.findViewById(R.id.ivCheck1);
        ivCheck2 = view.findViewById(R.id.ivCheck2);
        initListener();

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);

        // With a ratio of 0.8, a 1080px-wide display gives a dialog width of 864px.
        setWidth(0.8f);
    }

    //设置dialog宽度
    public void setWidth(float ratio) {
        // Unlike the sibling dialogs, this version sets no gravity, so the window keeps the
        // position its theme gives it.
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p1 = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p1.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度可根据内容自适应
        p1.width = (int) (d.getWidth() * ratio);
        dialogWindow.setAttributes(p1);
    }

    public void showM(String relation) {
        // relation must be non-null. Any relation containing the localized str_manage text
        // preselects manager, and every other value preselects member.
        if (relation.contains(MyApplication.getInstance().getString(R.string.str_manage))) {
            ivCheck1.setVisibility(View.VISIBLE);
            ivCheck2.setVisibility(View.GONE);
            type = 1;
        } else {
            ivCheck1.setVisibility(View.GONE);
            ivCheck2.setVisibility(View.VISIBLE);
            type = 2;
        }

        show();
    }

    public interface OnClickListener {
        void onClick(int type);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
