package unnamed;

/**
 * Ads SDK internal (shrunk name): the helper TaggedWrapper kind 22 looks components up from;
 * o() gives the object a found component's handle wraps.
 */
public interface id3 {
    Object o();
}
