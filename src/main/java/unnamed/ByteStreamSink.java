/*
 * Discards media sample data. Format and metadata callbacks do nothing, stream reads land in one
 * reused 4096-byte scratch buffer, and atom data is skipped by length.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class ByteStreamSink implements SampleSink {
    public final byte[] buffer;

    public ByteStreamSink() {
        this.buffer = new byte[4096];
    }

    @Override
    public final void onFormatChanged(MediaFrame mediaFrame) {
    }

    @Override
    public final void onSampleMetadata(long timeUs, int flags, int size, int offset, EncryptionInfo encryptionInfo) {
    }

    @Override
    public final int readSample(DataReader reader, int length, boolean allowEndOfInput) throws IOException {
        // At most 4096 bytes are read per call, so a request for 10000 returns no more than 4096
        // and the caller must loop; the buffer is overwritten each time.
        int toRead = Math.min(4096, length);
        byte[] target = this.buffer;
        int bytesRead = reader.read(target, 0, toRead);
        // A result of -1 means end of input; it is passed back only when allowEndOfInput is true,
        // otherwise EOFException is thrown.
        if (bytesRead == -1) {
            if (!allowEndOfInput) throw new EOFException();
            return -1;
        }
        return bytesRead;
    }

    @Override
    public final void appendSample(AtomReader atomReader, int length, int channel) {
        atomReader.skip(length);
    }
}
