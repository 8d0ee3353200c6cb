/*
 * Base for messages that supply a default instance; passes zero upward to Log2.
 */
package unnamed;

public abstract class AbstractProtoMessage extends Log2 {
    public abstract BytesValue defaultInstance();

    public AbstractProtoMessage() {
        super(0);
    }
}
