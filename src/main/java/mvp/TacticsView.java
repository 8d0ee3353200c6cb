package mvp;

import java.util.List;

/** The formations list of the older playbook, as its presenter sees it. */
public interface TacticsView {
    void showProgress(boolean isDisplaying);

    void showTactics(List items);

    void showMessage(String message);
}
