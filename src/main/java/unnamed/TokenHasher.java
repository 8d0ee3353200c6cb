/*
 * Hashes a space-separated token list: each token is parsed to an int, the ints are packed into
 * bytes by a rule chosen by token count, and the digest of those bytes is cut to at most four
 * bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class TokenHasher extends HashBase {

    public MessageDigest digest;

    public final byte[] computeHash(String str) {
        String[] split = str.split(" ");
        int length = split.length;
        // Upper bound for the returned hash length.
        int outLength = 4;
        byte[] bytes;
        // A single token keeps all 4 bytes of its value, least significant first.
        if (length == 1) {
            int y = TokenParser.parse(split[0]);
            ByteBuffer allocate = ByteBuffer.allocate(4);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            allocate.putInt(y);
            bytes = allocate.array();
        } else if (length < 5) {
            bytes = new byte[length + length];
            for (int i = 0; i < split.length; i++) {
                int y2 = TokenParser.parse(split[i]);
                // With 2 to 4 tokens, the high half is XORed into the low half and stored low byte
                // first, e.g. 0x00010002 gives 03 00. A string of only spaces splits into no
                // tokens and lands here with an empty array.
                int folded = y2 >> 16 ^ (char) y2;
                byte b2 = (byte) (folded >> 8);
                byte b = (new byte[]{(byte) folded, b2})[0];
                int offset = i + i;
                bytes[offset] = b;
                bytes[offset + 1] = b2;
            }
        } else {
            bytes = new byte[length];
            for (int i = 0; i < split.length; i++) {
                int y3 = TokenParser.parse(split[i]);
                // With 5 or more tokens, each becomes one byte holding the XOR of its four bytes,
                // e.g. 0x01020304 gives 1^2^3^4 = 4.
                bytes[i] = (byte) (y3 >> 24 ^ (y3 & 0xff ^ y3 >> 8 & 0xff ^ y3 >> 16 & 0xff));
            }
        }
        this.digest = createDigest();
        byte[] empty;
        synchronized (lock) {
            MessageDigest digest = this.digest;
            if (digest != null) {
                digest.reset();
                digest.update(bytes);
                byte[] hash = digest.digest();
                int hashLength = hash.length;
                if (hashLength <= 4) {
                    outLength = hashLength;
                }
                byte[] truncated = new byte[outLength];
                System.arraycopy(hash, 0, truncated, 0, outLength);
                return truncated;
            }
            empty = new byte[0];
        }
        return empty;
    }

    public TokenHasher(int i) {
        super(i);
    }
}
