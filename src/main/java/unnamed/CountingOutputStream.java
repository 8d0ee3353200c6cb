/*
 * Discards every written byte and only adds how many were offered to the public count field.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
  public long count;

  @Override
  public void write(int b) {
    count++;
  }

  @Override
  public void write(byte[] b) {
    count += b.length;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    // The (off + len) < 0 test catches int overflow: off 10 with len Integer.MAX_VALUE wraps
    // negative and is rejected.
    if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) {
      throw new IndexOutOfBoundsException();
    }
    count += len;
  }
}
