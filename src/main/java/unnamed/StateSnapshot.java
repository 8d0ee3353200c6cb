package unnamed;

/** A state that StateListener is told of: its state number and the result it carries. */
public final class StateSnapshot {
    public final int state;
    public final Object result;

    public StateSnapshot(int state, Object result) {
        this.state = state;
        this.result = result;
    }
}
