package unnamed;

/** Base of the readers that parse a stream payload and write what they find to their output. */
public abstract class PayloadReader {
    public final Object output;

    public PayloadReader(Object output) {
        this.output = output;
    }
}
