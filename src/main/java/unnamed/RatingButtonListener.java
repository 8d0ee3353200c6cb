package unnamed;

/**
 * What the rating dialog's buttons do besides closing it: 0 (later) nothing more, 1 (never) no
 * further shows.
 */
public final class RatingButtonListener {
    public final int kind;

    public RatingButtonListener(int kind) {
        this.kind = kind;
    }

    public final void onClick(RatingDialog dialog) {
        if (kind == 1) {
            RatingDialog.disableFutureShows(dialog);
        }
    }
}
