/*
 * Function whose behaviour is fixed by type. Type 0 returns a string cached in the static bl4.b,
 * computing it from the context on first use. Type 1 returns an empty string. Type 2 turns an m68
 * flag set into a dc8 message. Any other type turns a zzom error with code 29514 into a y78
 * stamped with the current time and rethrows every other code.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzom;

public final class FlagConverter implements e81 {
    public static final FlagConverter PACKAGE_NAME_CONVERTER = new FlagConverter(0);
    public static final FlagConverter EMPTY_STRING_CONVERTER = new FlagConverter(1);
    public static final FlagConverter FLAGS_CONVERTER = new FlagConverter(2);
    public static final FlagConverter ERROR_CONVERTER = new FlagConverter(3);

    public FlagConverter(int type) {
        this.type = type;
    }

    public final int type;

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Context context = (Context) obj;
                // Double-checked: a lock-free read first, then a second read under the bl4.class
                // lock, so a thread that waited does not recompute a value another thread stored
                // meanwhile.
                String value = bl4.b;
                if (value == null) {
                    synchronized (bl4.class) {
                        value = bl4.b;
                        if (value == null) {
                            value = b58.c(context, "com.google.android.gms.measurement");
                            bl4.b = value;
                        }
                    }
                }
                return value;
            case 1:
                Context appContext = (Context) obj;
                wy5 flagSource = ka8.i;
                // The input is not used; the result is the empty string for any argument,
                // including null.
                return "";
            case 2:
                m68 flags = (m68) obj;
                vg4 builder = dc8.B();
                dc8 result;
                // A null flag set yields the builder's output with nothing set.
                if (flags == null) {
                    result = (dc8) builder.d();
                } else {
                    for (q68 flag : (Iterable<q68>) flags.y()) {
                        vg4 flagBuilder = hc8.A();
                        String name = flag.u();
                        flagBuilder.b();
                        ((hc8) flagBuilder.b).B(name);
                        int valueType = flag.I();
                        // Value type 0 is rejected: throw null raises NullPointerException and
                        // ends the whole conversion.
                        if (valueType == 0) {
                            throw null;
                        }
                        // Types 1 to 5 select long, boolean, double, string and bytes; e.g. type 3
                        // lands in case 2 and copies the double.
                        switch (valueType - 1) {
                            case 0:
                                long longValue = flag.v();
                                flagBuilder.b();
                                ((hc8) flagBuilder.b).C(longValue);
                                break;
                            case 1:
                                boolean booleanValue = flag.w();
                                flagBuilder.b();
                                ((hc8) flagBuilder.b).D(booleanValue);
                                break;
                            case 2:
                                double doubleValue = flag.x();
                                flagBuilder.b();
                                ((hc8) flagBuilder.b).E(doubleValue);
                                break;
                            case 3:
                                String stringValue = flag.y();
                                flagBuilder.b();
                                ((hc8) flagBuilder.b).F(stringValue);
                                break;
                            case 4:
                                uf4 bytesValue = flag.z();
                                flagBuilder.b();
                                ((hc8) flagBuilder.b).G(bytesValue);
                                break;
                            default:
                                // For a type above 5, if fail returns, the method returns null and
                                // discards the flags already converted.
                                ResultFolderHandler.fail("No known flag type");
                                return null;
                        }
                        hc8 converted = (hc8) flagBuilder.d();
                        builder.b();
                        ((dc8) builder.b).H(converted);
                    }
                    String configName = flags.x();
                    builder.b();
                    ((dc8) builder.b).F(configName);
                    String packageName = flags.u();
                    builder.b();
                    ((dc8) builder.b).D(packageName);
                    long version = flags.z();
                    builder.b();
                    ((dc8) builder.b).G(version);
                    // token is copied only when flags.v() is true; otherwise the dc8 keeps that
                    // field's default.
                    if (flags.v()) {
                        uf4 token = flags.w();
                        builder.b();
                        ((dc8) builder.b).E(token);
                    }
                    result = (dc8) builder.d();
                }
                return result;
            default:
                zzom error = (zzom) obj;
                // Only error code 29514 becomes a value; any other zzom is rethrown unchanged.
                if (error.a != 29514) {
                    throw error;
                }
                vg4 outerBuilder = y78.x();
                vg4 innerBuilder = r78.J();
                // The inner r78 gets the wall-clock time at conversion, and the y78 then wraps it.
                long currentTimeMillis = System.currentTimeMillis();
                innerBuilder.b();
                ((r78) innerBuilder.b).L(currentTimeMillis);
                outerBuilder.b();
                ((y78) outerBuilder.b).y((r78) innerBuilder.d());
                return (y78) outerBuilder.d();
        }
    }
}
