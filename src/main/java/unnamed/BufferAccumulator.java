/*
 * Packs several PacketBuffer inputs into this one buffer, copying their bytes in order and
 * counting them; clear resets the count so the next append starts a new batch.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferAccumulator extends PacketBuffer {
    public int capacity;
    public int count;
    public long timestampUs;

    public BufferAccumulator(int mode) {
        super(mode);
    }

    @Override
    public final void clear() {
        super.clear();
        this.count = 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasItems() {
        return this.count > 0;
    }


    /**
     * The first append is always taken once the flag checks pass; later ones fail when count has
     * already reached capacity or the bytes would pass 3072000, e.g. 3,000,000 held plus 100,000
     * remaining is refused.
     */
    public final boolean append(PacketBuffer input) {
        BoardUtils.checkArgument(!input.hasFlag(1073741824));
        BoardUtils.checkArgument(!input.hasFlag(268435456));
        BoardUtils.checkArgument(!input.hasFlag(4));
        if (hasItems()) {
            if (this.count >= this.capacity) {
                return false;
            }
            ByteBuffer buffer = input.buffer;
            if (buffer != null) {
                ByteBuffer buffer2 = this.buffer;
                if (buffer2 != null) {
                    int byteCount = buffer2.position() + buffer.remaining();
                    if (byteCount > 3072000) {
                        return false;
                    }
                }
            }
        }
        int i = this.count;
        this.count = i + 1;
        // Only the first item sets timestamp and flags; timestampUs below tracks the latest
        // accepted one.
        if (i == 0) {
            this.timestamp = input.timestamp;
            if (input.hasFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer buffer3 = input.buffer;
        if (buffer3 != null) {
            reserve(buffer3.remaining());
            this.buffer.put(buffer3);
        }
        this.timestampUs = input.timestamp;
        return true;
    }
}
