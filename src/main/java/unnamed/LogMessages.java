package unnamed;

/** A log message event, carrying its kind. */
public final class LogMessages {
    public final int kind;

    public LogMessages(int kind) {
        this.kind = kind;
    }
}
