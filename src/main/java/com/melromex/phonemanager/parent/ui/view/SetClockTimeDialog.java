/*
 * Shows a time picker with two wrapping wheels, one for hours 00 to 23 and one for minutes in
 * five-minute steps, and passes the chosen pair to a registered listener when the confirm view is
 * tapped. Only the single-argument constructor builds the content: initView inflates the layout,
 * fills both wheels, wires the listeners and sizes the window to 80% of the display width. Wheel
 * selection callbacks keep hourIndex and minIndex current, and the confirm tap reads them. showM
 * can set the title and message before showing.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetClockTimeDialog extends Dialog {

    private TextView tvTitle, tvMsg, tvNext;
    private Context context;
    public OnSelectListener onSelectListener;
    public OnDismissListener onDismissListener;
    private WheelView hour, min;
    private List<String> mOptionsItems = new ArrayList<>();
    //选中的项
    private int hourIndex = 0, minIndex = 0;
    private int hourStartIndex = 0, minStartIndex = 0;
    /**
     * Labels for the minute wheel; minIndex indexes this array, so with 12 entries it stays in 0
     * to 11.
     */
    private String[] minArr = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};

    public SetClockTimeDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SetClockTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SetClockTimeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        hour.setOnItemSelectedListener(index -> {
            hourIndex = index;
        });
        min.setOnItemSelectedListener(index -> {
            minIndex = index;
        });
        tvNext.setOnClickListener(v -> {
            if (onSelectListener != null) {
                // The hour is sent as the raw index, not the padded label, so hour index 7 with
                // minute index 1 yields "7" and "05".
                onSelectListener.select(String.valueOf(hourIndex), minArr[minIndex]);
            }
            dismiss();
        });
    }

    //初始化view
    public void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog = layoutInflater.inflate(
                R.layout.dialog_set_clock_time, null);
        tvTitle = dialog.findViewById(R.id.tvT);
        tvMsg = dialog.findViewById(R.id.tvMsg);
        tvNext = dialog.findViewById(R.id.tvNext);
        hour = dialog.findViewById(R.id.hour);
        min = dialog.findViewById(R.id.min);

        // Wrapping wheels let scrolling past 23 return to 00 and past 55 return to 00.
        hour.setCyclic(true);
        min.setCyclic(true);

        //设置选择器中的文字颜色
        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        hour.setLineSpacingMultiplier(3);
        min.setLineSpacingMultiplier(3);

        // Rebuilt on every initView call, so calling it again does not append a second set of 24
        // hours.
        mOptionsItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Pads single digits so all 24 labels have two characters, e.g. 7 becomes "07" while
            // 12 stays "12".
            if (i<10){
                mOptionsItems.add("0"+i);
            }else {
                mOptionsItems.add(String.valueOf(i));
            }
        }
        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        min.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(minArr))));

        // Runs after the widgets are looked up, because the listeners are attached to hour, min
        // and tvNext.
        initListener();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(dialog);

        setWidth(0.8f);
    }

    public void setOnClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * 设置宽度
     */
    public void setWidth(float ratio) {
        Window dialogWindow = this.getWindow();
        // The cast needs the constructor's context to be an Activity; with ratio 0.8 on a
        // 1080-pixel display the width becomes 864.
        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio);
        dialogWindow.setAttributes(lp);
    }

    public interface OnSelectListener {
        void select(String hour, String min);
    }

    public interface OnDismissListener {
        void dismiss();
    }

    public void showM() {
        show();
    }

    /**
     * Sets the title and message before show, so the new text is already in place when the dialog
     * appears.
     */
    public void showM(String tip, String msg) {
        tvTitle.setText(tip);
        tvMsg.setText(msg);
        show();
    }
}
