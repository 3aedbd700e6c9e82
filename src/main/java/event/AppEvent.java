package event;

import com.melromex.phonemanager.parent.push.PushMsgResp;

/**
 * App-wide message: the string names what happened ("refresh", "finish", "dialogDismiss", or a
 * push action), and push-driven events carry the push message.
 */
public class AppEvent {
    private String message;
    private PushMsgResp pushMsgResp;
    private int tabIndex;

    public AppEvent(String message) {
        this.message = message;
    }

    public AppEvent(String message, PushMsgResp pushMsgResp) {
        this.message = message;
        this.pushMsgResp = pushMsgResp;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The same string as getMessage(); HomeActivity switches on it as the action name.
     */
    public String getAction() {
        return message;
    }

    public PushMsgResp getPushMsgResp() {
        return pushMsgResp;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
