package mvp;

import java.util.List;

/** The more-apps list of the older settings, as its presenter sees it. */
public interface MoreAppsView {
    void showItems(List items);

    void showMessage(String message);
}
