package unnamed;

/** The value half of a KeyValuePair. */
public interface PairedValue {}
