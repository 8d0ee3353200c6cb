package unnamed;

/**
 * The common type of the shared static-helper holders (CommonUtils, SharedUtils).
 */
public interface SharedContract {
}
