package unnamed;

/** Network settings of an ExecutorConfig. */
public interface NetworkConfig {}
