package unnamed;

/**
 * A screen's presenter: the view it drives while one is attached, the repository it loads from,
 * and what its screen handed it (content, data: the dialog or the loaded list; callback(s): the
 * screen that wants the results).
 */
public final class AddPositionPresenter {
    public Object view;
    public Object repository;
    public Object content;
    public Object data;
    public Object callback;
    public Object callbacks;

    public final boolean isViewAttached() {
        return this.view != null;
    }

    /** Whether a dialog is attached to take the presenter's results. */
    public static boolean hasDialog(AddPositionPresenter presenter) {
        return presenter.content != null;
    }

    /** Whether the view the results go to is still attached. */
    public static boolean isAttached(AddPositionPresenter presenter) {
        return presenter.data != null;
    }
}
