package unnamed;

/**
 * Marks the NamedThreadFactory constructor that names threads for the billing library.
 */
public final class FactoryArg {
}
