package unnamed;

/**
 * Ads SDK internal (shrunk name): a native ad view holder; b is its remote delegate, null when
 * there is none.
 */
public class i82 {
    public id5 b;
}
