package unnamed;

/** Base class of BaseFlags. */
public abstract class AbstractBase {}
