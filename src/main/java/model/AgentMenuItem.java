package model;

/**
 * One row of the agent "mine" menu shown by AgentMineAdapter: icon resource and title.
 */
public class AgentMenuItem {
    public int iconRes;
    public String title;
}
