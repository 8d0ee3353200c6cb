/*
 * Wraps a provider so its value is created at most once and then shared by every caller, acting as
 * both a provider and a lazy handle. provider and lazy return their argument unchanged when it
 * already has the needed type, which avoids wrapping twice. After the first successful get, the
 * delegate reference is dropped and only the cached instance remains.
 */
package unnamed;

import javax.inject.Provider;

import java.util.Objects;

public final class DoubleCheckProvider implements Provider, LazyInstance {
    /**
     * Sentinel that no delegate result can equal, so even a null result counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;

    /**
     * Volatile, so the unlocked fast-path read sees a fully published value.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static DoubleCheckProvider provider(Provider delegate) {
        if (delegate instanceof DoubleCheckProvider) {
            return (DoubleCheckProvider) delegate;
        }
        return new DoubleCheckProvider(delegate);
    }

    // Double-checked locking: the delegate is asked once and its result is cached.
    @Override
    public final Object get() {
        Object value = this.instance;
        Object uninitialized = UNINITIALIZED;

        Object res;
        if (value == uninitialized) {

            synchronized (this) {
                value = this.instance;

                if (value == uninitialized) {
                    value = this.delegate.get();

                    Object current = this.instance;

                    // synchronized is reentrant, so a delegate that calls back into get on the
                    // same thread may already have stored a value; a different second value is
                    // rejected rather than letting two instances escape.
                    if (current != uninitialized && current != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + value + ". This is likely due to a circular dependency.");
                    }

                    this.instance = value;

                    // Once instance holds a value the delegate is never read again, so the
                    // reference is dropped.
                    this.delegate = null;

                    return value;
                }
                res = value;

            }
        } else {
            res = value;

        }
        return res;
    }


    public static LazyInstance lazy(Provider delegate) {
        if (delegate instanceof LazyInstance) {
            return (LazyInstance) delegate;
        }
        // lazy rejects a null delegate immediately, while provider accepts one.
        return new DoubleCheckProvider(Objects.requireNonNull(delegate));
    }
}
