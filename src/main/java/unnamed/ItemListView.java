package unnamed;

import java.util.List;

/**
 * A screen that shows a loaded list of items, or that loading failed.
 */
public interface ItemListView {
    void showItems(List items);

    void showLoadError();
}
