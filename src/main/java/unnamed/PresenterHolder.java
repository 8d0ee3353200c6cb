package unnamed;

/**
 * A holder its callers read by role: the list view a selection goes to (BoardTask), the player,
 * its controller, window and event listener (ThrottledPositionReporter), and the two event stores
 * (TaskDispatcher). Each caller reads only the fields of its own role.
 */
public final class PresenterHolder {
    public Object listView;
    public Object player;
    public Object controller;
    public Object window;
    public Object eventListener;
    public Object primaryStore;
    public Object secondaryStore;
}
