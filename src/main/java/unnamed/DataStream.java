package unnamed;

/** The data a DataLoader holds once loaded. */
public interface DataStream {}
