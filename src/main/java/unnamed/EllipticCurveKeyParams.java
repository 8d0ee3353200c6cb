/*
 * A protobuf-lite message holding an elliptic-curve key's curve, point format and key bytes, with
 * the enum fields stored as raw numbers. Static setters write fields directly and reject the
 * UNRECOGNIZED enum value. Getters map stored numbers back to enums and report unknown numbers as
 * UNRECOGNIZED. A shared default instance is registered at class load and serves the protobuf
 * runtime through dynamicMethod for builders, parsers and new instances.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.Objects;

public final class EllipticCurveKeyParams extends GeneratedMessageLite {
    private int curve;
    private ByteString key = ByteString.EMPTY;
    private int pointFormat;
    private static final EllipticCurveKeyParams DEFAULT_INSTANCE = new EllipticCurveKeyParams();

    static {
        GeneratedMessageLite.registerDefaultInstance(EllipticCurveKeyParams.class, DEFAULT_INSTANCE);
    }

    public static void setPointFormat(EllipticCurveKeyParams instance, PointFormat value) {
        // UNRECOGNIZED carries no number to store, so it is rejected instead of being written.
        if (value == PointFormat.UNRECOGNIZED) {
            Internal.throwCannotGetNumberOfUnrecognized();
            throw null;
        }
        instance.pointFormat = value.number;
    }

    public static void setKey(EllipticCurveKeyParams instance, ByteString value) {
        Objects.requireNonNull(value);
        instance.key = value;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EllipticCurveKeyParams getDefaultInstance() {
        EllipticCurveKeyParams DEFAULT_INSTANCE2 = DEFAULT_INSTANCE;
        return DEFAULT_INSTANCE2;
    }

    public static void setCurve(EllipticCurveKeyParams instance, CurveType value) {
        if (value == CurveType.UNRECOGNIZED) {
            Internal.throwCannotGetNumberOfUnrecognized();
            throw null;
        }
        instance.curve = value.number;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 answers the initialization query with 1 (always initialized). 2 builds the
        // field-layout info, 3 a fresh message, 4 a builder, 5 the default instance and 6 a
        // parser. Every other ordinal, including 1, returns null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(EllipticCurveKeyParams.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EllipticCurveKeyParams();
            case 4:
                return new MessageBuilder(EllipticCurveKeyParams.DEFAULT_INSTANCE);
            case 5:
                return EllipticCurveKeyParams.DEFAULT_INSTANCE;
            case 6:
                return new DefaultInstanceBasedParser(EllipticCurveKeyParams.DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final CurveType getCurve() {
        int curve = this.curve;
        // Stored numbers 0, 2, 3, 4 and 5 map to UNKNOWN_CURVE, NIST_P256, NIST_P384, NIST_P521
        // and CURVE25519; any other number, including 1, ends up as UNRECOGNIZED.
        CurveType type = curve != 0 ? curve != 2 ? curve != 3 ? curve != 4 ? curve != 5 ? null : CurveType.CURVE25519 : CurveType.NIST_P521 : CurveType.NIST_P384 : CurveType.NIST_P256 : CurveType.UNKNOWN_CURVE;
        return type == null ? CurveType.UNRECOGNIZED : type;
    }

    public final PointFormat getPointFormat() {
        // A null from forNumber is reported as UNRECOGNIZED rather than returned.
        PointFormat forNumber = PointFormat.forNumber(this.pointFormat);
        return forNumber == null ? PointFormat.UNRECOGNIZED : forNumber;
    }

    public final ByteString getKey() {
        return this.key;
    }
}
