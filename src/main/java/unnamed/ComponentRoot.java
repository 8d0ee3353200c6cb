package unnamed;

import java.util.Map;

/**
 * The root of the app's component graph: for each activity class, what that activity is built
 * with.
 */
public final class ComponentRoot {
    public final Map providers;

    public ComponentRoot(Map providers) {
        this.providers = providers;
    }
}
