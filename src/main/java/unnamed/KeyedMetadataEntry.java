package unnamed;

/**
 * A metadata entry stored under a key (e.g. "com.android.capture.fps") with its raw value.
 */
public final class KeyedMetadataEntry implements MetadataEntry {
    public final String key;
    public final byte[] value;

    public KeyedMetadataEntry(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }
}
