package unnamed;

/**
 * A metadata frame named by its id (e.g. "TIT2", "COMM").
 */
public abstract class MetadataItem implements MetadataEntry {
    public final String id;

    public MetadataItem(String id) {
        this.id = id;
    }
}
