/*
 * Buffer parser that, when type is 0, consumes the rest of the buffer by moving its position to
 * the limit; any other type leaves the buffer untouched.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PositionSkipOperation extends MappedBuffer {
    public final int type;

    public PositionSkipOperation(String name, int type) {
        super(name);
        this.type = type;
    }

    private final void reset(ByteBuffer buff) {}

    @Override
    public final void parseContent(ByteBuffer buff) {
        // Example: position 4 and limit 10 give 6 remaining, so the position becomes 10 and
        // nothing is left to read.
        switch (this.type) {
            case 0:
                // Skip everything that remains in the buffer.
                int currentPos = buff.position();
                ((Buffer) buff).position(buff.remaining() + currentPos);
                break;
            default:
                break;
        }
    }
}
