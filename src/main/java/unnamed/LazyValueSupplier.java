/*
 * Provider that returns the ModuleHost's callback cast to MetadataCallback when kind is 0, and the
 * ModuleHost itself for any other kind.
 */
package unnamed;

import javax.inject.Provider;

public final class LazyValueSupplier implements Provider {
    public final ModuleHost source;
    public final int kind;

    public LazyValueSupplier(ModuleHost preferencesModule, int kind) {
        this.kind = kind;
        this.source = preferencesModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the callback is not a MetadataCallback.
                return (MetadataCallback) this.source.callback;
            }
            default: {
                return this.source;
            }
        }
    }
}
