/*
 * Holds a String key and a PairedValue in final fields.
 */
package unnamed;

public final class KeyValuePair {
    public final String key;
    public final PairedValue value;

    public KeyValuePair(String key, PairedValue value) {
        this.key = key;
        this.value = value;
    }
}
