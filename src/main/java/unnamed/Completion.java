package unnamed;

/**
 * The one value every key of an interning map maps to.
 */
public enum Completion {
    VALUE
}
