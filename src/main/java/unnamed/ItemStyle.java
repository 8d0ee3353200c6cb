package unnamed;

/** The style an ItemConfig gives its item. */
public interface ItemStyle {}
