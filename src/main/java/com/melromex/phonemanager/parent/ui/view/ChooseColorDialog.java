/*
 * Shows a full-width dialog at the bottom of the screen with a grid of twelve fixed hex color
 * strings, four per row. Picking a swatch hands its color string to the optional OnClickListener
 * and closes the dialog. The close icon or a tap outside closes it with no callback. Every
 * constructor runs initView, which needs the context to be an Activity because setWidth reads that
 * activity's display.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.ColorAdapter;

public class ChooseColorDialog extends Dialog {
    private Context context;
    private RecyclerView mRecyclerView;
    private List<String> mList = new ArrayList<>();
    private ColorAdapter adapter;
    /**
     * Twelve entries in a four-column grid make three full rows. The strings are passed unchanged
     * to ColorAdapter and to the listener.
     */
    String colors[] = {"#FFCF47", "#AC8FEF", "#0089FF", "#FF7D2C", "#F0FFF0", "#228B22", "#8A2BE2", "#90EE90", "#FFE1FF", "#EE7621", "#8DEEEE", "#DCDCDC"};

    public ChooseColorDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ChooseColorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ChooseColorDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        try {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_color, null);
            mRecyclerView = view.findViewById(R.id.mRecyclerView);

            // Arrays.asList gives a fixed-size list backed by colors, so nothing can be added to
            // or removed from the adapter's list.
            mList = Arrays.asList(colors);
            adapter = new ColorAdapter(context, mList, new ColorAdapter.OnColorClickListener() {
                @Override
                public void onClick(String view, int posi) {
                    // The listener field is read at tap time, so setOnClickListener may be called
                    // after construction. With no listener set, a tap only dismisses the dialog.
                    if (onClickListener != null) {
                        onClickListener.click(view);
                    }
                    dismiss();
                }
            });

            view.findViewById(R.id.ivClose).setOnClickListener(view1 -> {
                dismiss();
            });

            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            mRecyclerView.setAdapter(adapter);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            setContentView(view);
            setWidth(1f);
        } catch (Exception e) {
            // Any failure during setup is printed and swallowed, leaving the dialog with whatever
            // steps had finished before it.
            e.printStackTrace();
        }
    }

    //设置dialog宽度
    public void setWidth(float ratio) {
        // BOTTOM gravity plus a wrap-content height puts the dialog at the foot of the screen,
        // sized to its content. The ratio scales the display width.
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p1 = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p1.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度可根据内容自适应
        // Example: ratio=1f on a 1080px-wide display gives a width of 1080. The result is truncated
        // toward zero.
        p1.width = (int) (d.getWidth() * ratio);
        p1.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p1);
    }


    public interface OnClickListener {
        void click(String color);
    }

    /**
     * Package-private and nullable. When it is null, a color tap only closes the dialog.
     */
    OnClickListener onClickListener;


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
