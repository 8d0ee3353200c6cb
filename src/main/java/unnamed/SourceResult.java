package unnamed;

/** A response naming the data source it came from; null when it came from none. */
public final class SourceResult {
    public final DataSource source;

    public SourceResult(DataSource source) {
        this.source = source;
    }
}
