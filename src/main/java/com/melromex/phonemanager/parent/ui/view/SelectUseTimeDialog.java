/*
 * Lets the user pick a duration with two cyclic wheels, hours 00 to 24 and minutes 00 to 50 in
 * steps of 10, and reports it as the two wheel positions. initView, run by the one-argument
 * constructor, fills both wheels and wires the buttons. showM parses a localized duration text
 * back into positions before showing the dialog. hourIndex and minIndex are shared by both wheel
 * listeners, which allow 24 hours only with 00 minutes, and by Next, which passes them to the
 * select callback. The hour position equals the hour count, and the minute position times 10
 * equals the minutes, so (1, 3) means 1 hour 30 minutes.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.Logger;

public class SelectUseTimeDialog extends Dialog {

    private TextView tvCal;

    private TextView tvNext;

    private Context context;

    private WheelView hour;

    private WheelView min;

    private List<String> mOptionsItems = new ArrayList<>();

    /**
     * Both indexes start at 0 to match setCurrentItem(0) in initView, so Next without scrolling
     * reports 0 hours 0 minutes.
     */
    private int hourIndex=0;

    private int minIndex=0;

    private String[] minArr = new String[]{"00","10","20","30","40","50"};

    public SelectUseTimeDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SelectUseTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectUseTimeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        // 24 hours is the maximum, so it only allows zero minutes
        hour.setOnItemSelectedListener(index -> {
            hourIndex = index;
            if(hourIndex==24){
                // Choosing 24 forces the minute wheel and minIndex back to 00.
                min.setCurrentItem(0);
                minIndex=0;
            }
        });
        min.setOnItemSelectedListener(index -> {
            minIndex = index;
            // Any minute selection while the hour is 24 drops the hour to 23, so 24:00 followed by
            // scrolling the minutes to 30 becomes 23:30.
            if(hourIndex==24){
                hour.setCurrentItem(23);
                hourIndex=23;
            }
        });
        tvCal.setOnClickListener(view -> {
            dismiss();
        });
        tvNext.setOnClickListener(view -> {
            if(onSelectListener!=null){
                // Sends positions, not text; the receiver gets minutes by multiplying minIndex by
                // 10.
                onSelectListener.select(hourIndex,minIndex);
            }
            dismiss();
        });
    }

    public void initView(Context context){
        this.context=context;
        View contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_select_use_time, null);
        tvCal=contentView.findViewById(R.id.tvCal);
        tvNext=contentView.findViewById(R.id.tvNext);
        ((TextView)contentView.findViewById(R.id.tvT)).setText(R.string.tip_please_set_entertainment_duration);
        hour=contentView.findViewById(R.id.hour);
        min=contentView.findViewById(R.id.min);
        hour.setCyclic(true);
        min.setCyclic(true);
        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        hour.setLineSpacingMultiplier(3.0f);
        min.setLineSpacingMultiplier(3.0f);
        mOptionsItems=new ArrayList<>();
        // Builds 25 entries for 0 to 24, padded to two digits below 10, so position i reads as i
        // hours: 5 becomes "05".
        for(int i=0;i<25;i++){
            if(i<10){
                mOptionsItems.add("0"+i);
            }else{
                mOptionsItems.add(i+"");
            }
        }
        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        min.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(minArr))));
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

    public SelectUseTimeDialog setOnDismissListener(OnDismissListener listener){
        onDismissListener=listener;
        return this;
    }

    public interface OnSelectListener {
        void select(int hourIndex,int minIndex);
    }

    public OnSelectListener onSelectListener;

    public SelectUseTimeDialog setOnClickListener(OnSelectListener listener){
        onSelectListener=listener;
        return this;
    }

    public void setWidth(float ratio){
        Window window = this.getWindow();
        // context is cast to Activity, so the dialog must be created with an Activity context or
        // this throws ClassCastException.
        Display display =((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams =window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) ((display.getWidth()) * ratio);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    public void showM(Activity activity,String time){
        this.activity=activity;
        // A null text is treated as empty, which matches no marker and leaves both wheels at 0.
        time=time==null?"":time;
        // split the localized duration text into its hour and minute numbers
        String hourData="00";
        String minData="00";
        if(time.contains(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))){
            // The text before the hour marker is the hour count; split treats the marker as a
            // regular expression.
            hourData=time.split(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))[0];
            if(time.contains(MyApplication.getInstance().getString(R.string.str_min))) {
                // The minutes are whatever follows the hour marker once both minute unit strings
                // are removed; removing str_minutes first means no part of it is left behind if it
                // contains str_min.
                minData=time.split(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))[1].replace(MyApplication.getInstance().getString(R.string.str_minutes),"").replace(MyApplication.getInstance().getString(R.string.str_min),"");
            }
        }else if(time.contains(MyApplication.getInstance().getString(R.string.str_min))){
            // Text with a minute unit but no hour marker holds minutes only, so the hour stays 0.
            minData=time.replace(MyApplication.getInstance().getString(R.string.str_minutes),"").replace(MyApplication.getInstance().getString(R.string.str_min),"");
        }
        if(time.contains(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))){
            // hourData must be digits only, or parseInt throws NumberFormatException; "2" selects
            // position 2, which is two hours.
            hour.setCurrentItem(Integer.parseInt(hourData));
            hourIndex=Integer.parseInt(hourData);
        }else{
            hourIndex=0;
            hour.setCurrentItem(0);
        }
        Logger.logDebug("XXXXXXXXXXXXXXX","hourData:"+hourData+",minData:"+minData);
        if(time.contains(MyApplication.getInstance().getString(R.string.str_min))){
            // Minutes map to their step by integer division: 30 gives 3, and 45 gives 4, the "40"
            // entry.
            minIndex=Integer.parseInt(minData)/10;
            min.setCurrentItem(minIndex);
        }else{
            min.setCurrentItem(0);
            minIndex=0;
        }
        show();
    }

    private Activity activity;

    public void showToast(String text){
        // activity is only set by showM, so showM must run first; a destroyed activity gets no
        // toast.
        if(activity.isDestroyed()){
            return;
        }
        showToast(text,Toast.LENGTH_SHORT);
    }

    public void showToast(String text, int duration){
        // Runs on the UI thread and replaces the toast's empty text with the inflated view_toast
        // layout; this overload does not check isDestroyed.
        activity.runOnUiThread(() -> {
            Toast toast=Toast.makeText(activity,"", duration);
            View  view= LayoutInflater.from(activity).inflate(R.layout.view_toast,null);
            ((TextView)view.findViewById(R.id.tvMassage)).setText(text);
            toast.setView(view);
            toast.show();
        });
    }
}
