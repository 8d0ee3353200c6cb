package unnamed;

/** Turns a value into bytes and back. */
public interface ObjectAdapter {
    Object asObject(byte[] bytes);

    byte[] toBytes(Object obj);
}
