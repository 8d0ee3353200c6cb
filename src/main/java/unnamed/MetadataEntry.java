package unnamed;

/**
 * One entry of a track's metadata (EntryBundle).
 */
public interface MetadataEntry {
}
