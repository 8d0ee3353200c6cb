package unnamed;

/**
 * The output prefix a serialized key names.
 */
public enum OutputPrefixKind {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
