package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The closeables of a CloseableResource: a, the lock; b, the closeables kept under a key; c, the
 * closeables without a key; d, whether they were closed.
 */
public final class wv3 {
    public final Object a = new Object();
    public final Map b = new LinkedHashMap();
    public final Set c = new LinkedHashSet();
    public volatile boolean d;

    /** Closes one closeable; a checked failure is rethrown unchecked. */
    public static void a(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
