package event;

/**
 * Tells the agent home page to reload its activation-code counts.
 */
public class ActivateCodeUpdateEvent {
}
