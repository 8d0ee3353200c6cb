/*
 * Immutable value made of a name, an originator and a float gain, which fromRaw decodes from one
 * packed int. equals and hashCode cover all three fields, and gains are compared with
 * Float.compare.
 */
package unnamed;

public final class GainField {

    public final int name;

    public final int originator;

    public final float gain;

    public GainField(float gain, int name, int originator) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    // Top bits hold the name, bits 10-12 the originator, bit 9 the sign and the low 9 bits the gain in tenths.
    public static GainField fromRaw(int i) {
        int i2 = i >> 13;
        // A zero name field means no value, so fromRaw returns null.
        if (i2 == 0) {
            return null;
        }
        // Example: i = 27161 gives name 3, originator 2, bit 9 set and magnitude 25, so gain is
        // -2.5; the sign is applied to the int before dividing, so a zero magnitude yields 0.0 and
        // never -0.0.
        return new GainField(((i & 511) * ((i & 512) != 0 ? -1 : 1)) / 10.0f, i2, (i >> 10) & 7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GainField)) {
            return false;
        }
        GainField gainField = (GainField) obj;
        return this.name == gainField.name && this.originator == gainField.originator && Float.compare(this.gain, gainField.gain) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.gain) + (((this.name * 31) + this.originator) * 31);
    }

    @Override
    public final String toString() {
        int name = this.name;
        int length = String.valueOf(name).length();
        int originator = this.originator;
        int length1 = String.valueOf(originator).length();
        float gain = this.gain;
        int capacity = length + 28 + length1 + 7 + String.valueOf(gain).length();
        StringBuilder sb = new StringBuilder(capacity + 1);
        sb.append("GainField{name=").append(name).append(", originator=").append(originator);
        return sb.append(", gain=").append(gain).append("}").toString();
    }
}
