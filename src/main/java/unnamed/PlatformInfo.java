package unnamed;

/**
 * The operating system a report was made on.
 */
public abstract class PlatformInfo {
}
