package widget;

import android.content.Context;

import com.melromex.phonemanager.parent.network.response.ParentResp;

import app.widget.ActivateDeviceDialog;

/**
 * The agent home screen's name for ActivateDeviceDialog (the view-binding twin SelteTroFragment
 * uses ActivateDeviceDialog at the same place): activate a code for the picked parent's child
 * device (which 0) or for the parent's number alone (which 1).
 */
public class ParentPickDialog extends ActivateDeviceDialog {

    public ParentPickDialog(Context context) {
        super(context);
    }

    public ParentPickDialog setData(ParentResp parent, String activateDay) {
        fillData(parent, activateDay);
        return this;
    }

    public ParentPickDialog setOnParentSelectListener(OnParentSelectListener listener) {
        setActivateListener(listener::onParentSelected);
        return this;
    }

    public interface OnParentSelectListener {
        void onParentSelected(ParentResp parent, int which);
    }
}
