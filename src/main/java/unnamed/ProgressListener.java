/*
 * Receives progress as frames and time, state codes, and a final frame count.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int frames, float time);
    void onState(int msgLoadStarted);
    void onEnd(int frames);
}
