package unnamed;

/** Base of the record types AbstractRecord and BaseScreen. */
public abstract class BaseRecord {}
