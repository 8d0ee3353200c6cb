/*
 * Keyset byte and key helpers. `hasRawPrefix` stops at the first enabled RAW key and returns false
 * for an empty keyset. `startsWith(prefix, data)` tests whether `data` begins with `prefix`: [1,2]
 * against [1,2,3] is true, and an empty prefix always matches.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class KeysetUtils
{
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        Charset.forName("UTF-8");
    }
    
    public static boolean hasRawPrefix(final KeysetData keyset) {
        for (int i = 0; i < keyset.keys.size(); ++i) {
            final KeyEntry entry = keyset.getKey(i);
            if (entry.enabled && entry.prefixType == OutputPrefix.RAW) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean startsWith(final byte[] array, final byte[] array2) {
        // Data shorter than the prefix can never match, which also keeps the loop below in bounds.
        if (array2.length >= array.length) {
            for (int i = 0; i < array.length; ++i) {
                if (array2[i] != array[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
