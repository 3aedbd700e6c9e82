/*
 * Splash screen that shows its layout for 800 ms, then posts a sticky MessageEvent2 and finishes
 * itself. It opens HomeActivity if the stored agreement flag is true, or AgreementActivity if it
 * is not. The delay is a message with what = 100 sent to a Handler on the main looper.
 * handleMessage never checks what, so any message it receives triggers the same move.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.melromex.phonemanager.parent.R;

import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import app.event.MessageEvent2;

public class WelcomeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_wecome);
            initData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initData() {
        try {
        // 延迟后跳转下一页
        mHandler.sendEmptyMessageDelayed(100, 800);
        } catch (Exception e) {
            Logger.logException(e);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler = null;
    }


    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, where starting activities
     * is allowed.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()){
        // 处理传进来的消息
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //发送【黏性事件】
            EventBus.getDefault().postSticky(new MessageEvent2("1"));
            // Reads false when the key was never stored, so a first launch goes to
            // AgreementActivity.
            boolean isAgree = (boolean) SpUtils.get("agreen_status_private", false);
            if (isAgree) {
                startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));

            } else {// 条款
                startActivity(new Intent(WelcomeActivity.this, AgreementActivity.class));
            }

            // Finishing here keeps the splash screen out of the back stack, so Back from the next
            // screen does not return to it.
            finish();

        }
    };

    /**
     * Lays content out behind the status bar and sets its color to statisBar; 0 gives a
     * transparent bar, and true asks for dark icons through the light-status-bar flag.
     */
    public void initMainBar(int statisBar, boolean isTextAndIconColorBlack) {
        View decor = getWindow().getDecorView();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        if (isTextAndIconColorBlack){

            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.setStatusBarColor(statisBar);
    }


}
