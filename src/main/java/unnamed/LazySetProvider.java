/*
 * Provider that turns a set of pending providers into a set of their results on the first get,
 * then serves that same set as an unmodifiable view.
 */
package unnamed;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Provider {
    public volatile Set pendingProviders;
    public volatile Set instances;

    @Override
    public Object get() {
        if (instances == null) {
            synchronized (this) {
                if (instances == null) {
                    instances = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        // pendingProviders must be non-null on this first call; equal results
                        // collapse into one element, and the pending set is dropped afterwards.
                        for (Provider provider : (Set<Provider>) pendingProviders) {
                            instances.add(provider.get());
                        }
                        pendingProviders = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(instances);
    }
}
