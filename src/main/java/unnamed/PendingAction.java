package unnamed;

/** Work handed to DispatchHelper.postAction, run later on the helper's handler thread. */
public interface PendingAction {
    void run(DispatchHelper owner);
}
