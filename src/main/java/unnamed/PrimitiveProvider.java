package unnamed;

/** The provider an EntryPair holds for its class key. */
public interface PrimitiveProvider {}
