package unnamed;

/**
 * A key template from which a KeyManagerProvider makes key data.
 */
public interface KeyFormatSpec {
}
