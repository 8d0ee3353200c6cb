package unnamed;

/** The markup an ad is rendered from. */
public interface AdMarkup {
}
