package unnamed;

/**
 * The builder side of a stored message: the message under construction (instance), copied before
 * the first change after a build so a built message never changes.
 */
public abstract class AbstractByteInput {
    public Object instance;
    private boolean built;

    protected AbstractByteInput(Object instance) {
        this.instance = instance;
    }

    /**
     * A copy of the message, for changes made after it was handed out by build.
     */
    protected abstract Object copyOf(Object message);

    public final void copyOnWrite() {
        if (this.built) {
            this.instance = copyOf(this.instance);
            this.built = false;
        }
    }

    public final Object build() {
        this.built = true;
        return this.instance;
    }
}
