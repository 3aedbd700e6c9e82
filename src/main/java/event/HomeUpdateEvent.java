package event;

/**
 * Asks the study home page to reload the current plan.
 */
public class HomeUpdateEvent {
}
