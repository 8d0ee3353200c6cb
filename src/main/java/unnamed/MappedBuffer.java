package unnamed;

import java.nio.ByteBuffer;

/**
 * A named operation on the content of a buffer.
 */
public abstract class MappedBuffer {
    public final String name;

    public MappedBuffer(String name) {
        this.name = name;
    }

    public abstract void parseContent(ByteBuffer buff);
}
