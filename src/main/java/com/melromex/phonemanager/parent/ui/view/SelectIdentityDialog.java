/*
 * Shows a full-width, bottom-anchored dialog with a non-cyclic wheel of four localized identity
 * labels and cancel, custom and next buttons. The one-argument constructor builds everything
 * through initView. The other two constructors only do what Dialog does. Scrolling stores the
 * wheel position in dayIndex, and Next hands the label at that position to the select callback
 * before dismissing. The custom button calls its own callback and dismisses. Callers register
 * their callbacks, then call showM with the title text.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.melromex.phonemanager.parent.constant.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectIdentityDialog extends Dialog {

    private TextView tvDiy;

    private TextView tvCal;

    private TextView tvT;

    private TextView tvNext;

    private Context context;

    private WheelView day;

    /**
     * Built from MyApplication's resources when the dialog object is constructed, so the
     * application instance must exist before any SelectIdentityDialog is created; the array order
     * is the order shown on the wheel.
     */
    private String[] identitys = new String[]{MyApplication.getInstance().getString(R.string.str_mom),MyApplication.getInstance().getString(R.string.str_dad),MyApplication.getInstance().getString(R.string.minefamilyadd_act_str_001),MyApplication.getInstance().getString(R.string.selectidentity_dlg_str_001)};

    private List<String> mOptionsItems = new ArrayList<>();

    /**
     * Starts at 0 to match setCurrentItem(0), so Next without scrolling reports the first label.
     */
    private int dayIndex=0;

    public SelectIdentityDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SelectIdentityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectIdentityDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        // The wheel reports positions, not text; the label is looked up only when Next is pressed.
        day.setOnItemSelectedListener(index -> {
            dayIndex = index;
        });
        tvCal.setOnClickListener(view -> {
            dismiss();
        });
        tvNext.setOnClickListener(view -> {
            if(onSelectListener!=null){
                // mOptionsItems is the same list the adapter displays, so index 2 returns the
                // third label on the wheel.
                onSelectListener.select(mOptionsItems.get(dayIndex));
            }
            dismiss();
        });
        // Both callbacks are null-checked, so a dialog with no listener registered still just
        // dismisses.
        tvDiy.setOnClickListener(view -> {
            if(onDiyClickListener!=null){
                onDiyClickListener.onClick();
            }
            dismiss();
        });
    }

    public void initView(Context context){
        this.context=context;
        View contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_select_identity, null);
        tvDiy=contentView.findViewById(R.id.tvDiy);
        tvCal=contentView.findViewById(R.id.tvCal);
        tvT=contentView.findViewById(R.id.tvT);
        tvNext=contentView.findViewById(R.id.tvNext);
        day=contentView.findViewById(R.id.day);
        day.setCyclic(false);
        day.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        day.setCurrentItem(0);
        day.setLineSpacingMultiplier(3.0f);
        day.setTextSize(14);
        mOptionsItems.addAll(Arrays.asList(identitys));
        day.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
        setWidth(1.0f);
    }

    public interface OnDismissListener{
        void dismiss();
    }

    public OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener listener){
        onDismissListener=listener;
    }

    public interface OnSelectListener {
        void select(String identity);
    }

    public OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener){
        onSelectListener=listener;
    }

    public interface OnDiyClickListener {
        void onClick();
    }

    public OnDiyClickListener onDiyClickListener;

    public void setOnDiyClickListener(OnDiyClickListener listener){
        onDiyClickListener=listener;
    }

    public void setWidth(float ratio){
        Window window = this.getWindow();
        // context is cast to Activity, so the dialog must be built with an Activity context; any
        // other Context throws ClassCastException here.
        Display display =((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams =window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is the display width times ratio, truncated to int: 1080 px at 1.0 gives 1080, and
        // at 0.8 gives 864.
        layoutParams.width = (int) ((display.getWidth()) * ratio);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    public void showM(String text){
        // tvT is only set by initView, so showM needs a dialog made with the one-argument
        // constructor.
        tvT.setText(text);
        show();
    }
}
