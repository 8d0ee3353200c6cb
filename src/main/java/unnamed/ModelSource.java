/*
 * Contract for types that expose a LifecycleRegistry through getSource.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public interface ModelSource {
    LifecycleRegistry getSource();
}
