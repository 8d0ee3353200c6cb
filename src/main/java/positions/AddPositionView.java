package positions;

import com.ralsarex.coachboard.data.models.Position;

/** The add / edit position screen, as its presenter sees it. */
public interface AddPositionView {
    void onPositionLoaded(Position position);

    void onPositionLoadError();

    void onPositionAdded();

    void onPositionEdited();

    void onPositionAddError();

    void onPositionEditError();
}
