package unnamed;

/** A value that names its kind by a four-character type id (TypedPayloadWrapper). */
public interface TypedValue2 {
    int typeId();
}
