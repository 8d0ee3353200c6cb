package unnamed;

import android.content.Context;

/**
 * The built storage setup that CommonUtils.hawkInstance publishes: where values are kept
 * (storage, a NameMatcher over the storage database), how they are turned to text (converter) and
 * ciphered (encryption, a HawkCipher), and the log level.
 */
public final class HawkConfig {
    public final int kind;
    public Context context;
    public Object storage;
    public Object converter;
    public Object encryption;
    public int logLevel;

    public HawkConfig(int kind) {
        this.kind = kind;
    }
}
