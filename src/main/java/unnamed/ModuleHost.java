package unnamed;

/** A renderer's dagger module that holds its metadata callback (LazyValueSupplier, ChildRendererFactory). */
public final class ModuleHost {
    public final Object callback;

    public ModuleHost(Object callback) {
        this.callback = callback;
    }
}
