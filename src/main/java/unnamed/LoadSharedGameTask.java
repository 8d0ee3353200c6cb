/*
 * Takes a shared play's data and the board's current size, moves every stored position onto that
 * size and returns the same data object. call() reads the shared width and height; when both are
 * positive and either differs from the board's, each position list of the record goes point by
 * point through Geometry.transformPoint with the record's mode and is written back in place. In
 * both cases the record then takes the board's size, and the settings store adds the starting
 * teams before it is returned. Any exception from these steps goes straight to the caller.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Size;

import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.ShapeVertex;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;

import java.sql.SQLException;

/**
 * Makes a play shared with the user ready for the board: its positions moved from the size it
 * was shared at to the board's size, and the teams chosen in the settings put on it (a shared play
 * carries none). kind tells which caller made it.
 */
public final class LoadSharedGameTask implements TaskExecutable {
    public final int kind;
    public final SharedGameRepository repository;
    public final BoardData record;
    public final Size size;

    public LoadSharedGameTask(int kind, SharedGameRepository repository, BoardData record, Size size) {
        this.kind = kind;
        this.repository = repository;
        this.record = record;
        this.size = size;
    }

    @Override
    public final Object call() throws SQLException {
        // data is the record itself, not a copy, so every setX, setY and set below changes the
        // caller's record.
        BoardData data = record;
        float fromWidth = data.width;
        float fromHeight = data.height;
        float toWidth = size.getWidth();
        float toHeight = size.getHeight();
        // mode goes unchanged to every transformPoint call, so all lists of one play are moved the
        // same way.
        int mode = data.mode;
        // A play shared without its size is taken as laid out at this board's size.
        if (fromWidth > 0.0f && fromHeight > 0.0f && (fromWidth != toWidth || fromHeight != toHeight)) {
            // Example: a play shared at 1080 by 1920 onto a 720 by 1280 board differs in both
            // sizes and every loop runs; one shared at 720 by 1280, or with a width of 0, runs no
            // loop and keeps its positions.
            for (Object item : data.boardObjects) {
                // Each element is cast to the type its list is expected to hold; an element of
                // another type stops the call with a ClassCastException.
                BoardObject object = (BoardObject) item;
                PointF point = Geometry.transformPoint(object.getX(), object.getY(), fromWidth, fromHeight, toWidth, toHeight, mode);
                object.setX(point.x);
                object.setY(point.y);
            }
            for (Object item : data.snapshotPlayers) {
                SnapshotPlayer player = (SnapshotPlayer) item;
                PointF point = Geometry.transformPoint(player.getX(), player.getY(), fromWidth, fromHeight, toWidth, toHeight, mode);
                player.setX(point.x);
                player.setY(point.y);
            }
            for (Object item : data.lines) {
                // A shared line holds its points in memory only (it has no rows yet).
                for (PointF linePoint : ((Line) item).getLinePoints()) {
                    PointF point = Geometry.transformPoint(linePoint.x, linePoint.y, fromWidth, fromHeight, toWidth, toHeight, mode);
                    linePoint.set(point.x, point.y);
                }
            }
            for (Object item : data.shapes) {
                for (ShapeVertex vertex : ((Shape) item).getShapeVertexes()) {
                    PointF point = Geometry.transformPoint(vertex.getX(), vertex.getY(), fromWidth, fromHeight, toWidth, toHeight, mode);
                    vertex.setX(point.x);
                    vertex.setY(point.y);
                }
            }
            // The three frame lists go through the same transform as the board lists above, so
            // frame and board positions end up on one scale.
            for (Object item : data.frameObjects) {
                VideoFrameObject object = (VideoFrameObject) item;
                PointF point = Geometry.transformPoint(object.getX(), object.getY(), fromWidth, fromHeight, toWidth, toHeight, mode);
                object.setX(point.x);
                object.setY(point.y);
            }
            for (Object item : data.framePlayers) {
                VideoFramePlayer player = (VideoFramePlayer) item;
                PointF point = Geometry.transformPoint(player.getX(), player.getY(), fromWidth, fromHeight, toWidth, toHeight, mode);
                player.setX(point.x);
                player.setY(point.y);
            }
            for (Object item : data.frameSnapshotPlayers) {
                VideoFrameSnapshotPlayer player = (VideoFrameSnapshotPlayer) item;
                PointF point = Geometry.transformPoint(player.getX(), player.getY(), fromWidth, fromHeight, toWidth, toHeight, mode);
                player.setX(point.x);
                player.setY(point.y);
            }
        }
        // This runs after the moves and in both branches, so the record then states the size its
        // positions now match, and a second pass would find nothing to move.
        data.width = size.getWidth();
        data.height = size.getHeight();
        // The teams are added only after the positions are moved; the returned object is the
        // record that was passed in.
        repository.settingsStore.putStartingTeams(data);
        return data;
    }
}
