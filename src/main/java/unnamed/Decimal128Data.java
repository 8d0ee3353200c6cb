package unnamed;

/**
 * A decimal128 number of a stored document, kept as its string form.
 */
public final class Decimal128Data {
    public final String value;

    public Decimal128Data(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Decimal128Data)) {
            return false;
        }
        Decimal128Data that = (Decimal128Data) other;
        return java.util.Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(java.util.Objects.hashCode(value));
    }
}
