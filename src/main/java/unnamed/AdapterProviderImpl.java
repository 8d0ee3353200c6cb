/*
 * Hands out AdapterWrapper instances by adapter class name, in a mode the constructor picks. Mode
 * 0 builds wrappers through the factory on first request and caches them per name, so repeated
 * calls for a name return the same wrapper. Mode 1 builds a new wrapper on each call. It takes the
 * spec from the factory's RTB path or from the registry's map, as a global flag decides. It
 * returns null when neither source yields a spec.
 */
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdapterProviderImpl implements AdapterProvider {

    /**
     * 0 selects the cached factory path; getAdapter treats every other value like 1.
     */
    public final int mode;

    /**
     * Holds a HashMap of wrappers in mode 0 and an AdapterRegistry in mode 1. getAdapter casts it
     * by mode, so the field and mode must stay paired, as the two constructors set them.
     */
    public final Object adapterCache;

    public final AdapterFactory adapterFactory;

    public AdapterProviderImpl(AdapterFactory adapterFactory) {
        mode = 0;
        this.adapterCache = new HashMap<String, AdapterWrapper>();
        this.adapterFactory = adapterFactory;
    }

    public AdapterProviderImpl(AdapterRegistry adapterProvider, AdapterFactory adapterFactory) {
        mode = 1;
        this.adapterCache = adapterProvider;
        this.adapterFactory = adapterFactory;

    }
    @Override
    public final AdapterWrapper getAdapter(String className, JSONObject config) {
        switch (this.mode) {
            case 0:
                // Locking the instance makes the get-then-put on the plain HashMap atomic, so
                // concurrent callers for one name share a single wrapper.
                synchronized (this) {
                    HashMap cache = (HashMap) this.adapterCache;
                    AdapterWrapper existingAdapter = (AdapterWrapper) cache.get(className);
                    if (existingAdapter == null) {
                        AdapterSpec factorySpec = this.adapterFactory.create(className, config);
                        AdapterStatsCollector statsCollector = new AdapterStatsCollector();
                        existingAdapter = new AdapterWrapper(factorySpec, statsCollector, className);
                        cache.put(className, existingAdapter);
                    }
                    return existingAdapter;
                }
            default:
                // The flag decides whether RTB adapters come from the factory or from the registry
                BooleanFlagKey rtbFromFactory = AdFlags.RTB_ADAPTER_FROM_FACTORY;
                AdSettings instance = AdSettings.INSTANCE;
                AdSettings2 sessionManager = instance.flags;
                boolean flagValue = ((Boolean) sessionManager.get(rtbFromFactory)).booleanValue();

                bj5 baseAdapterSpec = null;
                // A RemoteException is logged and leaves the spec null, so the caller gets null
                // rather than an exception.
                if (flagValue) {
                    try {
                        baseAdapterSpec = this.adapterFactory.createRtbAdapter(className);
                    } catch (RemoteException remoteException) {
                        int level = AdLog.logLevel;
                        AdLog.warn("Coundn't create RTB adapter: ", remoteException);
                    }
                } else {
                    AdapterRegistry registry = (AdapterRegistry) this.adapterCache;
                    ConcurrentHashMap adapterMap = registry.adapters;
                    // A name the registry doesn't hold leaves the spec null and the method returns
                    // null.
                    if (adapterMap.containsKey(className)) {
                        Object adapterObj = adapterMap.get(className);
                        baseAdapterSpec = (bj5) adapterObj;
                    }
                }

                // Nothing is cached on this path. Each call pairs the spec with a new
                // RtbStatsCollector, where mode 0 uses AdapterStatsCollector.
                if (baseAdapterSpec != null) {
                    RtbStatsCollector statsCollector = new RtbStatsCollector();
                    AdapterWrapper adapterWrapper = new AdapterWrapper(baseAdapterSpec, statsCollector, className);
                    return adapterWrapper;
                }

                return null;
        }

    }
}
