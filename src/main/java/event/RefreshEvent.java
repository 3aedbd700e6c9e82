package event;

/**
 * Asks the agent home page to rebuild its code tabs.
 */
public class RefreshEvent {
}
