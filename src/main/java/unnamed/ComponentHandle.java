package unnamed;

/** A handle that ComponentLookup.findComponent returns for a component path. */
public interface ComponentHandle {}
