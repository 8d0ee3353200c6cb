package unnamed;

/** An action queued to run later. */
public interface QueuedAction {
    void perform();
}
