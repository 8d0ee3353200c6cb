package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable {
    public static final byte[] hexDecodeTable;

    // Maps '0'-'9', 'A'-'Z' and 'a'-'z' to the values 0-35; every other ASCII code maps to -1.
    static {
        int i;
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        int digit;
        for (digit = 0; digit < 10; ++digit) {
            table[digit + 48] = ((byte) digit);
        }
        for (i = 0; i < 26; ++i) {
            byte value = (byte) (i + 10);
            table[i + 65] = value;
            table[i + 97] = value;
        }
        hexDecodeTable = table;
    }
}
