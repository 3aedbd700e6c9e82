/*
 * Shows a dialog at the bottom of the screen with a three-column grid of HeadIconEntity icons,
 * from which the user picks one image URL. showM fills the grid, preselects the entry matching a
 * default URL and opens the dialog. Icon taps only update the pending url field, and Next passes
 * that value to the OnClickListener before closing. Cancel or a tap outside closes the dialog with
 * no callback.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.HeadIconEntity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HeadIconAdapter;

public class ChooseHeadDialog extends Dialog {
    private Context context;
    private RecyclerView mRecyclerView;
    private List<HeadIconEntity> mList = new ArrayList<>();
    private HeadIconAdapter adapter;
    private TextView tvCal, tvNext;
    /**
     * Holds the URL that Next reports. showM sets it to the preselected entry's URL, and each icon
     * tap replaces it.
     */
    private String url = "";

    public ChooseHeadDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ChooseHeadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ChooseHeadDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_head, null);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        adapter = new HeadIconAdapter(mList, new HeadIconAdapter.OnItemClickListener() {
            @Override
            public void onClick(String url) {
                // Only the pending URL changes here, and the dialog stays open until Next or
                // Cancel. The full refresh redraws every cell of the grid.
                ChooseHeadDialog.this.url = url;
                adapter.notifyDataSetChanged();
            }
        });

        tvCal.setOnClickListener(v -> dismiss());

        // The listener gets the URL held at the moment Next is pressed. The dialog then closes
        // whether or not a listener is set.
        tvNext.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.click(url);
            }
            dismiss();
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(adapter);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(view);
        setWidth(1f);
    }

    //设置dialog宽度
    public void setWidth(float ratio) {
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p1 = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p1.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度可根据内容自适应
        p1.width = (int) (d.getWidth() * ratio);
        p1.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p1);
    }

    public void showM(List<HeadIconEntity> list, String defaultUrl) {
        // showM returns without showing anything unless the context is an Activity that is neither
        // finishing nor destroyed.
        if ((context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }

        // A null or empty list also returns without showing, because an index into the list is
        // needed below.
        if (list == null || list.isEmpty()) {
            return;
        }

        // The loop keeps the last matching index and falls back to 0 when nothing matches. For
        // example, URLs [a, b, a] with default a give posi 2, and default c gives 0.
        int posi = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).url.equals(defaultUrl)) {
                posi = i;
            }
        }

        url = list.get(posi).url;

        // The list is refilled in place because mList is the same object handed to HeadIconAdapter
        // in initView.
        mList.clear();
        mList.addAll(list);
        adapter.setSelectedPosition(posi);
        adapter.notifyDataSetChanged();
        show();
    }


    public interface OnClickListener {
        void click(String url);
    }

    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
