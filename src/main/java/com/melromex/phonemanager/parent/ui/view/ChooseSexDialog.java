/*
 * A bottom-sheet dialog for choosing a child's sex from two image tiles. Tapping a tile records
 * the choice in sex and updates the check marks and label colors; Next passes the value to
 * OnClickListener and dismisses, while Cancel only dismisses. Only the single-argument constructor
 * builds the view; with the other constructors, initView must be called with an Activity context
 * before the dialog is shown.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class ChooseSexDialog extends Dialog {
    private TextView tvCal, tvNext,tvBoy,tvGirl;
    private RoundImageView reBoy,reGirl;
    private ImageView ivAddKidCheck1,ivAddKidCheck2;
    public OnClickListener onClickListener;
    /**
     * 1 is recorded by the boy tile and 0 by the girl tile; if no tile is tapped, Next reports 1.
     */
    private int sex = 1;//默认男

    public interface OnClickListener {
        /**
         * Receives 1 for boy or 0 for girl.
         */
        void onClick(int sex);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ChooseSexDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        // Builds the view at once, so this dialog can be shown right after construction.
        initView(context);
    }
    public ChooseSexDialog(@NonNull Context context, int themeResId) {
        // Does not build the view; call initView before showing.
        super(context, themeResId);
    }

    public ChooseSexDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    private Context context;
    /**
     * Saves the context for color lookups and for setWidth, which casts it to Activity.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.dialog_choose_sex, null);
        reBoy = inflate.findViewById(R.id.reBoy);
        reGirl = inflate.findViewById(R.id.reGirl);
        ivAddKidCheck1 = inflate.findViewById(R.id.ivAddKidCheck1);
        ivAddKidCheck2 = inflate.findViewById(R.id.ivAddKidCheck2);
        tvBoy = inflate.findViewById(R.id.tvBoy);
        tvGirl = inflate.findViewById(R.id.tvGirl);

        tvCal= inflate.findViewById(R.id.tvCal);
        tvNext = inflate.findViewById(R.id.tvNext);

        // Listeners are attached before setContentView; they only take effect once the view is the
        // dialog's content.
        initListener();
        // Gives both tiles the same thin border, so neither looks preselected apart from what the
        // layout shows.
        reBoy.setBorderWidth(1);
        reBoy.setBorderColor(context.getResources().getColor(R.color.app_color_line));
        reGirl.setBorderWidth(1);
        reGirl.setBorderColor(context.getResources().getColor(R.color.app_color_line));

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(inflate);
        setWidth(1f);
    }
    private void initListener() {
        // Shows only the boy check mark and darkens the boy label, keeping the two tiles mutually
        // exclusive.
        reBoy.setOnClickListener(v -> {
            sex = 1;
            ivAddKidCheck1.setVisibility(View.VISIBLE);
            ivAddKidCheck2.setVisibility(View.GONE);
            tvBoy.setTextColor(context.getResources().getColor(R.color.text_color_1));
            tvGirl.setTextColor(context.getResources().getColor(R.color.text_color_3));
        });
        reGirl.setOnClickListener(v -> {
            sex = 0;
            ivAddKidCheck1.setVisibility(View.GONE);
            ivAddKidCheck2.setVisibility(View.VISIBLE);
            tvBoy.setTextColor(context.getResources().getColor(R.color.text_color_3));
            tvGirl.setTextColor(context.getResources().getColor(R.color.text_color_1));
        });
        tvCal.setOnClickListener(v -> {
            dismiss();
        });

        // The listener is called before dismiss, so it receives the value while the dialog is
        // still showing.
        tvNext.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(sex);
            }
            dismiss();
        });
    }

    /**
     * 设置弹窗在底部显示
     * @param widthRatio 屏幕百分比
     */
    public void setWidth(float widthRatio) {
        // The width is the display width times widthRatio, with height wrapping the content; it
        // requires the context saved in initView.
        Window window = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (display.getWidth() * widthRatio);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Plain alias for show().
     */
    public void showM() {
        show();
    }
}
