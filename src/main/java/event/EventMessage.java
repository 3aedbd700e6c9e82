package event;

/**
 * Simple string message ("delete" after a kid was removed, "selectTab").
 */
public class EventMessage {
    public String message;

    public EventMessage(String message) {
        this.message = message;
    }
}
