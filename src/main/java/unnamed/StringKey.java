package unnamed;

import java.util.Objects;

/** A string used as a key (Cache.EMPTY_KEY, StringKeyIterator): equal when the strings are equal. */
public final class StringKey {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringKey && Objects.equals(this.value, ((StringKey) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value;
    }
}
