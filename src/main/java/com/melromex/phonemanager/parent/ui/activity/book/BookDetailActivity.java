/*
 * Displays the layout held by BookDetailPlayerBinding under a main bar, with a back click handler
 * and no other behaviour. initView is empty, and the back and pause overrides only defer to
 * BaseActivity. The binding is inflated before setContentView because its root becomes the content
 * view.
 */
package com.melromex.phonemanager.parent.ui.activity.book;

import android.os.Bundle;

import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.BookDetailPlayerBinding;

public class BookDetailActivity extends BaseActivity {

    private BookDetailPlayerBinding binding;
    private String url ="http://downloads.example:18880/apk/VID.mp4";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar( 0, true);
        this.binding = BookDetailPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setBackClick();

        initView();

    }

    private void initView(){
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
