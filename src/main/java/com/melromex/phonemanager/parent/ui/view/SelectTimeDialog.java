/*
 * Lets the user pick a reminder interval from a cyclic wheel of 10 to 60 minutes in steps of 10,
 * plus a final localized entry meaning do not remind, reported as 0. initView, run by the
 * one-argument constructor, builds the wheel and buttons. showM stores the activity, moves the
 * wheel to the entry for the given minutes and shows the dialog. The wheel listener and showM both
 * write usetime, which Next passes to the select callback before dismissing. showToast depends on
 * the activity stored by showM.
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

public class SelectTimeDialog extends Dialog {

    private TextView tvCal;

    private TextView tvNext;

    private Context context;

    private WheelView min;

    private TextView tvMin;

    private List<String> mOptionsItems = new ArrayList<>();

    /**
     * Entries step by 10 from 10, which the listener relies on when it computes minutes as
     * index*10+10 instead of parsing the text.
     */
    private String[] minArr = new String[]{"10","20","30","40","50","60", MyApplication.getInstance().getString(R.string.action_do_not_remind)};

    private Activity activity;

    public SelectTimeDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SelectTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectTimeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        min.setOnItemSelectedListener(index -> {
            // the last entry means "do not remind"
            if(index==minArr.length-1) {
                tvMin.setVisibility(View.INVISIBLE);
                // Hides the minute label and reports 0.
                usetime=0;
            }else{
                // Index 0 gives 10 and index 5 gives 60, matching the entry text.
                usetime=(index*10)+10;
                tvMin.setVisibility(View.VISIBLE);
            }
        });
        tvCal.setOnClickListener(view -> {
            dismiss();
        });
        tvNext.setOnClickListener(view -> {
            if(onSelectListener!=null){
                // Reports usetime as last set by the wheel listener, by showM, or by the field's
                // starting value.
                onSelectListener.select(usetime);
            }
            dismiss();
        });
    }
    public SelectTimeDialog initView(Context context){
        this.context=context;
        View contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_select_time, null);
        tvCal=contentView.findViewById(R.id.tvCal);
        tvNext=contentView.findViewById(R.id.tvNext);
        min=contentView.findViewById(R.id.min);
        tvMin=contentView.findViewById(R.id.tvMin);
        min.setCyclic(true);
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setCurrentItem(0);
        min.setLineSpacingMultiplier(3.0f);
        mOptionsItems=new ArrayList<>();
        mOptionsItems.addAll(Arrays.asList(minArr));
        min.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(minArr))));
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
        setWidth(1.0f);
        return this;
    }

    public interface OnDismissListener{
        void dismiss();
    }

    public OnDismissListener onDismissListener;

    public SelectTimeDialog setOnDismissListener(OnDismissListener listener){
        onDismissListener=listener;
        return this;
    }

    public interface OnSelectListener {
        void select(int usetime);
    }

    public OnSelectListener onSelectListener;

    /**
     * Registers the select callback despite its name; it returns this so calls can be chained.
     */
    public SelectTimeDialog setOnClickListener(OnSelectListener listener){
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

    /**
     * Starts at 180; for 60 or less showM sets it to match the shown entry, so Next without
     * scrolling reports what the wheel shows.
     */
    int usetime=180;

    public SelectTimeDialog showM(Activity activity, int usetime){
        this.activity=activity;
        // Any value above 60 selects do not remind; usetime is not changed here, so Next without
        // scrolling reports whatever the field already holds.
        if(usetime>60){
            min.setCurrentItem(minArr.length-1);
            tvMin.setVisibility(View.INVISIBLE);
        }else{
            // Integer division rounds down to a multiple of 10: 35 gives (35-10)/10 = 2, the "30"
            // entry, and usetime becomes 30.
            int index=(usetime-10)/10;
            min.setCurrentItem(index);
            this.usetime=(index*10)+10;
        }
        show();
        return this;
    }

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
