package unnamed;

/**
 * The configuration of a ConnectionManager; ConnectionManager.DEFAULT_CONFIG is the default one.
 */
public final class ManagerConfig {
}
