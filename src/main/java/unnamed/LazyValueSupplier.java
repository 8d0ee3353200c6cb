package unnamed;

public final class LazyValueSupplier implements ValueProvider {
    public final ModuleHost source;
    public final int kind;

    public LazyValueSupplier(ModuleHost preferencesModule, int kind) {
        this.kind = kind;
        this.source = preferencesModule;
    }

    @Override
    public final Object supply() {
        switch (this.kind) {
            case 0: {
                return (MetadataCallback) this.source.callback;
            }
            default: {
                return this.source;
            }
        }
    }
}
