/*
 * Wraps a PopupWindow that lists CarefulModelEntity items in a vertical RecyclerView and passes
 * each tap on to the caller's listener. The constructor builds every view once through initView,
 * so show, show(View) and dismiss only act on the prepared window. A tap first reaches the
 * caller's listener and then closes the popup, unless the tapped entity's id is -999. The context
 * is cast to Activity for the window alpha and for bottom placement, so it must be an Activity.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;

import java.util.List;

import app.util.Logger;
import app.util.DensityUtils;

import app.adapter.CarefulModelAdapter2;

public class ChooseCareModelPopuWindow {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<CarefulModelEntity> mList;
    private PopupWindow popupWindow;
    private CarefulModelAdapter2 adapter;
    private CarefulModelAdapter2.CarefulModelClickListener mOnItemClickListener;

    public ChooseCareModelPopuWindow(Context context, List<CarefulModelEntity> mList, CarefulModelAdapter2.CarefulModelClickListener listener) {
        this.mContext = context;
        this.mList = mList;
        this.mOnItemClickListener = listener;
        initView();
    }

    private void initView() {
        try {
            View view = View.inflate(mContext, R.layout.view_popup_list, null);
            mRecyclerView = view.findViewById(R.id.mRecyclerView);

            // The caller's listener is wrapped rather than passed straight through so the popup
            // can close itself after the callback. It is null-checked because the constructor
            // accepts null.
            adapter = new CarefulModelAdapter2(mList, new CarefulModelAdapter2.CarefulModelClickListener() {
                @Override
                public void onItemClick(CarefulModelEntity entity) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(entity);
                    }

                    // An entity with id -999 leaves the popup open after the callback. Every other
                    // id closes it.
                    if (entity.id != -999) {
                        dismiss();
                    }
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);

            // The width is the screen width less 20dp, and the height follows the content. For
            // example, if dp2px returns 60 on a 1080px-wide screen, the width is 1020px.
            int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 20f);
            popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, even a transparent one, is set along with outside-touchable
            // and focusable. Together they let a tap outside the popup or the back key close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new poponDismissListener());
        } catch (Exception e) {
            Logger.logDebug("ll_sort", e.getMessage());
        }

    }

    /**
     * Sets the host Activity window's alpha. Every call in this class passes 1f, so the host stays
     * fully opaque while the popup is shown and after it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        //控制窗口透明度
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show() {
        // Anchors the popup to the bottom edge of the activity's decor view, whatever the position
        // of any other view.
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(1f);
    }

    public void show(View view) {
        popupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
        backgroundAlpha(1f);
    }

    //PopupWindow的消失监听
    public class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
