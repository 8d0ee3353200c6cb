/*
 * Logging interface in which withCause and reset return a Logger3, so they can be chained before
 * the final log call.
 */
package unnamed;

public interface Logger3 {
    void log(String str, Object... objArr);

    Logger3 withCause(Throwable th);

    Logger3 reset();
}
