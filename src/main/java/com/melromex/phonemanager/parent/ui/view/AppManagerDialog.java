/*
 * A bottom-anchored dialog that sets the usage rule for one app: a daily time limit picked on hour
 * and minute wheels, a full block, or a block on installing, plus an optional uninstall action.
 * initView builds the views and wiring, and showM fills them from a PersonalAppEntity and shows
 * the dialog. The choice is read from the three check boxes and the two wheel indices when the
 * confirm view is tapped, then reported through OnSelectListener. showM must run before any toast,
 * because the toast helpers and backgroundAlpha use the activity it stores.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.DateUtils;
import app.util.Logger;

public class AppManagerDialog extends Dialog {
    private LinearLayout llTop;
    private ImageView ivIcon;
    private TextView tvName, tvStatus, tvCal, tvNext;
    private CheckBox checkbox1, checkbox2, checkbox3;
    private LinearLayout llDisableInstall;
    private LinearLayout llDisallow;
    private TextView tvUninstall;
    private WheelView hour;
    private WheelView min;
    // 选项1
    private List<String> mOptionsItems = new ArrayList<>();
    private RelativeLayout llSelectTime;
    private PersonalAppEntity entity;
    /**
     * Wheel positions, updated by the wheel listeners and preset by showM; both at 0 means a
     * duration of 00:00, which counts as nothing chosen.
     */
    private int hourIndex = 0;
    private int minIndex = 0;
    private Activity activity;
    private Context context;
    public OnSelectListener onSelectListener;
    /**
     * Minute steps of five; minIndex 6, for example, selects "30".
     */
    private String[] minArr = new String[]{"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};

    public AppManagerDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public AppManagerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AppManagerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        hour.setOnItemSelectedListener(index -> {
            hourIndex = index;
        });
        min.setOnItemSelectedListener(index -> {
            minIndex = index;
        });
        tvCal.setOnClickListener(v -> {
            dismiss();
        });
        tvNext.setOnClickListener(v -> {
            // A time limit with both wheels at zero is refused with a toast, and the dialog stays
            // open so the user can pick again.
            if (checkbox1.isChecked() && hourIndex == 0 && minIndex == 0) {
                showToast(R.string.tip_duration_unselected);
                return;
            }
            if (onSelectListener != null) {
                // The check boxes are read in priority order: the install block wins over
                // everything, then the time limit, then the full block, and with none checked
                // select gets -1.
                if (checkbox3.isChecked()) {
                    if (onSelectListener != null) {
                        onSelectListener.onDisableInstall(entity);
                    }
                } else if (checkbox1.isChecked()) {
                    // For a model containing "IOS" the time limit only shows a toast; the dialog
                    // is still dismissed below without calling select.
                    if (MyApplication.getMyApplication().getModel().contains("IOS")) {
                        showToast(R.string.tip_ios_not_support_feature);
                    } else
                        onSelectListener.select(0, mOptionsItems.get(hourIndex), minArr[minIndex]);
                } else if (checkbox2.isChecked()) {
                    onSelectListener.select(1, "", "");
                } else {
                    onSelectListener.select(-1, "", "");
                }
            }
            // Reached after every branch, so the dialog closes even when no listener is set.
            dismiss();
        });
        checkbox1.setOnClickListener(v -> {
            // Checking the time limit clears the block box and shows the time picker, and
            // unchecking it hides the picker, so the two options never stay checked together.
            if (!checkbox1.isChecked()) {
                llSelectTime.setVisibility(View.GONE);
            } else {
                if (checkbox2.isChecked())
                    checkbox2.setChecked(false);

                llSelectTime.setVisibility(View.VISIBLE);
            }

        });
        checkbox2.setOnClickListener(v -> {
            // Only checking the block box has an effect: it clears the time-limit box and hides
            // the picker. Unchecking it leaves the other boxes alone.
            if (checkbox2.isChecked()) {
                if (checkbox1.isChecked())
                    checkbox1.setChecked(false);
                llSelectTime.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Dims the host activity's window to bgAlpha. It uses the activity stored by showM, so it must
     * not be called before showM.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * The context must be an Activity, because setWidth casts it to reach the window manager.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_app_manager, null);
        llTop = view.findViewById(R.id.llTop);
        ivIcon = view.findViewById(R.id.ivIcon);
        tvName = view.findViewById(R.id.tvName);
        tvStatus = view.findViewById(R.id.tvStatus);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        llSelectTime = view.findViewById(R.id.llSelectTime);
        checkbox1 = view.findViewById(R.id.checkbox1);
        checkbox2 = view.findViewById(R.id.checkbox2);
        checkbox3 = view.findViewById(R.id.checkbox3);
        llDisableInstall = view.findViewById(R.id.llDisableInstall);
        tvUninstall = view.findViewById(R.id.tvUninstall);
        llDisallow = view.findViewById(R.id.llDisallow);
        // Reports the uninstall for the entity stored by showM, then closes the dialog.
        tvUninstall.setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onUninstall(entity);
            }
            dismiss();
        });
        hour = view.findViewById(R.id.hour);
        min = view.findViewById(R.id.min);

        // Cyclic wheels wrap around, so scrolling past "23" comes back to "00".
        hour.setCyclic(true);
        min.setCyclic(true);
        //设置选中选项一的字体颜色
        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));

        hour.setCurrentItem(0);
        min.setCurrentItem(0);

        //修改item行距
        hour.setLineSpacingMultiplier(3.0f);
        min.setLineSpacingMultiplier(3.0f);
        mOptionsItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Pads single digits, so i = 7 becomes "07" and matches the two-digit minute labels.
            if (i < 10) {
                mOptionsItems.add("0" + i);
            } else {
                mOptionsItems.add(String.valueOf(i));
            }
        }
        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        min.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(minArr))));
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Fills the full display width and sits at the bottom, above the window's default gravity.
        setWidth(1.0f);
    }

    public void setOnClickListener(OnSelectListener onClickListener) {
        this.onSelectListener = onClickListener;
    }

    public void setWidth(float ratio) {
        Window window = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (display.getWidth() * ratio); //设置宽度
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Fills the dialog from the entity and shows it. Any exception inside is printed, and the
     * dialog is then not shown.
     */
    public void showM(Activity activity, PersonalAppEntity entity, boolean isUninstall) {
        try {
            this.activity = activity;
            String icon = entity.getIcon();
            Object load = entity.getIcon();
            // Only http and https icons are wrapped in a GlideUrl that sends a browser User-Agent
            // header. Other values go to Glide as they are.
            if (!TextUtils.isEmpty(icon) && (icon.startsWith("http://") || icon.startsWith("https://"))) {
                load = new GlideUrl(icon, new LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                        .build());
            }
            // Loads the icon at 105 by 105, caches the decoded result on disk, and falls back to a
            // default app icon on failure.
            Glide.with(context).asBitmap()
                    .load(load)
                    .error(R.mipmap.icon_commom_app)
                    .override(105, 105)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)  //设置缓存
                    .into(ivIcon);
            tvName.setText(entity.getAppName());
            tvStatus.setText("");
            this.entity = entity;
            // When logged in, uninstall shows only if isUninstall is set, the child device is
            // enterprise (1), its model starts with one of the listed brand prefixes, and the
            // package is outside the listed vendor and system prefixes. When logged out it always
            // shows. Nothing here sets it back to hidden.
            if (MyApplication.getMyApplication().islogin()) {
                KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                Logger.logObject("XXXXXXX", kidInfoEntity);
                if (isUninstall)
                    if (kidInfoEntity.deviceInfo.isEnterprise == 1) {
                        if (kidInfoEntity.deviceInfo.model.startsWith("HUAWEI") || kidInfoEntity.deviceInfo.model.startsWith("OPPO") || kidInfoEntity.deviceInfo.model.startsWith("VIVO") || kidInfoEntity.deviceInfo.model.startsWith("HONOR"))
                            if (!(entity.getPackageName().startsWith("com.huawei") || entity.getPackageName().startsWith("com.miui") ||
                                    entity.getPackageName().startsWith("com.heytap") || entity.getPackageName().startsWith("com.coloros")
                                    || entity.getPackageName().startsWith("com.vivo") || entity.getPackageName().startsWith("com.android") || entity.getPackageName().startsWith("com.hihonor")
                            ))
                                tvUninstall.setVisibility(View.VISIBLE);
                    }

            } else tvUninstall.setVisibility(View.VISIBLE);

            // A blocked app (disallow == 1) checks the block box and skips the time-limit preset.
            if (entity.getDisallow() == 1) {
                checkbox2.setChecked(true);
                tvStatus.setText(R.string.str_forbid_use);
            } else {
                // This one package gets no block option.
                if ("com.shuyubang.edu.dymaster".equals(entity.getPackageName())) {
                    llDisallow.setVisibility(View.GONE);
                }
                // Status reads as the limit, then a separator, then used up (use time equals
                // limit), not used (use time is zero), or the amount used.
                if (entity.getLimitTime() > 0) {
                    String status = MyApplication.getInstance().getString(R.string.dailyreportappusedetails_act_cplx_str_001) + DateUtils.formatLimitTime(entity.getLimitTime()) + " | ";
                    if (entity.getLimitTime() == entity.getUseTime()) {
                        status = status + MyApplication.getInstance().getString(R.string.status_used_up);
                    } else if (entity.getUseTime() == 0) {
                        status = status + MyApplication.getInstance().getString(R.string.status_not_used);
                    } else {
                        status = status + MyApplication.getInstance().getString(R.string.status_used2) + DateUtils.formatUseTime(entity.getUseTime());
                    }
                    tvStatus.setText(status);
                    checkbox1.setChecked(true);
                    llSelectTime.setVisibility(View.VISIBLE);
                    // The limit is formatted as "H:M" and split on the colon. The hour part is
                    // used directly as the wheel index, so "01:30" gives hourIndex 1 and minute
                    // "30" matches minArr index 6. A minute that is not a multiple of five matches
                    // nothing and leaves the minute wheel unchanged.
                    hourIndex = Integer.parseInt(DateUtils.toHourMinute(entity.getLimitTime()).split(":")[0]);
                    hour.setCurrentItem(hourIndex);
                    for (int i = 0; i < minArr.length; i++) {
                        if (minArr[i].equals(DateUtils.toHourMinute(entity.getLimitTime()).split(":")[1])) {
                            min.setCurrentItem(i);
                            minIndex = i;
                        }
                    }
                }
            }
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A shorter variant that hides the top info block and presets only the block state. It does
     * not store the entity, so the callbacks that pass entity receive whatever an earlier showM
     * stored.
     */
    public void showM(Activity activity, PersonalAppEntity entity) {
        this.activity = activity;
        llTop.setVisibility(View.GONE);
        if (entity.getDisallow() == 1) {
            checkbox2.setChecked(true);
            tvStatus.setText(R.string.str_forbid_use);
        }
        show();
    }

    public void showToast(int messageId) {
        // Skipped once the activity is destroyed. The activity must already be set by showM.
        if (!activity.isDestroyed()){
            showToast(activity.getString(messageId), Toast.LENGTH_SHORT);
        }

    }

    public void showToast(String message) {
        if (!activity.isDestroyed()){
            showToast(message, Toast.LENGTH_SHORT);
        }

    }

    /**
     * Builds a toast with a custom layout on the activity's UI thread, so it can be called from
     * any thread. This overload does not check whether the activity is destroyed.
     */
    public void showToast(String message, int duration) {
        this.activity.runOnUiThread(() -> {
            Toast toast = Toast.makeText(this.activity, "", duration);
            View toastView = LayoutInflater.from(this.activity).inflate(R.layout.view_toast, null);
            TextView tvMessage = toastView.findViewById(R.id.tvMassage);

            tvMessage.setText(message);
            toast.setView(toastView);
            toast.show();
        });
    }

    /**
     * select's type is 0 for a time limit with hour and minute labels, 1 for a full block, and -1
     * when nothing is checked. In the last two cases both strings are empty.
     */
    public interface OnSelectListener {
        void onUninstall(PersonalAppEntity entity);

        void onDisableInstall(PersonalAppEntity entity);

        void select(int type, String hour, String min);
    }
}
