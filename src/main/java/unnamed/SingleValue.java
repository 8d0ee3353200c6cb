package unnamed;

import java.lang.ref.WeakReference;

/**
 * An entry that holds its key weakly, with the key's hash as tag; get() is null once the key is
 * collected.
 */
public class SingleValue extends WeakReference<Object> implements Value {
    public final EntrySource source;
    public final int tag;

    public SingleValue(EntrySource source, Object key, int tag) {
        super(key);
        this.source = source;
        this.tag = tag;
    }
}
