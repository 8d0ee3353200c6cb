package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * A message held in a field of another message, written through its schema. Its serialized size
 * is found by writing it once to a stream that only counts bytes, and is kept after that.
 */
public class RawFieldInfo {
    public int memoizedSerializedSize = -1;

    public int getSerializedSize(lj4 schema) {
        if (memoizedSerializedSize < 0) {
            int[] count = new int[1];
            OutputStream counter = new OutputStream() {
                @Override
                public void write(int b) {
                    count[0]++;
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    count[0] += len;
                }
            };
            try {
                schema.c(this, new DataHolder(new CodedWriter(counter)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            memoizedSerializedSize = count[0];
        }
        return memoizedSerializedSize;
    }
}
