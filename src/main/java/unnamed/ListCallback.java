package unnamed;

import java.util.List;

/** Gets a loaded list, or is told to reset its view when loading failed. */
public interface ListCallback {
    void onListLoaded(List items);

    void resetView();
}
