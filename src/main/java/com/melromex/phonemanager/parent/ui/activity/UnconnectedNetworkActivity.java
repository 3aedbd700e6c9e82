/*
 * Shows a no-network screen whose refresh text closes it once NetworkChecker reports a state other
 * than 0, and whose back layout closes it directly. It extends AppCompatActivity rather than
 * BaseActivity, so it carries its own bar, padding, title and back-button helpers. onCreate calls
 * these after inflating the layout and before initView.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melromex.phonemanager.parent.R;

import app.ui.binding.UnconnectNetworkBinding;

import app.util.DensityUtils;
import app.util.Logger;
import app.util.NetworkChecker;

public class UnconnectedNetworkActivity extends AppCompatActivity {
    private UnconnectNetworkBinding binding;

    private void getData() {
    }

    private void initListener() {
    }

    private void initView() {
        updateView();
    }

    private void updateView() {

        binding.refreshText.setOnClickListener(v -> {
            // State 0 counts as no connection; on any other value the screen closes, otherwise the
            // tap does nothing.
            if (NetworkChecker.getNetworkState(this) != 0) {
                finish();
            }
        });
    }

    /**
     * Lays content out behind the status bar and sets the bar's color to mainBar; 0 is transparent
     * ARGB. true adds the light-status-bar flag for dark icons, and false adds LAYOUT_STABLE
     * instead.
     */
    public void initMainBar(int mainBar, boolean isTextAndIconColorBlack) {
        View decor = getWindow().getDecorView();
        Window window = getWindow();
        // The translucent flags are cleared because setStatusBarColor has no effect while
        // FLAG_TRANSLUCENT_STATUS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (isTextAndIconColorBlack) {
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.setStatusBarColor(mainBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            /**
             * 沉浸式透视状态栏
             */
            initMainBar(0, true);
            binding = UnconnectNetworkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            setRootViewFitsSystemWindows(this);

            setToolbarTitle("");
            setBackButton();

            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setBackButton() {
        binding.backLayout.setVisibility(View.VISIBLE);
        binding.backLayout.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 根布局顶部留出状态栏高度
     */
    public void setRootViewFitsSystemWindows(Activity activity) {
        // Because content is drawn under the status bar, this pads the view with id content by the
        // bar's height. It must run after setContentView, and that view must be a LinearLayout.
        LinearLayout ll = activity.findViewById(R.id.content);
        ll.setPadding(0, DensityUtils.getStatusBarHeight(activity), 0, 0);
    }

    public void setToolbarTitle( String title) {
        binding.title.setText(title);
    }


}
