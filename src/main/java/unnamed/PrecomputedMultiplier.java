/*
 * Precomputes field values from a key's point in 10-limb long arrays: the sum and difference of
 * yPlusX and yMinusX, a copy of xy2d, and zValue multiplied by EcConstants.ONE. multiply then
 * multiplies its input by the xy2d copy.
 */
package unnamed;

public final class PrecomputedMultiplier extends MultiplierBase {
    public final long[] precomputed;

    public PrecomputedMultiplier(EcKeyFactory key) {
        this(key, new long[10], new long[10], new long[10], new long[10]);
    }

    // The sum, difference and product arrays are handed to the base class before they are filled.
    private PrecomputedMultiplier(EcKeyFactory key, long[] sum, long[] difference, long[] copy, long[] product) {
        super(sum, difference, product);
        this.precomputed = copy;
        PointData point = (PointData) key.point;
        FieldOps.add(sum, (long[]) point.yPlusX, (long[]) point.yMinusX);
        FieldOps.subtract(difference, (long[]) point.yPlusX, (long[]) point.yMinusX);
        // Copied, so later writes to the point's xy2d do not change what multiply uses.
        System.arraycopy((long[]) point.xy2d, 0, this.precomputed, 0, 10);
        FieldOps.multiply(product, (long[]) key.zValue, EcConstants.ONE);
    }

    @Override
    public final void multiply(long[] jArr, long[] jArr2) {
        FieldOps.multiply(jArr, jArr2, this.precomputed);
    }
}
