/*
 * Adds the operand in field a to an existing value, choosing the result's number type from both
 * sides' types. Method a replaces any value failing vt3.H with a long 0, and c adds to that base:
 * if either side passes vt3.A the sum comes back as text through vt3.u, pairs of vt3.C and vt3.D
 * values give a sum clamped to the long or int range, and other mixes give a double.
 */
package unnamed;

public final class ValueAddOperation extends za2 {

    public ValueAddOperation(ot3 left) {
        super(left);
    }

    @Override
    public final ot3 a(ot3 value) {
        if (vt3.H(value)) {
            return value;
        }

        nt3 builder = ot3.b0();
        builder.j(0L);
        return (ot3) builder.b();
    }

    @Override
    public final ot3 c(ot3 vValue, aj3 v5Firestore) {
        ot3 base = a(vValue);
        boolean decimal = vt3.A(base) || vt3.A(this.a);
        // Stays Long.MAX_VALUE when an addition overflows with a negative wrapped sum, which is
        // how positive overflow shows.
        long saturated = Long.MAX_VALUE;
        if (decimal) {
            double sum = vt3.v(base) + vt3.v(this.a);
            if (Double.isNaN(sum)) {
                return vt3.u("NaN");
            } else if (sum == Double.POSITIVE_INFINITY) {
                return vt3.u("Infinity");
            } else if (sum == Double.NEGATIVE_INFINITY) {
                return vt3.u("-Infinity");
            }

            // Negative zero is compared bit for bit because -0.0 == 0.0 is true; without this
            // check it would print as "0".
            if (Double.doubleToRawLongBits(sum) == Double.doubleToRawLongBits(-0.0d)) {
                return vt3.u("-0");
            }

            // Whole sums print without a fraction, so 1.5 + 2.5 gives "4", while 0.1 + 0.2 keeps
            // Double.toString's "0.30000000000000004".
            long truncated = (long) sum;
            if (((double) truncated) == sum) {
                return vt3.u(String.valueOf(truncated));
            } else {
                return vt3.u(Double.toString(sum));
            }
        } else if (vt3.C(base)) {
            int baseInt = (int) base.P().y("__int__").O();
            if (vt3.B(this.a)) {
                double doubleSum = ((double) baseInt) + this.a.K();
                nt3 builder = ot3.b0();
                builder.i(doubleSum);
                return (ot3) builder.b();
            } else if (vt3.D(this.a)) {
                long widened = (long) baseInt;
                long operandLong = this.a.O();
                long longSum = widened + operandLong;
                // Overflow happened exactly when the sum's sign differs from both addends' signs;
                // a non-negative wrapped sum means negative overflow, clamped to Long.MIN_VALUE.
                if (((widened ^ longSum) & (operandLong ^ longSum)) >= 0) {
                    saturated = longSum;
                } else if (longSum >= 0) {
                    saturated = Long.MIN_VALUE;
                }
                nt3 builder = ot3.b0();
                builder.j(saturated);
                return (ot3) builder.b();
            } else if (vt3.C(this.a)) {
                int operandInt = (int) this.a.P().y("__int__").O();
                int intSum = baseInt + operandInt;
                // Same sign test in int width: 2147483647 + 1 wraps to a negative value, so it
                // clamps to Integer.MAX_VALUE.
                if (((operandInt ^ intSum) & (baseInt ^ intSum)) < 0) {
                    intSum = intSum >= 0 ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                }
                return vt3.w(intSum);
            } else {
                nq5.p("Unexpected operand type: " + this.a);
                throw null;
            }
        } else if (vt3.D(base) && (vt3.D(this.a) || vt3.C(this.a))) {
            long baseLong = base.O();

            long operandLong;
            if (vt3.D(this.a)) {
                operandLong = this.a.O();
            } else if (vt3.C(this.a)) {
                ot3 objectValue = this.a;
                operandLong = ((ot3) objectValue.P().w().get("__int__")).O();
            } else {
                long converted;
                if (vt3.B(this.a)) {
                    converted = (long) this.a.K();
                } else if (vt3.A(this.a)) {
                    ot3 objectValue2 = this.a;
                    converted = (long) Double.parseDouble(((ot3) objectValue2.P().w().get("__decimal128__")).R());
                } else {
                    tz0.n(this.a, "getLong was called with a non-numeric argument: ");
                    return null;
                }

                operandLong = converted;
            }

            long longSum = baseLong + operandLong;
            // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, whose sign differs from both addends, so
            // the result stays saturated at Long.MAX_VALUE.
            if (((baseLong ^ longSum) & (operandLong ^ longSum)) >= 0) {
                saturated = longSum;
            } else if (longSum >= 0) {
                saturated = Long.MIN_VALUE;
            }

            nt3 builder = ot3.b0();
            builder.j(saturated);
            return (ot3) builder.b();
        } else if (vt3.D(base)) {

            // A vt3.D base with any other operand goes through a double sum, so longs beyond 2^53
            // can lose precision.
            double doubleSum = ((double) base.O()) + vt3.v(this.a);
            nt3 builder = ot3.b0();
            builder.i(doubleSum);
            return (ot3) builder.b();
        } else {
            double doubleSum = base.K() + vt3.v(this.a);
            nt3 builder = ot3.b0();
            builder.i(doubleSum);
            return (ot3) builder.b();
        }
    }
}
