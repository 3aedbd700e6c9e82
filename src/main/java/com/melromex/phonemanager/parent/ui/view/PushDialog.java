/*
 * Shows one reusable pop-up for push and reminder messages, where an integer type picks the
 * layout, the texts and what each button does. initView inflates the views and wires four click
 * listeners. showM then stores the type, kid position and message, fills the views for that type
 * and shows the dialog. Each listener branches on the stored type to save a checkbox choice, set
 * the current kid and device, or open another screen, then dismisses and posts a sticky
 * "dialogDismiss" AppEvent. Clicks and toasts rely on fields that only showM sets, so showM must
 * run before the user can interact.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.push.PushMsgResp;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfControlActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanByKidActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;

import app.util.DateUtils;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import event.AppEvent;

public class PushDialog extends Dialog  {
    private Context context;
    private TextView  btCal, btSub, btOne, txt_massage,txt_titleName,txt_titleName1;
    private ImageView ivClose,iv_showImage;
    /**
     * Set only by showM; checkActivate and both showToast methods use it, so calling them before
     * showM dereferences null.
     */
    private Activity activity;
    private LinearLayout llCheck,layout_DoubleBtn,layout_SingleBtn;
    /**
     * Selects the branch both in showM and in every click listener; while it is -1 no case
     * matches, so each button only dismisses and posts the event.
     */
    private int type = -1;
    /**
     * Types 5 to 8 read getData() fields, types 0 to 3 read getText() and getContent(), and types
     * 4 and 9 use fixed string resources instead.
     */
    private PushMsgResp pushMsgResp;
    private CheckBox checkbox;
    /**
     * Passed unchanged as the "kidPosi" extra to whichever screen checkActivate opens.
     */
    private int kidPosi = -1;

    /**
     * Only this constructor inflates the layout; the other two leave every view field null, so
     * initView must be called on them before showM.
     */
    public PushDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);

    }

    public PushDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PushDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * context is assigned first because setWidth casts it to an Activity, and setContentView runs
     * before setWidth so the window already holds the layout when its attributes are changed.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_push, null);
        btCal = view.findViewById(R.id.btn_cancel);
        btSub = view.findViewById(R.id.btn_comfirm);
        iv_showImage = view.findViewById(R.id.iv_showImage);
        txt_massage = view.findViewById(R.id.txt_massage);
        txt_titleName = view.findViewById(R.id.txt_titleName);
        txt_titleName1 = view.findViewById(R.id.txt_titleName1);
        ivClose = view.findViewById(R.id.ivClose);
        layout_DoubleBtn = view.findViewById(R.id.layout_DoubleBtn);
        layout_SingleBtn = view.findViewById(R.id.layout_SingleBtn);
        btOne = view.findViewById(R.id.btn_oneComfirm);
        llCheck = view.findViewById(R.id.llCheck);
        checkbox = view.findViewById(R.id.checkbox);
        initListener();
        // Back or an outside touch closes the dialog without passing through the listeners below,
        // so no "dialogDismiss" event is posted on that path.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(0.8f);
    }


    /**
     * Every button path ends with dismiss followed by a sticky AppEvent "dialogDismiss"; EventBus
     * keeps the latest sticky event of each class, so subscribers that register later still
     * receive it.
     */
    private void initListener() {
//        取消
        btCal.setOnClickListener(view -> {
            // Type 6 only closes; type 7 stores "signSucceeded" as true when the box is ticked;
            // type 0, labelled renew, opens the activation or VIP screen; any other type does
            // nothing before closing.
            switch (type){
                case 6:
                    break;
                case 7:
                    if(checkbox.isChecked()){
                        SpUtils.put(context, "signSucceeded", true);
                    }
                    break;
                case 0: //过期提醒
                    checkActivate();
                    break;
            }
            dismiss();
            EventBus.getDefault().postSticky(new AppEvent("dialogDismiss"));

        });
//        确定
        btSub.setOnClickListener(view -> {
            // Types 6 and 7 store the message's kidId and deviceId on the application object, then
            // open SelfControlActivity; type 0, labelled invite friends, opens ShareActivity.
            switch (type){
                case 6:
                    MyApplication.getMyApplication().setKidId(pushMsgResp.getData().kidId);
                    MyApplication.getMyApplication().setDeviceId(pushMsgResp.getData().deviceId);
                    context.startActivity(new Intent(context, SelfControlActivity.class));
                    break;
                case 7:
                    // The tick is saved whichever of the two buttons is pressed, so "later" and
                    // "open" record the same preference.
                    if(checkbox.isChecked()){
                        SpUtils.put(context, "signSucceeded", true);
                    }
                    MyApplication.getMyApplication().setKidId(pushMsgResp.getData().kidId);
                    MyApplication.getMyApplication().setDeviceId(pushMsgResp.getData().deviceId);
                    context.startActivity(new Intent(context, SelfControlActivity.class));
                    break;
                case 0: //过期提醒
                    Intent intent = new Intent(context, ShareActivity.class);
                    context.startActivity(intent);
                    break;
            }
            dismiss();
            EventBus.getDefault().postSticky(new AppEvent("dialogDismiss"));
        });
        // Only type 8 acts here: it saves "signTip" when ticked and opens SelfPlanByKidActivity
        // with the message's planId and DateUtils.now() as "time". Types 1 to 5 and 9 just close.
        btOne.setOnClickListener(view -> {
            switch (type) {
                case 8: //签到提醒
                    if(checkbox.isChecked()){
                        SpUtils.put(context, "signTip", true);
                    }
                    Intent intent = new Intent(context, SelfPlanByKidActivity.class);
                    intent.putExtra("planId", pushMsgResp.getData().planId);
                    intent.putExtra("time", DateUtils.now());
                    context.startActivity(intent);
                    break;
                case 0: //过期提醒
                    checkActivate();
            }
            dismiss();
            EventBus.getDefault().postSticky(new AppEvent("dialogDismiss"));
        });
        // The close icon takes no action of its own for any type; it only dismisses and posts the
        // same event.
        ivClose.setOnClickListener(view -> {
            dismiss();
            EventBus.getDefault().postSticky(new AppEvent("dialogDismiss"));
        });
    }

    /**
     * 设置dialog的显示宽度
     *
     * @param percent 要设置的宽度百分比
     */
    public void setWidth(float percent) {
        Window window = getWindow();
        // The cast requires a context that is an Activity; any other Context throws
        // ClassCastException here.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度固定
        // Worked example: a 1080-pixel-wide display and percent 0.8 give (int)(1080 × 0.8) = 864
        // pixels.
        p.width = (int) (d.getWidth() * percent);    //宽度设置为屏幕宽度的percent
        window.setAttributes(p);
    }

    /**
     * The switch only changes views for types 0 to 9; any other type still calls show() with
     * whatever the previous call left.
     */
    public void showM(Activity activity,int type,int kidPosi, PushMsgResp pushMsgResp) {
        this.activity = activity;
        this.type = type;
        this.kidPosi = kidPosi;
        this.pushMsgResp = pushMsgResp;
        // Types 5 to 8 do not touch the visibility of txt_titleName or txt_titleName1, so on a
        // reused instance they keep the state the previous type set.
        switch (type) {
            case 8: //签到提醒
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.GONE);
                layout_DoubleBtn.setVisibility(View.GONE);
                layout_SingleBtn.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.VISIBLE);
                // The box is cleared on every show, so a tick from an earlier message never
                // carries over.
                checkbox.setChecked(false);
                txt_titleName.setText(pushMsgResp.getData().title);
                txt_massage.setText(pushMsgResp.getData().content);
                btOne.setText(R.string.action_go_sign);
                break;
            case 7:
                ivClose.setVisibility(View.GONE);
                iv_showImage.setVisibility(View.VISIBLE);
                iv_showImage.setImageResource(R.mipmap.icon_scan_join_success);
                layout_DoubleBtn.setVisibility(View.VISIBLE);
                layout_SingleBtn.setVisibility(View.GONE);
                llCheck.setVisibility(View.VISIBLE);
                checkbox.setChecked(false);
                txt_titleName.setText(pushMsgResp.getData().title);
                txt_massage.setText(pushMsgResp.getData().content);
                btCal.setText(R.string.str_open_later);
                btSub.setText(R.string.action_go_open);
                break;
            case 6:
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.GONE);
                layout_DoubleBtn.setVisibility(View.VISIBLE);
                layout_SingleBtn.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                txt_titleName.setText(pushMsgResp.getData().title);
                txt_massage.setText(pushMsgResp.getData().content);
                btCal.setText(R.string.action_view_later);
                btSub.setText(R.string.str_go_view);
                break;
            case 5:
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.GONE);
                layout_DoubleBtn.setVisibility(View.GONE);
                layout_SingleBtn.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.GONE);
                txt_titleName.setText(pushMsgResp.getData().title);
                txt_massage.setText(pushMsgResp.getData().content);
                btOne.setText(R.string.str_got_it_casual);
                break;
            case 0: //过期提醒
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.GONE);
                layout_DoubleBtn.setVisibility(View.VISIBLE);
                layout_SingleBtn.setVisibility(View.GONE);
                txt_titleName.setVisibility(View.VISIBLE);
                txt_titleName1.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                // Expiry messages take their title and body from the top-level getText() and
                // getContent(), not from getData().
                txt_titleName.setText(pushMsgResp.getText());
                txt_massage.setText(pushMsgResp.getContent());
                btCal.setText(R.string.action_go_renew);
                btSub.setText(R.string.action_go_invite_friends);
                break;
            case 1:
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.VISIBLE);
                layout_DoubleBtn.setVisibility(View.GONE);
                layout_SingleBtn.setVisibility(View.VISIBLE);
                txt_titleName.setVisibility(View.GONE);
                txt_titleName1.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.GONE);
                iv_showImage.setImageResource(R.mipmap.icon_scan_activate_success);
                txt_titleName1.setText(pushMsgResp.getText());
                txt_massage.setText(pushMsgResp.getContent());
                btOne.setText(R.string.str_go_view);
                break;
            case 2:
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.VISIBLE);
                layout_DoubleBtn.setVisibility(View.GONE);
                layout_SingleBtn.setVisibility(View.VISIBLE);
                txt_titleName.setVisibility(View.VISIBLE);
                txt_titleName1.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                iv_showImage.setImageResource(R.mipmap.icon_kid_unbind);
                txt_titleName.setText(pushMsgResp.getText());
                txt_massage.setText(pushMsgResp.getContent());
                btOne.setText(R.string.str_go_view);
                break;
            case 3:  //查看教程
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.GONE);
                layout_DoubleBtn.setVisibility(View.GONE);
                layout_SingleBtn.setVisibility(View.VISIBLE);
                txt_titleName.setVisibility(View.VISIBLE);
                txt_titleName1.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                txt_titleName.setText(pushMsgResp.getText());
                txt_massage.setText(pushMsgResp.getContent());
                btOne.setText(R.string.action_view_download_tutorial);
                break;
            case 4:
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.GONE);
                layout_DoubleBtn.setVisibility(View.GONE);
                layout_SingleBtn.setVisibility(View.VISIBLE);
                txt_titleName.setVisibility(View.VISIBLE);
                txt_titleName1.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                // Types 4 and 9 use only fixed strings, so pushMsgResp is never read for them.
                txt_titleName.setText(R.string.tip_executing_self_discipline_mode);
                txt_massage.setText(R.string.tip_please_close_self_discipline_mode_first_to_open_control);
                btOne.setText(R.string.str_got_it_casual);
                break;
            case 9: //提示 校园模式中不允许开启家长模式
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.GONE);
                layout_DoubleBtn.setVisibility(View.GONE);
                layout_SingleBtn.setVisibility(View.VISIBLE);
                txt_titleName.setVisibility(View.VISIBLE);
                txt_titleName1.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                txt_titleName.setText(R.string.tip_executing_campus_manage_mode);
                txt_massage.setText(R.string.tip_after_campus_manage_mode_end_can_open_family_manage);
                btOne.setText(R.string.str_got_it_casual);
                break;
        }
        show();
    }

    /**
     * 展示提示消息
     */
    public void showToast(String errMsg) {
        // This overload skips the toast once the activity is destroyed; the two-argument overload
        // has no such check.
        if(!activity.isDestroyed()) {
            showToast(errMsg, Toast.LENGTH_SHORT);
        }
    }

    public void showToast(String errMsg,int time) {

        // Posting to the UI thread lets either overload be called from a background thread.
        activity.runOnUiThread(() -> {
            //弹出提示信息
            Toast toast = Toast.makeText(activity, "", time);
            View toastRoot = LayoutInflater.from(activity).inflate(R.layout.view_toast, null);
            ((TextView) toastRoot.findViewById(R.id.tvMassage)).setText(errMsg);
            toast.setView(toastRoot);
            toast.show();
        });

    }

    /**
     * TextUtils.isEmpty counts null as empty, so a null or empty controlled-module code opens
     * VipCenterActivity and any other value opens MineActivateActivity. Both receive the same
     * kidPosi and "from" extras.
     */
    private void checkActivate() {
        try{
            if(!TextUtils.isEmpty(MyApplication.getMyApplication().getUserInfo().getVipControlledModuleCode())){

                Intent intent = new Intent(activity, MineActivateActivity.class);
                intent.putExtra("kidPosi",kidPosi);
                intent.putExtra("from", MyApplication.getInstance().getString(R.string.str_home));
                activity.startActivity(intent);
            }else{

                Intent intent = new Intent(activity, VipCenterActivity.class);
                intent.putExtra("kidPosi",kidPosi);
                intent.putExtra("from",MyApplication.getInstance().getString(R.string.str_home));
                activity.startActivity(intent);
            }

        }catch(Exception e){
            Logger.logException(e);
        }
    }

}
