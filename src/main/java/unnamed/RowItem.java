package unnamed;

/** A row that ItemListener.onSelect reports. */
public interface RowItem {}
