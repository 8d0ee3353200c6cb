package unnamed;

import java.util.List;

/** A screen that lists plays: a loading state, an error, the plays and an empty-list notice. */
public interface PlaysView {
    void setLoading(boolean loading);

    void showError();

    void showPlays(List plays);

    void setEmptyVisible(boolean visible);
}
