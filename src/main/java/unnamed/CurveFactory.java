package unnamed;

/** Helpers of the generated toString of the value classes. */
public final class CurveFactory {
    private CurveFactory() {
    }

    /** Appends the simple name of clazz, then opening (for example "BoardSelection["). */
    public static void appendClassName(Class clazz, StringBuilder builder, String opening) {
        builder.append(clazz.getSimpleName());
        builder.append(opening);
    }
}
