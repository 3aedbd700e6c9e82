/*
 * Bottom-anchored dialog that shows a list of grade strings on a non-cyclic wheel and hands the
 * chosen string and its index to an OnSelectListener. initView must run first: it stores the
 * context, inflates the layout, fills the wheel, wires the buttons and sizes the window; showM
 * then positions the wheel and shows the dialog. dayIndex is the single piece of selection state,
 * written by the wheel callback and by showM and read when the confirm button is tapped.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;

import java.util.ArrayList;
import java.util.List;

public class SelectGradeDialog extends Dialog {
    public OnSelectListener onSelectListener;
    public OnDismissListener onDismissListener;
    private Context context;
    private TextView tvCal,tvNext;
    private WheelView wvGrade;
    /**
     * The dialog holds its own list, which initView appends to, so the wheel adapter and the index
     * lookup on confirm read the same items.
     */
    private List<String> mOptionsItems = new ArrayList<>();
    private int dayIndex = 0;

    public SelectGradeDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
    }

    public SelectGradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectGradeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    private void initListener() {
        // Each wheel stop overwrites dayIndex, so confirm reports the last settled item.
        wvGrade.setOnItemSelectedListener(index -> dayIndex = index);
        tvCal.setOnClickListener(v -> dismiss());
        tvNext.setOnClickListener(v -> {
            // With no items there is nothing to look up, so confirm neither reports nor closes the
            // dialog.
            if (mOptionsItems.size() == 0) {
                return;
            }
            if (onSelectListener != null) {
                // dayIndex follows the wheel's selection callback and the grade showM opens at.
                onSelectListener.select(mOptionsItems.get(dayIndex),dayIndex);
            }
            dismiss();
        });
    }

    /**
     * Must be called before showM or setWidth, which use wvGrade and the context stored here.
     */
    public void initView(Context context,List<String>mOptionsItems) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select_grade, null);
        tvCal=view.findViewById(R.id.tvCal);
        tvNext=view.findViewById(R.id.tvNext);
        wvGrade=view.findViewById(R.id.wvGrade);
        wvGrade.setCyclic(false);
        wvGrade.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        wvGrade.setCurrentItem(0);
        wvGrade.setLineSpacingMultiplier(3);
        wvGrade.setItemsVisibleCount(5);
        wvGrade.setTextSize(14);
        this.mOptionsItems.addAll(mOptionsItems);
        wvGrade.setAdapter(new ArrayWheelAdapter(this.mOptionsItems));
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // A ratio of 1 makes the window span the full display width.
        setWidth(1);
    }


    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }



    /**
     * Sizes the window to ratio times the display width, e.g. 0.8 on a 1080-pixel display gives
     * 864, with content height and bottom gravity; the stored context has to be an Activity for
     * the cast to succeed.
     */
    public void setWidth(float ratio) {
        Window dialogWindow = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * ratio);
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);
    }

    public void showM(int gradeIndex){
        wvGrade.setCurrentItem(gradeIndex);
        // The shown grade is the one a confirm without scrolling reports.
        dayIndex = gradeIndex;
        this.show();
    }



    public interface OnDismissListener {
        void dismiss();
    }

    public interface OnSelectListener {
        void select(String gradeStr,int index);
    }
}
