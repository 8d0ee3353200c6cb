/*
 * Keeps one process-wide registry that maps a component class to its instance. getInstance creates
 * the registry on first use, and get fills it lazily.
 */
package unnamed;

import com.ralsarex.coachboard.app.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide components, each made once on first request with the application context
 * (RemoteConfigProvider).
 */
public final class AppComponents {
    private static AppComponents instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents();
        }
        return instance;
    }

    /**
     * Both methods are synchronized, so two threads asking at the same moment still share a single
     * RemoteConfigProvider.
     */
    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            // Nothing else ever fills the map, so a request for any other class throws.
            if (type != RemoteConfigProvider.class) {
                throw new IllegalArgumentException("No component of type " + type.getName());
            }
            component = new RemoteConfigProvider(App.instance);
            components.put(type, component);
        }
        return component;
    }
}
