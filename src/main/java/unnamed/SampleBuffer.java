package unnamed;

/**
 * The output buffer of a SampleWindow.
 */
public final class SampleBuffer {
}
