package unnamed;

import java.util.Arrays;

/** Kotlin's null-check helpers as Java code calls them. */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    /**
     * Drops the stack frames up to and including the last one of classNameToDrop, so the trace
     * starts where the caller's code failed.
     */
    public static Throwable sanitizeStackTrace(Throwable throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return throwable;
    }
}
