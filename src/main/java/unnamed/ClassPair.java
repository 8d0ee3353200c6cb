/*
 * Value key pairing two Class objects, equal only when both classes match in the same order.
 */
package unnamed;

import java.util.Objects;

public final class ClassPair {
    public final Class first;
    public final Class second;

    public ClassPair(Class first, Class second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassPair) {
            ClassPair clsPair = (ClassPair) other;
            return clsPair.first.equals(first) && clsPair.second.equals(second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the same two fields keeps hashCode consistent with equals.
        return Objects.hash(first, second);
    }


    @Override
    public final String toString() {
        String firstName = first.getSimpleName();
        String secondName = second.getSimpleName();

        // 22 is the length of the separator text; Integer and int give capacity 7+22+3 = 32 and
        // the string "Integer with primitive type: int".
        int capacity = firstName.length() + 22 + secondName.length();
        StringBuilder sb = new StringBuilder(capacity);

        return sb.append(firstName).append(" with primitive type: ").append(secondName).toString();
    }
}
