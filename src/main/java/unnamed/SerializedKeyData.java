package unnamed;

/** The serialized form of key parameters that a PrimitiveEncoder reads. */
public interface SerializedKeyData {
}
