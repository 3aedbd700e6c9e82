package app.event;

/**
 * Tells HostService to reload the base URL.
 */
public class MessageEvent2 {
    public String message;

    public MessageEvent2(String message) {
        this.message = message;
    }
}
