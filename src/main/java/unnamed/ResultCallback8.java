/*
 * Callback interface that delivers one ConfigSource through onResult.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(ConfigSource configSource);
}
