package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement's manager of the apps' configs: the configs read from its store (b.c) and the
 * cache of their EES configs (K). It serves only once initialized.
 */
public final class hp7 {
    /** The measurement's services this manager reads from. */
    public static final class Service {
        public final xp6 c;

        public Service(xp6 c) {
            this.c = c;
        }
    }

    public final Object a;
    public final Service b;
    public final ConfigCache K = new ConfigCache(this);
    public final Map<String, byte[]> configs = new HashMap<>();
    public boolean initialized;

    public hp7(gr7 a, Service b) {
        this.a = a;
        this.b = b;
    }

    public void initialize() {
        this.initialized = true;
    }

    public void Z1() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** The stored bytes as the config they hold; none stored reads as an empty config. */
    public byte[] g2(String appId, byte[] stored) {
        return stored == null ? new byte[0] : stored.clone();
    }

    /** Keeps the app's config and its EES config. */
    public synchronized void f2(String appId, byte[] config) {
        this.configs.put(appId, config);
        this.K.put(appId, new jk5(appId, config));
    }
}
