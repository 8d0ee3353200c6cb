package unnamed;

import com.google.firebase.inject.Provider;

/**
 * Makes, on first use, the value a com.google.firebase.components.Lazy holds for its owner.
 * Kind 28 (ProfileManager's caption reader): the consumer that hands timestamped SEI payloads
 * to the owner's caption track outputs.
 */
public final class LazySupplier implements Provider {
    public final Object owner;
    public final int kind;

    public LazySupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new TaggedWrapper(owner, kind);
    }
}
