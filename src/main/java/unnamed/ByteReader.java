package unnamed;

import java.io.IOException;

/** Reads an image header byte by byte, big-endian, from a buffer or stream. */
public interface ByteReader {
    int readUInt16() throws IOException;

    short readUnsignedByte() throws IOException;

    /** Copies up to byteCount bytes into buffer; -1 when none could be read. */
    int readBytes(byte[] buffer, int byteCount) throws IOException;

    long skip(long total) throws IOException;

    /** Thrown when a read runs past the end of the data. */
    final class EndOfFileException extends IOException {
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
