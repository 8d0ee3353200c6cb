/*
 * Owns one 1024-byte BufferStorage starting at offset 0, plus two StreamView instances (indices 0
 * and 1) built around this holder. select returns the secondary view when StringFormatter.b(i, 2)
 * is true and the primary view otherwise.
 */
package unnamed;

public final class DualStreamHolder {
    public final BufferStorage buffer;
    public final StreamView primary;
    public final StreamView secondary;

    public DualStreamHolder() {
        BufferStorage bufferStorage = new BufferStorage();
        bufferStorage.offset = 0;
        bufferStorage.buffer = new byte[1024];
        this.buffer = bufferStorage;
        this.primary = new StreamView(this, 0);
        this.secondary = new StreamView(this, 1);
    }

    public final BitmapUtils select(int i) {
        return StringFormatter.b(i, 2) ? this.secondary : this.primary;
    }
}
