package event;

/**
 * Closes the screens of a finished flow ("finish"), or asks them to reload ("update").
 */
public class FinishEvent {
    public String message;

    public FinishEvent(String message) {
        this.message = message;
    }
}
