package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements InstanceProvider {
    public volatile Set pendingProviders;
    public volatile Set instances;

    @Override
    public Object get() {
        if (instances == null) {
            synchronized (this) {
                if (instances == null) {
                    instances = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (InstanceProvider provider : (Set<InstanceProvider>) pendingProviders) {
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
