package unnamed;

/**
 * Declares no members, so concrete subclasses implement all of Holder themselves.
 */
public abstract class AbstractHolder implements Holder {
}
