package unnamed;

import java.util.ArrayList;

/**
 * Replaces the shapes drawn on the board with those of the frame being played.
 */
public final class FrameItemsAction implements Runnable {
    public BoardAnimationController playController;
    public ArrayList items;

    @Override
    public final void run() {
        if (playController.activity == null) {
            return;
        }
        playController.boardState.shapes.clear();
        playController.activity.clearShapes();
        if (items != null) {
            playController.boardState.shapes.addAll(items);
            playController.addShapes(items);
        }
    }
}
