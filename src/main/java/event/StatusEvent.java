package event;

/**
 * Policy status from the kid device ("succeeded" once a pushed policy was received).
 */
public class StatusEvent {
    private String status;

    public StatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
