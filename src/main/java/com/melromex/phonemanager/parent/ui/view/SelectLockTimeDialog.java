/*
 * Lets the user pick a lock time in minutes from a cyclic wheel of 5, 10, 20, 30 and 40, plus a
 * final localized entry that stands for no time and is reported as 0. The one-argument constructor
 * builds the view through initView. showM then records the caller's activity and value, moves the
 * wheel to the matching entry and shows the dialog. Scrolling rewrites the shared usetime field
 * and shows or hides the two minute labels. Next passes usetime to the select callback before
 * dismissing. showToast relies on the activity stored by showM.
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

public class SelectLockTimeDialog extends Dialog {

    private TextView tvCal;

    private TextView tvNext;

    private Context context;

    private WheelView min;

    private TextView tvMin;

    private TextView tvText;

    private List<String> mOptionsItems = new ArrayList<>();

    /**
     * Every entry except the last must parse as an integer, because the wheel listener calls
     * Integer.parseInt on it; the last entry is localized text and is handled by its own branch
     * before any parsing.
     */
    private String[] minArr = new String[]{"5","10","20","30","40", MyApplication.getInstance().getString(R.string.action_continue_remind)};

    private Activity activity;

    public SelectLockTimeDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SelectLockTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectLockTimeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        min.setOnItemSelectedListener(index -> {
            // the last entry means no lock time
            if(index==minArr.length-1) {
                tvMin.setVisibility(View.INVISIBLE);
                tvText.setVisibility(View.INVISIBLE);
                // 0 is the dialog's value for no time, and showM maps 0 back to this last entry.
                usetime=0;
            }else{
                // Index 2 reads "20" and sets usetime to 20; both labels are made visible again in
                // case the last entry had hidden them.
                usetime=Integer.parseInt(minArr[index]);
                tvMin.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.VISIBLE);
            }
        });
        tvCal.setOnClickListener(view -> {
            dismiss();
        });
        tvNext.setOnClickListener(view -> {
            if(onSelectListener!=null){
                // Reports usetime as last written by showM or by the wheel listener.
                onSelectListener.select(usetime);
            }
            dismiss();
        });
    }
    public SelectLockTimeDialog initView(Context context){
        this.context=context;
        View contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_select_lock_time, null);
        tvCal=contentView.findViewById(R.id.tvCal);
        tvNext=contentView.findViewById(R.id.tvNext);
        min=contentView.findViewById(R.id.min);
        tvMin=contentView.findViewById(R.id.tvMin);
        tvText=contentView.findViewById(R.id.tvText);
        // Cyclic, so scrolling past the last entry wraps back to "5".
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

    public SelectLockTimeDialog setOnDismissListener(OnDismissListener listener){
        onDismissListener=listener;
        return this;
    }

    public interface OnSelectListener {
        void select(int usetime);
    }

    public OnSelectListener onSelectListener;

    /**
     * Despite its name, this registers the select callback; it returns this so the call can be
     * chained with showM.
     */
    public SelectLockTimeDialog setOnClickListener(OnSelectListener listener){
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
     * Minutes to report; written by showM and by the wheel listener, read by Next.
     */
    int usetime=0;

    public SelectLockTimeDialog showM(Activity activity, int usetime){
        this.activity=activity;
        this.usetime=usetime;
        // 0 selects the last entry and hides both minute labels.
        if(usetime==0){
            min.setCurrentItem(minArr.length-1);
            tvMin.setVisibility(View.INVISIBLE);
            tvText.setVisibility(View.INVISIBLE);
        }else{
            // 10 to 40 map to their own index; 5 and any other non-zero value leave index 0, the
            // "5" entry.
            int index=0;
            if(usetime==40){
                index=4;
            }else if(usetime==30){
                index=3;
            }else if(usetime==20){
                index=2;
            }else if(usetime==10){
                index=1;
            }
            min.setCurrentItem(index);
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
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(String text, int duration){
        // Posted to the UI thread so it can be called from any thread; unlike the one-argument
        // form, it does not check isDestroyed. The toast's empty text is replaced by the inflated
        // view_toast layout carrying the message.
        activity.runOnUiThread(() -> {
            Toast toast=Toast.makeText(activity,"", duration);
            View  view= LayoutInflater.from(activity).inflate(R.layout.view_toast,null);
            ((TextView)view.findViewById(R.id.tvMassage)).setText(text);
            toast.setView(view);
            toast.show();
        });
    }
}
