package unnamed;

/** An item that ItemSelectionListener.onItemSelected reports. */
public interface SelectionItem {}
