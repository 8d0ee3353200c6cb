package unnamed;

/** The callback told of an ad's metadata, as LazyValueSupplier hands it out. */
public interface MetadataCallback {
}
