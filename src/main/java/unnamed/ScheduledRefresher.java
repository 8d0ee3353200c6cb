package unnamed;

/** Refreshed when its scheduled time comes. */
public interface ScheduledRefresher {
    void refresh();
}
