package event;

/**
 * Posted after a control mode was edited, so the mode list reloads.
 */
public class ModelRefreshEvent {
}
