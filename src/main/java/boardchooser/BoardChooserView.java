package boardchooser;

import java.util.List;

/** The dialog that picks existing plays for a folder, as its presenter sees it. */
public interface BoardChooserView {
    void showProgress(boolean visible);

    void showEmptyView(boolean visible);

    void showBoards(List boardList);
}
