package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum verifier ConfigMessage5's message info gives for its level field: the numbers 0 to 6
 * that getLevel maps to a level.
 */
public final class EnumVerifier implements Internal.EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();

    @Override
    public boolean isInRange(int number) {
        return number >= 0 && number <= 6;
    }
}
