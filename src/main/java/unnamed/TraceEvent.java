package unnamed;

/**
 * A trace event under construction: a message and whether the traced step worked.
 */
public final class TraceEvent {
    public String message;
    public boolean success;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** A copy of the event as it is now. */
    public TraceEvent build() {
        TraceEvent built = new TraceEvent();
        built.message = message;
        built.success = success;
        return built;
    }
}
