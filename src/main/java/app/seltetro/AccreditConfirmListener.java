/*
 * Dialog confirm handler that authorizes the stored phone number through the fragment's accredit
 * call, passing no device id.
 */
package app.seltetro;

import app.widget.AgentCommonDialog;

public class AccreditConfirmListener implements AgentCommonDialog.ConfirmListener {

    private final SelteTroFragment fragment;
    private final String phone;

    public AccreditConfirmListener(SelteTroFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onClick() {
        fragment.accredit(phone,null);
    }
}
