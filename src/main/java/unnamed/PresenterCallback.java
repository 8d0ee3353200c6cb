package unnamed;

/**
 * A task callback bound to the presenter whose screen is told the result.
 */
public final class PresenterCallback {
    public final AddPositionPresenter presenter;

    public PresenterCallback(AddPositionPresenter presenter) {
        this.presenter = presenter;
    }
}
