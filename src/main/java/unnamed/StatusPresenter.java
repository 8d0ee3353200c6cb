package unnamed;

/** A screen that shows a loading state and a message (the share-board screen's presenter view). */
public interface StatusPresenter {
    void setLoading(boolean loading);

    void showMessage(String message);
}
