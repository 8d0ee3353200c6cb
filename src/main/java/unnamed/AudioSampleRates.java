/*
 * Adds a four-entry table of sample rates and public started, paused and state fields to a
 * PayloadReader.
 */
package unnamed;

public final class AudioSampleRates extends PayloadReader {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean started = false;
    public boolean paused = false;
    public int state;

    public AudioSampleRates(Object output) {
        super(output);
    }
}
