package unnamed;

/** A frame writer that hands its frames to another writer (delegate). */
public final class DelegatingWriter {
    public Object delegate;
}
