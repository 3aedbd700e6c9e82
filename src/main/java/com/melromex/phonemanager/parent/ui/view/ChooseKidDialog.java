/*
 * Shows a dialog at the bottom of the screen listing KidInfoEntity rows, with two tap behaviours
 * chosen by the type field. In the default mode, a row tap reports its index to OnClickListener
 * and closes the dialog at once. After showM is called with type 0, a row tap only records the
 * index, and the Next button reports it. The add button calls OnAddClickListener and closes the
 * dialog; the close icon, Cancel and taps outside close it with no callback. setPosi can preselect
 * a row before or after showM.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.KidChooseAdapter;

public class ChooseKidDialog extends Dialog {
    private Context context;
    private RecyclerView mRecyclerView;
    private List<KidInfoEntity> mList = new ArrayList<>();
    private KidChooseAdapter adapter;
    private TextView tvAdd, tvCal, tvNext, tvT;
    private LinearLayout llAddKid, llClose, llBtn;
    private ImageView ivClose;

    public ChooseKidDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ChooseKidDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ChooseKidDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_kid, null);
        ivClose = view.findViewById(R.id.ivClose);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        tvAdd = view.findViewById(R.id.tvAdd);
        tvT = view.findViewById(R.id.tvT);
        llClose = view.findViewById(R.id.llClose);
        llAddKid = view.findViewById(R.id.llAddKid);
        llBtn = view.findViewById(R.id.llBtn);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);

        ivClose.setOnClickListener(v -> dismiss());

        // Both branches store the tapped index in posi. Type 0 waits for Next, while any other
        // type reports the index and dismisses right away.
        adapter = new KidChooseAdapter(mList, new KidChooseAdapter.OnKidClickListener() {
            @Override
            public void onClick(int posi) {
                if (type == 0) {
                    ChooseKidDialog.this.posi = posi;
                    adapter.notifyDataSetChanged();
                } else {
                    ChooseKidDialog.this.posi = posi;
                    if (onClickListener != null) {
                        onClickListener.click(posi);
                    }
                    dismiss();
                }
            }
        });

        // The add action closes the dialog after the callback, even when no add listener is set.
        tvAdd.setOnClickListener(v -> {
            if (onAddClickListener != null) {
                onAddClickListener.onClick();
            }
            dismiss();
        });

        tvCal.setOnClickListener(v -> dismiss());

        // Next reports posi as it stands. That is 0 unless a row was tapped or setPosi was called.
        tvNext.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.click(posi);
            }
            dismiss();
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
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

    /**
     * type starts at -1, the report-at-once mode, and only showM with 0 changes it. posi is the
     * index reported by Next and by row taps in the report-at-once mode.
     */
    public int type = -1;
    public int posi = 0;

    public void showM(List<KidInfoEntity> list, int type) {
        // Only type 0 changes state. It records the mode, shows the title and button row, hides
        // the close and add-kid rows, and turns off the adapter's kid state. Other values leave
        // the field and the layout as an earlier call left them, so an instance once shown with 0
        // stays in that mode.
        if (type == 0) {
            this.type = type;
            tvT.setVisibility(View.VISIBLE);
            llClose.setVisibility(View.GONE);
            llAddKid.setVisibility(View.GONE);
            llBtn.setVisibility(View.VISIBLE);
            adapter.setUseKidState(false);
        }
        // The list must be non-null, since addAll throws on null. mList is refilled in place
        // because it is the list given to KidChooseAdapter.
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        show();
    }

    /**
     * Updates both the dialog's posi, which Next reports, and the adapter's selection, so the
     * highlighted row and the reported index agree. The adapter's kid state is turned off here as
     * well.
     */
    public void setPosi(int posi) {
        this.posi = posi;
        adapter.setSelectedPosition(posi);
        adapter.setUseKidState(false);
        adapter.notifyDataSetChanged();
    }


    public interface OnClickListener {
        void click(int posi);
    }

    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnAddClickListener {
        void onClick();
    }

    public OnAddClickListener onAddClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }
}
