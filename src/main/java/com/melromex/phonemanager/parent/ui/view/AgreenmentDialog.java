/*
 * A non-cancellable dialog that shows an agreement layout and passes every tap on its two text
 * links and two buttons to one listener as the tapped view's id. The dialog never closes itself,
 * so the listener decides what each id does, including calling dismiss.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melromex.phonemanager.parent.R;

public class AgreenmentDialog extends Dialog implements View.OnClickListener {

    private OnClickListener mOnClickListener;

    public AgreenmentDialog(Context context) {
        // Without a theme argument the shared toolDialog style is applied.
        super(context, R.style.toolDialog);
        initView(context);
    }

    public AgreenmentDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreenment, null);
        view.findViewById(R.id.tvAgreen).setOnClickListener(this);
        view.findViewById(R.id.tvPrivate).setOnClickListener(this);
        view.findViewById(R.id.btSumbit).setOnClickListener(this);
        view.findViewById(R.id.btCancel).setOnClickListener(this);
        setContentView(view);
        // Back and outside taps are both disabled, so the only way out is through the listener
        // reacting to a button id.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void onClick(View v) {
        // Taps made before setOnClickListener is called are dropped silently.
        if (null != mOnClickListener) {
            mOnClickListener.onCLick(v.getId());
        }
    }


    public interface OnClickListener {
        void onCLick(int id);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

}
