package unnamed;

import java.util.List;

/** A keyset as KeysetUtils reads it: its keys, in order. */
public final class KeysetData {
    public final List<KeyEntry> keys;

    public KeysetData(List<KeyEntry> keys) {
        this.keys = keys;
    }

    public KeyEntry getKey(int index) {
        return keys.get(index);
    }
}
