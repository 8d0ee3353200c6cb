/*
 * getTypeId returns one fixed value; the stored name has no effect on it.
 */
package unnamed;

public final class TypeIdProvider
implements TypeIdSource {
    public final String name;

    public TypeIdProvider(String name) {
        this.name = name;
    }

    @Override
    public final int getTypeId() {
        return 1852994675;
    }
}
