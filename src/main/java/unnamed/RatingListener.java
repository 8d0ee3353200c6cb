package unnamed;

/**
 * Told about the stars given in the rating dialog, and whether they reach its threshold.
 */
public interface RatingListener {
    void onRating(RatingDialog dialog, float rating, boolean passed);
}
