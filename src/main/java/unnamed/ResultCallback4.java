/*
 * Callback that receives a playback state together with its data source.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(PlaybackState state, DataSource source);
}
