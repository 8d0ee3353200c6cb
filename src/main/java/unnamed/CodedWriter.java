package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protocol-buffer wire data to a stream: field tags and unsigned varints. wrapper is the
 * message writer that drives this output.
 */
public final class CodedWriter {
    public final OutputStream out;
    public Object wrapper;

    public CodedWriter(OutputStream out) {
        this.out = out;
    }

    /**
     * The tag of a field: its number shifted left by 3, or'ed with the wire type.
     */
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    /**
     * An unsigned varint: seven bits a byte, low bits first, the high bit set on all but the
     * last byte.
     */
    public final void writeUInt32NoTag(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            this.out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.out.write(value);
    }
}
