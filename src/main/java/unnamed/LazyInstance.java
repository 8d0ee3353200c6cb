package unnamed;

/** A value computed on the first get() and kept (DoubleCheckProvider.lazy). */
public interface LazyInstance {
    Object get();
}
