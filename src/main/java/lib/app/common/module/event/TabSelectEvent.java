package lib.app.common.module.event;

/**
 * Asks the home page to select a tab ("selectTab").
 */
public class TabSelectEvent {
    public String message;

    public TabSelectEvent(String message) {
        this.message = message;
    }
}
