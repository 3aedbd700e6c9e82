package event;

/**
 * Asks the export page to rebuild its code tabs ("update").
 */
public class MessageEvent3 {
    public String message;

    public MessageEvent3(String message) {
        this.message = message;
    }
}
