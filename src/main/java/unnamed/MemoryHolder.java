/*
 * Exposes a single static constant, DEFAULT_INDEX, whose value is always zero.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Class<Memory> cls = Memory.class;
    }
}
