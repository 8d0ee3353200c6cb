package unnamed;

/**
 * The value SuppliedValueProvider gives out.
 */
public final class SuppliedValue {
}
