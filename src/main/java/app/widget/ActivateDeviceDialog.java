/*
 * Bottom-anchored, full-width dialog that shows a ParentResp's phone, child name, optional child
 * model and an activation day, then lets the user pick one of two activation routes. The
 * constructor inflates the layout and wires the close button and the two submit buttons. fillData
 * then fills the text views and stores the record those buttons act on, and setActivateListener
 * supplies the receiver. Both submit handlers pass the stored record plus a type code (0 or 1) to
 * the listener and close the dialog, so callers must call fillData and setActivateListener before
 * a submit button is tapped.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.ParentResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;
import app.util.Logger;

public class ActivateDeviceDialog extends Dialog {

    public Context context;

    public TextView phoneText;

    public TextView kidNameText;

    public TextView kidModelText;

    public TextView activateDayText;

    public LinearLayout kidLayout;

    public LinearLayout parentLayout;

    public LinearLayout infoLayout;

    public ActivateListener activateListener;

    /**
     * Set only by fillData; while it is null, both submit buttons do nothing.
     */
    public ParentResp parentResp;

    public ActivateDeviceDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    /**
     * All setup runs inside one try block, so an exception while inflating or styling is logged
     * and the dialog is left partly built, with later view fields possibly null.
     */
    public final void initView(Context context) {
        try {
            this.context = context;
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_activate_device, null);
            rootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            rootView.findViewById(R.id.tvSumbitKid).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No record yet means fillData was not called, so the tap is ignored and the
                    // dialog stays open.
                    if (parentResp == null) {
                        return;
                    }
                    // A device id of zero or less blocks this route: a toast is shown and the
                    // dialog stays open, so the user can still choose the other button.
                    if (parentResp.getDeviceId() <= 0) {
                        Toast.makeText(context, MyApplication.getInstance().getString(R.string.tip_child_unbound_cannot_activate), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Type 0 marks this button's route; the listener is called before dismiss, so
                    // it runs while the dialog is still showing.
                    activateListener.onActivate(parentResp, 0);
                    dismiss();
                }
            });

            rootView.findViewById(R.id.tvSumbitPre).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (parentResp == null) {
                        return;
                    }
                    // Type 1 marks this route; unlike the other button, it needs no device id
                    // check.
                    activateListener.onActivate(parentResp, 1);
                    dismiss();
                }
            });

            kidLayout = rootView.findViewById(R.id.llByKid);
            parentLayout = rootView.findViewById(R.id.llByParent);
            infoLayout = rootView.findViewById(R.id.llInfo);
            phoneText = rootView.findViewById(R.id.tvPhone);
            kidNameText = rootView.findViewById(R.id.tvKidName);
            kidModelText = rootView.findViewById(R.id.tvKidModel);
            activateDayText = rootView.findViewById(R.id.tvActivateDay);

            // The three cards get the same rounded, shadowed background; radius and shadow sizes
            // are given in dp and converted to pixels for this context, with zero offsets so the
            // shadow spreads evenly on all sides.
            ShadowDrawable.setShadowBackground(kidLayout, Color.parseColor("#FFFFFF"),
                    DensityUtils.dp2px(context, 15.0f), Color.parseColor("#F3F3F3"),
                    DensityUtils.dp2px(context, 5.0f), 0, 0);
            ShadowDrawable.setShadowBackground(parentLayout, Color.parseColor("#FFFFFF"),
                    DensityUtils.dp2px(context, 15.0f), Color.parseColor("#F3F3F3"),
                    DensityUtils.dp2px(context, 5.0f), 0, 0);
            ShadowDrawable.setShadowBackground(infoLayout, Color.parseColor("#FFFFFF"),
                    DensityUtils.dp2px(context, 15.0f), Color.parseColor("#F3F3F3"),
                    DensityUtils.dp2px(context, 5.0f), 0, 0);

            setContentView(rootView);
            setWindowLayout();
        }catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Stores the record and renders its fields; parentResp must be non-null because its getters
     * are called directly. Each HTML line is a resource prefix, then the value, then closing tags
     * that pair with markup opened in the prefix, all parsed by Html.fromHtml. Returns this so it
     * can be chained with setActivateListener and show.
     */
    public ActivateDeviceDialog fillData(ParentResp parentResp, String activateDay) {
        this.parentResp = parentResp;
        String htmlPrefix = MyApplication.getInstance().getString(R.string.activatedevice_dlg_cplx_html_001);
        phoneText.setText(Html.fromHtml(htmlPrefix + parentResp.getPhone() + "</b></font>"));
        htmlPrefix = MyApplication.getInstance().getString(R.string.activatedevice_dlg_cplx_html_002);
        kidNameText.setText(Html.fromHtml(htmlPrefix + parentResp.getKidName() + "</b>"));
        // The model line is shown only for a non-empty model; when the model is empty, the view
        // keeps its layout visibility and any text from an earlier call.
        if (!TextUtils.isEmpty(parentResp.getKidModel())) {
            kidModelText.setVisibility(View.VISIBLE);
            kidModelText.setText(MyApplication.getInstance().getString(R.string.label_child_device_colon) + parentResp.getKidModel());
        }
        htmlPrefix = MyApplication.getInstance().getString(R.string.activatedevice_dlg_cplx_html_003);
        // activateDay is inserted as is, so a null value renders as the text null.
        activateDayText.setText(Html.fromHtml(htmlPrefix + activateDay + "</b></font>"));
        return this;
    }

    public ActivateDeviceDialog setActivateListener(ActivateListener activateListener) {
        this.activateListener = activateListener;
        return this;
    }

    /**
     * Docks the window to the bottom of the screen, stretched to full width and only as tall as
     * its content.
     */
    public void setWindowLayout() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Receives the chosen record and route: 0 from tvSumbitKid, 1 from tvSumbitPre.
     */
    public interface ActivateListener {
        void onActivate(ParentResp parentResp, int activateType);
    }

}
