package unnamed;

/** Gives the current ConfigData (ValueSupplier reads it). */
public interface ConfigProvider {
    ConfigData getConfig();
}
