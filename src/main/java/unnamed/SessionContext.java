package unnamed;

/** Tracks a playing ad's session for ForwardingCallback: flushed after each progress event, completed at the end. */
public interface SessionContext {
    void flush();

    void complete();
}
