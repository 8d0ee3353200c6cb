/*
 * Builds the Bundle returned by saveState() for an owner chosen by kind. Kind 0 writes an activity
 * result registry's request codes, keys, launched keys and pending results. Kind 1 marks child
 * components stopped, sends ON_STOP and returns an empty Bundle. Kind 2 delegates to the owner.
 * Any other kind gathers a saved-state store's entries into one Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StateSaver implements StateProvider {
    public final int kind;
    public final Object owner;

    public StateSaver(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        final Bundle bundle;
        switch (this.kind)
        {
            case 0:
                bundle = new Bundle();
                LaunchRegistry registry = ((RegistryActivity) this.owner).resultRegistry;
                // Codes and keys are saved as two lists read from the same map, one after the
                // other. Restoring depends on both views iterating in the same order, so position
                // i in one list matches position i in the other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                        new ArrayList(registry.requestCodes.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registry.requestCodes.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return bundle;
            case 1:
                final HostActivity activity = (HostActivity) this.owner;
                // markStopped is called again and again until it returns false. The loop body is
                // empty because each call does the work.
                while (HostActivity.markStopped(activity.getChildManager())) {
                }
                // ON_STOP is dispatched only after every child pass has finished.
                activity.lifecycleRegistry.handleEvent(LifecycleEventType.ON_STOP);
                return new Bundle();
            case 2:
                return ((FragmentManagerLike) this.owner).saveAllState();
            default:
                SavedStateStore store = (SavedStateStore) this.owner;
                Map mutableMap;
                // Iteration runs over copies of flowEntries and providers. Changes made to the
                // originals during putValue or a nested saveState therefore cannot disturb the
                // walk.
                mutableMap = MapUtils.copyOf((LinkedHashMap) store.flowEntries);
                for (Map.Entry entry : (Set<Map.Entry>) mutableMap.entrySet()) {
                    final String s = (String)entry.getKey();
                    // Each flow entry contributes its current value under its key. Provider
                    // bundles are written afterwards into the same values map.
                    store.putValue(((ValueHolder) entry.getValue()).current(), s);
                }
                mutableMap = MapUtils.copyOf((LinkedHashMap) store.providers);
                for (final Map.Entry next2 : (Set<Map.Entry>) mutableMap.entrySet()) {
                    String str = (String)next2.getKey();
                    store.putValue(((StateProvider) next2.getValue()).saveState(), str);
                }
                final LinkedHashMap theM = (LinkedHashMap) store.values;
                KeyValuePair[] array;
                // An empty values map skips building the list and passes an empty array to
                // bundleOf.
                if (theM.isEmpty()) {
                    array = new KeyValuePair[0];
                }
                else {
                    final ArrayList list = new ArrayList<KeyValuePair>(theM.size());
                    for (Map.Entry entry2 : (Set<Map.Entry>) theM.entrySet()) {
                        list.add(new KeyValuePair((String)entry2.getKey(), entry2.getValue()));
                    }
                    array = (KeyValuePair[]) list.toArray(new KeyValuePair[0]);
                }
                return BundleUtils.bundleOf(Arrays.copyOf(array, array.length));
        }
    }
}
