package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.util.Logger;

/**
 * 语言设置. The screens are pinned to Simplified Chinese (app.util.LanguageUtils), so that is the
 * one language listed, and it is the selected one.
 */
public class LanguageSettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_language_setting);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_language_setting);
            setBackButton();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
