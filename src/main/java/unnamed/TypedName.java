/*
 * Holds a name and its PrimitiveEncoder in final fields; the constructor takes the name first.
 */
package unnamed;

public final class TypedName {
    public final PrimitiveEncoder type;
    public final String name;

    public TypedName(String name, PrimitiveEncoder type) {
        this.type = type;
        this.name = name;
    }
}
