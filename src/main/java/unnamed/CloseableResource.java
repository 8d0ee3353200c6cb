/*
 * Base class whose instances each create their own wv3 store. closeAll passes the store's
 * AutoCloseable entries to wv3's static helper, then calls onClose, an empty hook for subclasses
 * to override.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableResource {

/**
 * Closes all registered resources once, then calls {@link #onClose()}.
 */
public final void closeAll() {
    if (this.store != null) {
        wv3 registry = this.store;
        if (!registry.d) {
            registry.d = true;
            synchronized (registry.a) {
                for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) registry.b.values()) {
                    wv3.a(autoCloseable);
                }
                Iterator it = registry.c.iterator();
                while (it.hasNext()) {
                    wv3.a((AutoCloseable) it.next());
                }
                registry.c.clear();
            }
        }
    }
    // Reached on every call to closeAll, whatever the store's state, so overrides may run more
    // than once.
    onClose();
}

public void onClose() {
}

public final wv3 store;

public CloseableResource() {
    this.store = new wv3();
}

}
