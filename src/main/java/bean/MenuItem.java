package bean;

/**
 * One entry of the agent "mine" menu; the title is also the key the click handler switches on.
 */
public class MenuItem {
    public String title;
    public int icon;
}
