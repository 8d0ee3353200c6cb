package unnamed;

/** The timestamp converter a DataReader keeps as scratch; its callers use no member of it yet. */
public final class TimestampConverter {
    public TimestampConverter() {
    }
}
