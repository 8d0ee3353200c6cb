package unnamed;

/** Told how a board load ended: with the board's data, or with the failure. */
public interface BoardLoadCallback {
    void onLoaded(BoardData data);

    void onFailed(LoadException e);
}
