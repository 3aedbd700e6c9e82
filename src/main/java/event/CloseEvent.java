package event;

/**
 * Closes the careful-control guide screens once the guide is done.
 */
public class CloseEvent {
}
