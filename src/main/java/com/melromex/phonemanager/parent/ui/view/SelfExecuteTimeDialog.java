/*
 * Shows a full-width wheel picker anchored to the bottom, whose option list is chosen by a
 * category code, and reports the chosen position and its text when Submit is pressed. The type
 * field holds the selected index, not the category. initView sets it to the starting index, the
 * wheel's selection listener overwrites it on each scroll, and Submit uses it to fetch from
 * mOptionsItems. No constructor builds the views, so initView must run before setData or show.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import wheel.ItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelfExecuteTimeDialog extends Dialog {


    private Context context;
    /**
     * Holds the selected wheel position despite its name; it starts at the index passed to
     * initView or setData.
     */
    private int type;
    private WheelView time;
    /**
     * Option labels for each category, resolved from the application's resources when the dialog
     * object is created.
     */
    private String[] titles = new String[]{MyApplication.getInstance().getString(R.string.label_execute_1_week), MyApplication.getInstance().getString(R.string.label_execute_2_weeks), MyApplication.getInstance().getString(R.string.label_execute_3_weeks), MyApplication.getInstance().getString(R.string.label_execute_1_month)};
    private String[] awards = new String[]{MyApplication.getInstance().getString(R.string.str_1_min), MyApplication.getInstance().getString(R.string.str_2_min), MyApplication.getInstance().getString(R.string.selfexecutetime_dlg_str_001)};
    private String[] punishments = new String[]{MyApplication.getInstance().getString(R.string.label_minus_2_points), MyApplication.getInstance().getString(R.string.label_minus_3_points), MyApplication.getInstance().getString(R.string.label_minus_4_points), MyApplication.getInstance().getString(R.string.label_minus_5_points)};
    private String[] screens = new String[]{MyApplication.getInstance().getString(R.string.label_watch_30_mins_rest_10_mins), MyApplication.getInstance().getString(R.string.label_watch_35_mins_rest_15_mins), MyApplication.getInstance().getString(R.string.label_watch_40_mins_rest_15_mins), MyApplication.getInstance().getString(R.string.label_watch_45_mins_rest_20_mins), MyApplication.getInstance().getString(R.string.label_watch_50_mins_rest_20_mins)};
    /**
     * Plain clock strings for category 4, not taken from resources.
     */
    private String[] sleepTimes = new String[]{"21:00", "22:00", "23:00", "24:00"};
    private String[] schools = new String[]{MyApplication.getInstance().getString(R.string.label_no_phone_in_school), MyApplication.getInstance().getString(R.string.msg_bring_phone_to_school_auto_execute_self_discipline)};
    /**
     * Items the wheel shows and that Submit indexes into. It is created fresh in initView, and
     * setData appends to it rather than replacing it.
     */
    private List<String> mOptionsItems;
    private TextView tvCal, tvSub;
    private TextView tvTitle;
    private TextView tvTip;
    private OnClickListener onClickListener;

    public SelfExecuteTimeDialog(Context context) {
        super(context, R.style.toolDialog);

    }

    public SelfExecuteTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelfExecuteTimeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        tvCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // Worked case: initView(ctx, 2, 1) leaves type at 1, so Submit without
                    // scrolling calls onClick(1, second punishment label); scrolling to the top
                    // item first gives onClick(0, first label).
                    int index = type;
                    onClickListener.onClick(index, mOptionsItems.get(index));
                }
                dismiss();
            }
        });
        // Updates the saved index on every selection, so Submit reports the item where the wheel
        // stopped.
        time.setOnItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                type = index;
            }
        });
    }

    public SelfExecuteTimeDialog initView(Context context, int type) {
        // Starts the wheel at the first item.
        return initView(context, type, 0);
    }

    /**
     * Appends data after any category items already loaded, so under category 0 the wheel shows
     * the four period labels followed by data. type keeps its value, so Submit still uses the
     * index from initView or the last scroll.
     */
    public SelfExecuteTimeDialog setData(List<String> data, String title, String tip) {
        mOptionsItems.addAll(data);
        time.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        tvTitle.setText(title);
        tvTip.setText(tip);
        return this;
    }

    public SelfExecuteTimeDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public void setWidth(float percentage) {
        Window window = getWindow();
        // The cast requires an Activity context; the window fills the given fraction of the
        // display width and sits at the bottom.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (display.getWidth() * percentage);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * Views are found first, the list is filled by category, the adapter is set, and only then
     * does initListener attach handlers. Categories 1 to 5 replace the title and tip; category 0
     * keeps the layout's own text. Codes outside 0 to 5 leave the list empty until setData adds
     * items.
     */
    public SelfExecuteTimeDialog initView(Context context, int type, int index) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_self_execute_time, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTip = view.findViewById(R.id.tvTip);
        tvSub = view.findViewById(R.id.tvSub);
        tvCal = view.findViewById(R.id.tvCal);
        time = view.findViewById(R.id.time);
        time.setCyclic(false);
        time.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        time.setCurrentItem(index);
        time.setLineSpacingMultiplier(3.0f);
        mOptionsItems = new ArrayList<>();
        switch (type) {
            case 0://执行周期
                mOptionsItems.addAll(Arrays.asList(titles));
                break;
            case 1://奖励积分
                mOptionsItems.addAll(Arrays.asList(awards));
                tvTitle.setText(R.string.action_select_reward_points);
                tvTip.setText("");
                break;
            case 2://惩罚积分
                mOptionsItems.addAll(Arrays.asList(punishments));
                tvTitle.setText(R.string.tip_select_breach_penalty_points);
                tvTip.setText(R.string.label_breach_penalty_score_must_ge_reward);
                break;
            case 3://屏幕时间
                mOptionsItems.addAll(Arrays.asList(screens));
                tvTitle.setText(R.string.tip_select_screen_time);
                tvTip.setText("");
                break;
            case 4://就寝时间
                mOptionsItems.addAll(Arrays.asList(sleepTimes));
                tvTitle.setText(R.string.tip_select_sleep_time);
                tvTip.setText("");
                break;
            case 5://学校
                mOptionsItems.addAll(Arrays.asList(schools));
                tvTitle.setText(R.string.tip_please_select_whether_bring_to_school);
                tvTip.setText("");
                break;
        }
        time.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        initListener();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        setWidth(1.0f);
        // Set last, so Submit without scrolling reports the starting index.
        this.type = index;
        return this;
    }

    /**
     * Works like the three-argument setData but also picks the starting item. index must lie
     * within the combined list, because Submit looks it up with get.
     */
    public SelfExecuteTimeDialog setData(List<String> data, String title, String tip, int index) {
        mOptionsItems.addAll(data);
        time.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        // Sets the selection on the wheel and in type, so Submit without scrolling uses this index.
        time.setCurrentItem(index);
        this.type = index;
        tvTitle.setText(title);
        tvTip.setText(tip);
        return this;
    }

    public interface OnClickListener {
        void onClick(int index, String val);
    }
}
