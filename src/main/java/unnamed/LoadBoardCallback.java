package unnamed;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a board loaded from the database (boardId) in place of the one on screen: field, players
 * at their saved places, objects, snapshot players, lines and shapes, or the first frame of an
 * animated play. highlightCurrentPage is carried from the load event.
 */
public class LoadBoardCallback {
    public final BoardAnimationController controller;
    public final int boardId;
    public final boolean highlightCurrentPage;

    public LoadBoardCallback(BoardAnimationController controller, int boardId, boolean highlightCurrentPage) {
        this.controller = controller;
        this.boardId = boardId;
        this.highlightCurrentPage = highlightCurrentPage;
    }

    public void onBoardLoaded(BoardData data) {
        BoardAnimationController controller = this.controller;
        if (controller.activity == null) {
            return;
        }
        AnimationFrameState state = controller.boardState;
        // The board on screen goes first, in the model and in the views.
        state.clearLines();
        state.clearShapes();
        state.objects.clear();
        state.snapshotPlayers.clear();
        controller.undoHistory.clear();
        controller.activity.removeBoardObjects();
        controller.activity.removeSnapshotViews();
        controller.activity.clearDrawings();
        controller.activity.hideSubstitutes();

        // restoreBoardState lines the players up on their start markers; those saved elsewhere
        // (unused 0) go back to their saved places after it.
        float[][] saved = savedPlaces(data.firstTeam.players, data.secondTeam.players);
        controller.restoreBoardState(data);
        placePlayers(controller, data.firstTeam.players, saved[0], 0);
        placePlayers(controller, data.secondTeam.players, saved[1], 11);

        controller.restoreBoardObjects(new ArrayList<BoardObject>(data.boardObjects));
        controller.addSnapshotPlayers(new ArrayList<SnapshotPlayer>(data.snapshotPlayers));
        if (state.frames.isEmpty()) {
            List<Line> lines = new ArrayList<>(data.lines);
            state.lines.addAll(lines);
            controller.addLines(lines);
            List<Shape> shapes = new ArrayList<>(data.shapes);
            state.shapes.addAll(shapes);
            controller.addShapes(shapes);
            controller.savedBoardId = 0;
        } else {
            // An animated play opens with the animation controls, as the board's animation mode.
            controller.activity.enterVideoMode();
            controller.setVideoFrame(0);
            controller.activity.updateFrameSeekBar(state.frames.size(), 0);
            controller.savedBoardId = boardId;
        }
        controller.updateUndoButton();
        // A saved board has its details to show behind the info button.
        if (boardId > 0) {
            controller.activity.infoButton.setVisibility(android.view.View.VISIBLE);
        }
    }

    public final void onBoardFailed(LoadException e) {
        if (controller.activity != null) {
            controller.activity.showError(controller.activity.getString(R.string.database_error_message));
        }
    }

    private static float[][] savedPlaces(PlayerOnBoard[] first, PlayerOnBoard[] second) {
        float[][] places = new float[2][];
        places[0] = places(first);
        places[1] = places(second);
        return places;
    }

    // x and y of each slot, NaN where the player stands on the start marker or the slot is empty.
    private static float[] places(PlayerOnBoard[] players) {
        float[] places = new float[players.length * 2];
        for (int i = 0; i < players.length; i++) {
            PlayerOnBoard player = players[i];
            boolean placed = player != null && player.getUnused() == 0;
            places[i * 2] = placed ? player.getX() : Float.NaN;
            places[i * 2 + 1] = placed ? player.getY() : Float.NaN;
        }
        return places;
    }

    private static void placePlayers(BoardAnimationController controller, PlayerOnBoard[] players, float[] places, int firstView) {
        for (int i = 0; i < players.length && i < 11; i++) {
            PlayerOnBoard player = players[i];
            if (player == null || Float.isNaN(places[i * 2])) {
                continue;
            }
            PlayerView view = controller.activity.getPlayerView(firstView + i);
            if (view != null) {
                view.setX(places[i * 2]);
                view.setY(places[i * 2 + 1]);
            }
            player.setPosition(places[i * 2], places[i * 2 + 1]);
        }
    }
}
