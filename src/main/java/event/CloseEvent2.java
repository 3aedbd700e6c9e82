package event;

/**
 * Closes the earlier careful-control guide screens before the next step opens.
 */
public class CloseEvent2 {
}
