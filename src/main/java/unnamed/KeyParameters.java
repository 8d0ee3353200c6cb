package unnamed;

/**
 * Base of the parameters of a key type: says whether keys made with them carry an id.
 */
public abstract class KeyParameters {
    public abstract boolean hasIdRequirement();
}
