package unnamed;

/** A source of data that may not be ready yet (SourceResult.source). */
public interface DataSource {
    boolean isReady();
}
