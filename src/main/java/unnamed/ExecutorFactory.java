package unnamed;

/** Makes a shared executor and shuts it down when its last user lets it go. */
public interface ExecutorFactory {
    Object createExecutor();

    void shutdownExecutor(Object executor);
}
