package event;

/**
 * Posted after a recommended video was added, so the manage page clears its input.
 */
public class DataRefreshEvent {
}
