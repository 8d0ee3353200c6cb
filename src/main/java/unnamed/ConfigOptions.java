package unnamed;

/**
 * Options given with a ConfigSource; DispatchHelper's kind 26 takes them and keeps none.
 */
public final class ConfigOptions {
}
