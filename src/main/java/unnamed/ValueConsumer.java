package unnamed;

/**
 * Takes one value and acts on it (BundleWriter writes its keys into the given Bundle).
 */
public interface ValueConsumer {
    void accept(Object obj);
}
