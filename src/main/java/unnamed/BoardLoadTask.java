package unnamed;

import android.graphics.PointF;

import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.LinePoint;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a board read from the database into the board state (field settings, both teams and, for
 * an animated play, its frames rebuilt frame by frame) and hands it on to callback to be drawn.
 * forceReload tells that the players were read again from the database.
 */
public final class BoardLoadTask implements BoardLoadCallback {
    public final AnimationFrameState boardState;
    public final boolean forceReload;
    public final LoadBoardCallback callback;
    public final int kind;

    public BoardLoadTask(AnimationFrameState boardState, boolean forceReload, LoadBoardCallback callback, int kind) {
        this.boardState = boardState;
        this.forceReload = forceReload;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onLoaded(BoardData data) {
        AnimationFrameState state = boardState;
        state.sport = data.sport;
        state.mode = data.mode;
        state.boardColor = data.color;
        state.firstTeam = data.firstTeam;
        state.secondTeam = data.secondTeam;
        // Lines and shapes read from the database keep their points in their rows; they are copied
        // into the in-memory lists that the board draws and a later save writes.
        for (Object item : data.lines) {
            Line line = (Line) item;
            if (line.getLinePoints().isEmpty() && line.getPoints() != null) {
                for (LinePoint point : line.getPoints()) {
                    line.getLinePoints().add(new PointF(point.getX(), point.getY()));
                }
            }
        }
        for (Object item : data.shapes) {
            ((Shape) item).reloadVertexList();
        }
        state.frames.clear();
        state.currentFrameIndex = -1;
        // Only a play of two frames or more keeps its frame rows (BoardSaveTask writes none for one).
        if (data.frameCount > 1) {
            for (int frame = 0; frame < data.frameCount; frame++) {
                ArrayList<VideoFramePlayer> players = new ArrayList<>();
                for (Object item : data.framePlayers) {
                    if (((VideoFramePlayer) item).getFrame() == frame) {
                        players.add((VideoFramePlayer) item);
                    }
                }
                ArrayList<VideoFrameSnapshotPlayer> snapshotPlayers = new ArrayList<>();
                for (Object item : data.frameSnapshotPlayers) {
                    if (((VideoFrameSnapshotPlayer) item).getFrame() == frame) {
                        snapshotPlayers.add((VideoFrameSnapshotPlayer) item);
                    }
                }
                ArrayList<VideoFrameObject> objects = new ArrayList<>();
                for (Object item : data.frameObjects) {
                    if (((VideoFrameObject) item).getFrame() == frame) {
                        objects.add((VideoFrameObject) item);
                    }
                }
                List<Line> lines = new ArrayList<>();
                for (Object item : data.lines) {
                    if (((Line) item).getFrame() == frame) {
                        lines.add((Line) item);
                    }
                }
                List<Shape> shapes = new ArrayList<>();
                for (Object item : data.shapes) {
                    if (((Shape) item).getFrame() == frame) {
                        shapes.add((Shape) item);
                    }
                }
                state.addFrame(players, snapshotPlayers, objects, lines, shapes);
            }
        }
        callback.onBoardLoaded(data);
    }

    @Override
    public final void onFailed(LoadException e) {
        callback.onBoardFailed(e);
    }
}
