package unnamed;

/**
 * Callback handed to a remote service together with a file.
 */
public interface FileCallback {
}
