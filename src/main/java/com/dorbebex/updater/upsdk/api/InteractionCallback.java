/*
 * Every hook for update-dialog, network-tip-dialog, app-store and toast events has an empty body.
 * A subclass therefore overrides only the events it cares about, and the rest do nothing.
 */
package com.dorbebex.updater.upsdk.api;

import android.app.Dialog;

public class InteractionCallback {

    public void onUpdateDialogShow(Dialog dialog) {
    }

    public void onUpdateDialogDismiss(Dialog dialog) {
    }

    public void onUpdateDialogConfirmClick(Dialog dialog) {
    }

    public void onUpdateDialogCancelClick(Dialog dialog) {
    }

    public void onAppStorePageStart() {
    }

    public void onInteractionEnd(int code) {
    }

    public void onNetTipDialogShow(Dialog dialog) {
    }

    public void onNetTipDialogDismiss(Dialog dialog) {
    }

    public void onNetTipDialogConfirmClick(Dialog dialog) {
    }

    public void onNetTipDialogCancelClick(Dialog dialog) {
    }

    public void onToastShow(String text) {
    }
}
