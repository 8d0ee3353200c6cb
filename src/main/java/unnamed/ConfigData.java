package unnamed;

/** A config as ValueSupplier reads it: the ItemConfig settings an ItemState reports, plus its raw JSON text. */
public class ConfigData extends ItemConfig {
    public String json;
}
