package unnamed;

/**
 * The suspending load that SuspendContinuation re-enters: a fresh call loads through the loader;
 * a resumed call (sign bit of the label set) hands back the result it was resumed with.
 */
public final class SuspendHelper {
    private SuspendHelper() {
    }

    public static Object run(DataLoader loader, CancelableCallback callback, SuspendContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) != 0) {
            continuation.label -= Integer.MIN_VALUE;
            kotlin.ResultKt.throwOnFailure(continuation.result);
            return continuation.result;
        }
        return loader.load(callback, continuation);
    }
}
