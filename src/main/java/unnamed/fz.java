package unnamed;

/**
 * Three floats a, b and c, interpolated together by Vector3Evaluator.
 */
public final class fz {
    public float a;
    public float b;
    public float c;
}
