package unnamed;

/** Updated when its scheduled time comes. */
public interface ScheduledUpdater {
    void update();
}
