package unnamed;

/**
 * UTF-8 byte counts of the part of a string from a given index on.
 */
public final class Utf8Lengths {
    private Utf8Lengths() {
    }

    /**
     * The bytes beyond one per char, from start on: 1 more below U+0800, 2 more for the other
     * chars of the basic plane, and 2 more per surrogate pair (4 bytes for its 2 chars).
     */
    public static int encodedLengthFrom(int start, String text) {
        int length = text.length();
        int extra = 0;
        for (int i = start; i < length; i++) {
            char c = text.charAt(i);
            if (c < '\u0800') {
                extra += (127 - c) >>> 31;
            } else {
                extra += 2;
                if (Character.isSurrogate(c)) {
                    if (Character.codePointAt(text, i) == c) {
                        throw new BadSurrogateException(i, length);
                    }
                    i++;
                }
            }
        }
        return extra;
    }
}
