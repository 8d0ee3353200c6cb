/*
 * Wraps an mu1 store of saved values with a type-checked put and a recovering get. get prefers a
 * non-null value from the store's e map of p83 entries and otherwise falls back to its b map.
 * putValue accepts only values whose class is listed in ey2.a. It pushes the value into any m72
 * held under the same key in values, then hands it to the store's q method.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SavedStateHolder {
    public final mu1 stateStore;
    public final LinkedHashMap values;

    public SavedStateHolder() {
        this.values = new LinkedHashMap();
        this.stateStore = new mu1(ur0.a);
    }

    public SavedStateHolder(oy1 initialState) {
        this.values = new LinkedHashMap();
        this.stateStore = new mu1(initialState);
    }

    public final Object get(String key) {
        mu1 store = this.stateStore;
        LinkedHashMap regular = (LinkedHashMap) store.b;
        LinkedHashMap saveable = (LinkedHashMap) store.e;

        try {
            // If the p83 cast fails, the catch removes the key from the b, d and e maps and
            // returns null, so the next read starts clean.
            p83 saved = (p83) saveable.get(key);
            Object saveableValue;
            if (saved != null) {
                saveableValue = saved.d();
                // A saved entry that yields null falls through to the regular map instead of
                // hiding its value.
                if (saveableValue != null) {
                    return saveableValue;
                }
            }

            return regular.get(key);
        } catch (ClassCastException e) {
            LinkedHashMap tracked = (LinkedHashMap) store.d;
            regular.remove(key);
            tracked.remove(key);
            saveable.remove(key);
            return null;
        }
    }

    public final void putValue(String key, Serializable value) {
        ArrayList saveableClasses = ey2.a;
        // A null value skips the type check; an empty class list rejects every non-null value.
        if (value != null && saveableClasses != null && saveableClasses.isEmpty()) {
            UtilityHub.throwIllegalArgumentWithValues("Can't put value with type ", value.getClass(), " into saved state");
            return;
        } else if (value != null) {
            Iterator iterator = saveableClasses.iterator();
            boolean accepted = false;
            while (iterator.hasNext()) {
                Class type = (Class) iterator.next();
                // isInstance also accepts subclasses, so any value assignable to a listed class
                // passes.
                if (type.isInstance(value)) {
                    accepted = true;
                    break;
                }
            }

            if (!accepted) {
                UtilityHub.throwIllegalArgumentWithValues("Can't put value with type ", value.getClass(), " into saved state");
                return;
            }
        }

        Object oldValue = this.values.get(key);
        // Only an m72 already stored under the key is updated; anything else in values is left
        // alone.
        m72 liveData = oldValue instanceof m72 ? (m72) oldValue : null;
        if (liveData != null) {
            liveData.j(value);
        }

        this.stateStore.q(value, key);
    }
}
