/*
 * OutputStream that gathers bytes into a chain of arrays instead of one growing array, then joins
 * them into a protobuf ByteString. Writes fill the current array; when it is full it is appended
 * to buffers and a new, larger one takes its place. toByteString moves the filled part of the
 * current array into the chain and concatenates all chunks. Writing methods and toByteString are
 * synchronized, so they share buffer, count and flushedSize safely between threads.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnsafeByteOperations;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Chunk being filled; count is how many of its bytes are used, and flushedSize is the total
     * length of chunks already moved to buffers.
     */
    public byte[] buffer;
    public final ArrayList buffers;
    public int count;
    public int flushedSize;
    public final int initialCapacity = 128;

    public ByteStringOutput() {
        ArrayList arrayList = new ArrayList();
        this.buffers = arrayList;
        this.buffer = new byte[this.initialCapacity];
    }

    public final void flushFullBuffer(int i) {
        ArrayList arrayList = this.buffers;
        arrayList.add(UnsafeByteOperations.unsafeWrap(this.buffer));
        this.flushedSize += this.buffer.length;
        // The next chunk is at least 128 bytes, big enough for the pending bytes, and half the
        // data flushed so far. Example: after 1024 bytes flushed, a 10-byte overflow gets max(128,
        // max(10, 512)) = 512 bytes.
        this.buffer = new byte[Math.max(this.initialCapacity, Math.max(i, this.flushedSize >>> 1))];
        this.count = 0;
    }

    @Override
    public final String toString() {
        int size;
        synchronized (this) {
            size = this.flushedSize + this.count;
        }
        String format = String.format(Locale.ROOT, "<ByteString.Output@%s size=%d>", Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(size));
        return format;
    }

    @Override
    public final synchronized void write(byte[] bArr, int i, int i2) {
        byte[] current = this.buffer;
        int length = current.length;
        int i3 = this.count;
        int remaining = length - i3;
        // Fits in the current chunk, so it is copied and nothing is flushed.
        if (i2 <= remaining) {
            System.arraycopy(bArr, i, current, i3, i2);
            this.count += i2;
        } else {
            // Overflow path. Example: chunk 128, count 100, 50 bytes written: 28 fill the chunk,
            // flushFullBuffer(22) makes a chunk of at least 22, the last 22 go there and count
            // becomes 22.
            int i4 = i2 - remaining;
            System.arraycopy(bArr, i, current, i3, remaining);
            flushFullBuffer(i4);
            System.arraycopy(bArr, i + remaining, this.buffer, 0, i4);
            this.count = i4;
        }
    }

    @Override
    public final synchronized void write(int i) {
        // Only a completely full chunk is flushed, so a single byte never needs to be split.
        if (count == buffer.length) {
            flushFullBuffer(1);
        }
        byte[] current = buffer;
        int i2 = count;
        count = i2 + 1;
        current[i2] = (byte) i;
    }

    public final synchronized ByteString toByteString() {
        int i = this.count;
        byte[] current = this.buffer;
        // A full chunk is added whole and replaced by the empty array, so the next write finds
        // count == length and flushes to get a fresh chunk.
        if (i >= current.length) {
            this.buffers.add(UnsafeByteOperations.unsafeWrap(this.buffer));
            this.buffer = EMPTY_BYTES;
        } else if (i > 0) {
            // A partly filled chunk is added as a trimmed copy, so later writes into the kept
            // array cannot change bytes already handed out.
            this.buffers.add(UnsafeByteOperations.unsafeWrap(Arrays.copyOf(current, i)));
        }
        this.flushedSize += this.count;
        // Resetting count stops the same bytes being added twice by a later toByteString call.
        this.count = 0;
        // Concatenates every chunk in order, so each call returns all bytes written since
        // construction.
        ByteString fromByteArray = ByteString.copyFrom(this.buffers);
        return fromByteArray;
    }
}
