/*
 * Holds one PlaybackEvent, created once when the class loads.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final PlaybackEvent CONVERTER = new PlaybackEvent(14);
}
