/*
 * Integer-valued key with value equality, used where an int must act as an object key.
 */
package unnamed;

public final class IntKey extends IteratorUtils {
    public final int value;

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another IntKey with the same value; hashCode returns that value, so equal
        // keys always hash alike.
        if (!(obj instanceof IntKey) || this.value != ((IntKey) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        Integer value = this.value;
        Object[] values = new Object[]{value};
        // The field-name list is empty, so the loop runs zero times and toString always gives
        // "IntKey[]"; for example, IntKey(7) prints "IntKey[]".
        String[] strArrSplit = ("".length() == 0 ? new String[0] : "".split(";"));
        Class<IntKey> cls = IntKey.class;
        StringBuilder sb = new StringBuilder();
        sb.append(cls.getSimpleName()).append("[");
        for (int i = 0; i < strArrSplit.length; i++) {
            sb.append(strArrSplit[i]);
            sb.append("=");
            sb.append(values[i]);
            if (i != strArrSplit.length - 1) {
                sb.append(", ");
            }
        }
        return sb.append("]").toString();
    }

    public IntKey(int i) {
        this.value = i;
    }
}
