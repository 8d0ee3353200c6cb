package unnamed;

/**
 * Holds a value that is set after the holder is handed out (the app's remote config instance).
 */
public final class ConfigHolder {
    public final int kind;
    public final boolean flag;
    public Object value;

    public ConfigHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
