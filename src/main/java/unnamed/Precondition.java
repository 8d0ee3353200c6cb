package unnamed;

/**
 * What a document must be for a write to apply: at a given update time, or existing (or not);
 * with neither, any document.
 */
public final class Precondition {
    public static final Precondition NONE = new Precondition(null, null);

    public final SnapshotVersion updateTime;
    public final Boolean exists;

    public Precondition(SnapshotVersion updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }

    public boolean isValidFor(MutableDocument document) {
        if (updateTime != null) {
            return document.found && document.version.equals(updateTime);
        }
        if (exists != null) {
            return exists == document.found;
        }
        return true;
    }
}
