package unnamed;

/** The callback a DataLoader reports to while it loads; the load can be cancelled through it. */
public interface CancelableCallback {}
