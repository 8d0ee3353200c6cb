package unnamed;

/** The item an IndexedSlot holds at its index. */
public interface SlotItem {}
