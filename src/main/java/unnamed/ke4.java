package unnamed;

/**
 * Shrunk name: a scalable view; i1.c is its state, h0() re-lays it out with its content n0.
 */
public abstract class ke4 {
    public Holder i1;
    public Object n0;

    public abstract void h0(Object content);

    /** Holds the view's state. */
    public static class Holder {
        public tf4 c;
    }
}
