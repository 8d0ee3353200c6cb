package unnamed;

/**
 * Gives the numeric id of a type.
 */
public interface TypeIdSource {
    int getTypeId();
}
