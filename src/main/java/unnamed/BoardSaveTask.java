/*
 * Writes an edited board back to the database when run as a task. The call loads the stored board
 * by id. If one exists, it clears the board's contents, updates its columns, then re-creates its
 * objects, snapshot players, folder entries, the lines and shapes of a board with no frames, and
 * the starters and substitutes of both teams. Per-frame video items are written after that block.
 * The thumbnail is saved last. Each child row is tied to the loaded board through setBoard before
 * its create call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;
import android.util.Size;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.FolderEntry;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.LinePoint;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.ShapeVertex;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds board state captured by the constructor; all fields are final, and call() only reads them.
 */
public final class BoardSaveTask implements TaskExecutable {
    public final BoardContext boardContext;
    public final int boardId;
    public final BoardData boardData;
    public final String boardName;
    public final String boardNotes;
    public final String boardPoints;
    public final String progressions;
    public final ArrayList<Folder> folders;
    /**
     * Compared with each home starter's truncated coordinates; a starter at exactly this point is
     * stored as unused.
     */
    public final Point homePositions;
    /**
     * Plays the same role as homePositions, for away starters.
     */
    public final Point awayPositions;
    /**
     * One entry per frame, and each list index becomes the frame number stored on that frame's
     * items. It must be non-null because call() reads its size unconditionally.
     */
    public final List<VideoFrameData> videoFrames;
    /**
     * Passed to ThumbnailUtils together with the board id once every row has been written.
     */
    public final Bitmap thumbnail;

    public BoardSaveTask(
            BoardContext boardContext,
            int boardId,
            BoardData boardData,
            String boardName,
            String boardNotes,
            String boardPoints,
            String progressions,
            ArrayList<Folder> folders,
            Point homePositions,
            Point awayPositions,
            ArrayList<VideoFrameData> videoFrames,
            Bitmap thumbnail
    ) {
        this.boardContext = boardContext;
        this.boardId = boardId;
        this.boardData = boardData;
        this.boardName = boardName;
        this.boardNotes = boardNotes;
        this.boardPoints = boardPoints;
        this.progressions = progressions;
        this.folders = folders;
        this.homePositions = homePositions;
        this.awayPositions = awayPositions;
        this.videoFrames = videoFrames;
        this.thumbnail = thumbnail;
    }

    @Override
    public final Object call() throws SQLException {
        BoardContext boardContext = this.boardContext;
        // If this yields null, the whole block below is skipped, and only video frames and the
        // thumbnail are written.
        Board board = boardContext.databaseHelper.getBoard(boardId);

        // Get board information
        int frameCount = boardData.frameCount;
        // secondTeam feeds the away loops below and firstTeam feeds the home loops.
        TeamSet awayPlayers = boardData.secondTeam;
        TeamSet homePlayers = boardData.firstTeam;
        // The workspace size comes from boardData and is written to the workspaceWidth and
        // workspaceHeight columns.
        Size workspace =
                new Size(boardData.width, boardData.height);
        // Raw list reused in turn for the board objects and then the snapshot players.
        List objects;

        if (board != null) {
            // Runs before any create below, so whatever it removes cannot include rows that this
            // call adds.
            boardContext.databaseHelper.deleteBoardContents(board);

            int id = boardId;
            // Updates the columns by id through a builder rather than saving the loaded Board
            // object, so the in-memory board keeps its old field values, including frames.
            UpdateBuilder<Board, Integer> update =
                    boardContext.databaseHelper.getBoardDao().updateBuilder();
            update.updateColumnValue("name", boardName);
            update.updateColumnValue("notes", boardNotes);
            update.updateColumnValue("points", boardPoints);
            update.updateColumnValue("progressions", progressions);
            update.updateColumnValue("frames", frameCount);
            update.updateColumnValue("workspaceWidth", workspace.getWidth());
            update.updateColumnValue("workspaceHeight", workspace.getHeight());
            update.where().idEq(id);
            update.update();

            objects = boardData.boardObjects;
            // Each object becomes a new row; a failing create is logged, and the loop continues
            // with the next object.
            for (Object object : objects) {
                BoardObject boardObject = (BoardObject) object;
                boardObject.setBoard(board);

                try {
                    boardContext.databaseHelper.getBoardObjectDao().create(boardObject);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving" + " player object");
                }
            }

            objects = boardData.snapshotPlayers;
            for (Object object : objects) {
                SnapshotPlayer snapshotPlayer = (SnapshotPlayer) object;
                snapshotPlayer.setBoard(board);

                try {
                    DatabaseHelper helper = boardContext.databaseHelper;
                    // The snapshot player DAO is fetched once and stored on the helper field, so
                    // later saves reuse it.
                    if (helper.snapshotPlayerDao == null) {
                        helper.snapshotPlayerDao = helper.getDao(SnapshotPlayer.class);
                    }
                    helper.snapshotPlayerDao.create(snapshotPlayer);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving" + " snapshot player object");
                }
            }

            // Removes every folder membership of this board before one entry is re-added per
            // folder in the list; an empty folder list leaves the board in no folder.
            DeleteBuilder<FolderEntry, Integer> delete =
                    boardContext.databaseHelper.getFolderEntryDao().deleteBuilder();
            delete.where().eq("boardId", boardId);
            delete.delete();

            for (Folder folder : folders) {
                // Counted after the delete, so the index places the board at the end of that
                // folder. A folder already holding 3 other boards gives the new entry index 3.
                int index = boardContext.databaseHelper.countFolderEntries(folder.getId());
                FolderEntry folderEntry = new FolderEntry(board, folder, index);
                boardContext.databaseHelper.getFolderEntryDao().create(folderEntry);
            }

            // The new frameCount is used, not the frames value of the board loaded before the
            // update above. Lines and shapes are stored here only for a board with 0 frames.
            if (frameCount == 0) {
                // The line row is created before its points so each LinePoint can refer to it. If
                // a point fails, that line's remaining points are skipped, but the line row stays.
                for (Object item : boardData.lines) {
                    Line line = (Line) item;
                    try {
                        line.setBoard(board);
                        boardContext.databaseHelper.getLineDao().create(line);

                        for (PointF point : line.getLinePoints()) {
                            float x = point.x;
                            float y = point.y;
                            LinePoint linePoint = new LinePoint(x, y);
                            linePoint.setLine(line);
                            boardContext.databaseHelper.getLinePointDao().create(linePoint);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (frameCount == 0) {
                for (Object item : boardData.shapes) {
                    Shape shape = (Shape) item;
                    try {
                        shape.setBoard(board);
                        boardContext.databaseHelper.getShapeDao().create(shape);

                        // Vertices follow their shape's create in the same way, and one failure
                        // skips the rest of that shape's vertices.
                        for (ShapeVertex shapeVertex : shape.getShapeVertexes()) {
                            shapeVertex.setShape(shape);
                            boardContext.databaseHelper.getShapeVertexDao().create(shapeVertex);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

            PlayerOnBoard playerOnBoard;
            // Null slots in the team arrays are skipped; starters are stored with substitute set
            // to false.
            for (Object player : (PlayerOnBoard[]) homePlayers.players) {
                playerOnBoard = (PlayerOnBoard) player;
                if (playerOnBoard == null) {
                    continue;
                }

                playerOnBoard.setBoard(board);
                playerOnBoard.setSubstitute(false);

                // Coordinates are truncated to ints before the comparison. A player at (12.7,
                // 40.2) becomes (12, 40) and gets unused 1 only if homePositions is exactly (12,
                // 40); otherwise it gets 0.
                Point playerPos =
                        new Point((int) playerOnBoard.getX(),
                                (int) playerOnBoard.getY());
                int unused = homePositions.equals(playerPos) ? 1 : 0;
                playerOnBoard.setUnused(unused);

                try {
                    boardContext.databaseHelper.getPlayerOnBoardDao().create(playerOnBoard);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving player object");
                }
            }

            // Same steps as the home loop, with awayPositions deciding the unused value.
            for (Object player : (PlayerOnBoard[]) awayPlayers.players) {
                playerOnBoard = (PlayerOnBoard) player;
                if (playerOnBoard == null) {
                    continue;
                }

                playerOnBoard.setBoard(board);
                playerOnBoard.setSubstitute(false);

                Point playerPos =
                        new Point((int) playerOnBoard.getX(),
                                (int) playerOnBoard.getY());
                int unused = awayPositions.equals(playerPos) ? 1 : 0;
                playerOnBoard.setUnused(unused);

                try {
                    boardContext.databaseHelper.getPlayerOnBoardDao().create(playerOnBoard);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving player object");
                }
            }

            // Substitutes keep whatever unused value they already carry, because only the board
            // and the substitute flag are set here.
            for (Object player : (PlayerOnBoard[]) homePlayers.substitutes) {
                playerOnBoard = (PlayerOnBoard) player;
                if (playerOnBoard == null) {
                    continue;
                }

                playerOnBoard.setBoard(board);
                playerOnBoard.setSubstitute(true);

                try {
                    boardContext.databaseHelper.getPlayerOnBoardDao().create(playerOnBoard);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving player object");
                }
            }

            for (Object player : (PlayerOnBoard[]) awayPlayers.substitutes) {
                playerOnBoard = (PlayerOnBoard) player;
                if (playerOnBoard == null) {
                    continue;
                }

                playerOnBoard.setBoard(board);
                playerOnBoard.setSubstitute(true);

                try {
                    boardContext.databaseHelper.getPlayerOnBoardDao().create(playerOnBoard);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving player object");
                }
            }
        }

        // Runs outside the board check, and only when there is more than one frame; an empty or
        // single-frame list writes nothing here.
        if (videoFrames.size() > 1) {
            for (int i = 0; i < videoFrames.size(); i++) {
                VideoFrameData videoFrame = videoFrames.get(i);

                for (Object item : videoFrame.objects) {
                    VideoFrameObject boardObject = (VideoFrameObject) item;
                    boardObject.setBoard(board);
                    // The list index is stored as the frame number, so frames are numbered from 0
                    // in list order.
                    boardObject.setFrame(i);

                    try {
                        boardContext.databaseHelper.getVideoFrameObjectDao().create(boardObject);
                        Log.d("SUCCESS", "frame object saved");
                    } catch (Exception e) {
                        Log.d("ERROR", "error while saving" + " frameObject object");
                    }
                }

                for (Object item : videoFrame.players) {
                    VideoFramePlayer framePlayer = (VideoFramePlayer) item;
                    framePlayer.setBoard(board);
                    framePlayer.setFrame(i);

                    try {
                        boardContext.databaseHelper.getVideoFramePlayerDao().create(framePlayer);
                        Log.d("SUCCESS", "frame player saved");
                    } catch (Exception e) {
                        Log.d("ERROR", "error while saving" + " framePlayer object " + e.getMessage());
                    }
                }

                for (Object item : videoFrame.snapshotPlayers) {
                    VideoFrameSnapshotPlayer framePlayer = (VideoFrameSnapshotPlayer) item;
                    framePlayer.setBoard(board);
                    framePlayer.setFrame(i);

                    try {
                        DatabaseHelper helper = boardContext.databaseHelper;
                        if (helper.videoFrameSnapshotPlayerDao == null) {
                            helper.videoFrameSnapshotPlayerDao = helper.getDao(VideoFrameSnapshotPlayer.class);
                        }
                        helper.videoFrameSnapshotPlayerDao.create(framePlayer);
                        Log.d("SUCCESS", "frame snapshot player saved");
                    } catch (Exception e) {
                        Log.d("ERROR", "error while saving" + " frameSnapshotPlayer object " + e.getMessage());
                    }
                }

                for (Object item : videoFrame.lines) {
                    Line line = (Line) item;
                    line.setBoard(board);
                    line.setFrame(i);

                    try {
                        boardContext.databaseHelper.getLineDao().create(line);
                        Log.d("SUCCESS", "frame line saved");

                        // Points follow their line's create. An SQLException from either is logged
                        // with its message, and the next line is tried.
                        for (PointF pointF : line.getLinePoints()) {
                            LinePoint point = new LinePoint(pointF.x, pointF.y);
                            point.setLine(line);
                            boardContext.databaseHelper.getLinePointDao().create(point);
                        }
                    } catch (SQLException e) {
                        Log.d("ERROR", "error while saving" + " frameLine object " + e.getMessage());
                    }
                }

                for (Object item : videoFrame.shapes) {
                    Shape shape = (Shape) item;
                    shape.setBoard(board);
                    shape.setFrame(i);

                    try {
                        boardContext.databaseHelper.getShapeDao().create(shape);
                        Log.d("SUCCESS", "frame shape saved");

                        // Vertices follow their shape's create, and an SQLException ends that
                        // shape's vertices and moves on to the next shape.
                        for (ShapeVertex vertex : shape.getShapeVertexes()) {
                            vertex.setShape(shape);
                            boardContext.databaseHelper.getShapeVertexDao().create(vertex);
                        }
                    } catch (SQLException e) {
                        Log.d("ERROR", "error while saving" + " frameLine object " + e.getMessage());
                    }
                }
            }
        }

        // Save screenshot of board
        Context context = App.instance.getApplicationContext();
        int id = boardId;
        // Saved after all database work, whether or not the board was found.
        ThumbnailUtils.saveThumbnail(context, thumbnail, id);
        return null;
    }
}
