package unnamed;

/**
 * Base of the wrappers; it adds no members.
 */
public abstract class WrapperBase {
}
