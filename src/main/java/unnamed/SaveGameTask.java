/*
 * Builds the new board's row from the fields the screen passed in and from BoardData (sport, mode,
 * colour, teams, frame count, workspace size), creates it, then hands the rest of the save to
 * BoardSaveTask. The task is created with a fresh BoardContext made from the saver's database
 * helper and executor. It finishes by reading the board back by id. Any SQLException from the
 * create, from BoardSaveTask or from that lookup is thrown out of call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.ralsarex.coachboard.data.models.Board;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Saves the board on screen as a new board: creates its row (name, notes, points, progressions,
 * field settings, teams, time saved, frame count), then writes its contents, folder entries,
 * frames and thumbnail as BoardSaveTask does for a board saved again. Returns the new board.
 */
public final class SaveGameTask implements TaskExecutable {
    public final GameSaver saver;
    public final String name;
    public final String notes;
    public final String points;
    public final String progressions;
    public final BoardData boardData;
    public final ArrayList folders;
    public final Point homePosition;
    public final Point awayPosition;
    public final ArrayList videoFrames;
    public final Bitmap thumbnail;

    public SaveGameTask(GameSaver saver, String name, String notes, String points, String progressions,
                        BoardData boardData, ArrayList folders, Point homePosition, Point awayPosition,
                        ArrayList videoFrames, Bitmap thumbnail) {
        this.saver = saver;
        this.name = name;
        this.notes = notes;
        this.points = points;
        this.progressions = progressions;
        this.boardData = boardData;
        this.folders = folders;
        this.homePosition = homePosition;
        this.awayPosition = awayPosition;
        this.videoFrames = videoFrames;
        this.thumbnail = thumbnail;
    }

    @Override
    public final Object call() throws SQLException {
        Board board = new Board();
        board.setName(name);
        board.setNotes(notes);
        board.setPoints(points);
        board.setProgressions(progressions);
        board.setBoardSport(boardData.sport);
        board.setBoardMode(boardData.mode);
        board.setBoardColor(boardData.color);
        board.setTeamA(boardData.firstTeam.team);
        board.setTeamB(boardData.secondTeam.team);
        // The time saved is stored as epoch milliseconds held in a double.
        board.setTimestamp((double) System.currentTimeMillis());
        board.setFrames(boardData.frameCount);
        board.setWorkspaceWidth(boardData.width);
        board.setWorkspaceHeight(boardData.height);
        // BoardSaveTask and the final lookup both go by board.getId(), read after this create, so
        // creating the row must come before them.
        saver.databaseHelper.getBoardDao().create(board);
        new BoardSaveTask(new BoardContext(saver.databaseHelper, saver.executor), board.getId(), boardData,
                name, notes, points, progressions, folders, homePosition, awayPosition, videoFrames, thumbnail).call();
        // The board is read back from the database rather than returning the local object, so the
        // caller gets the stored row.
        return saver.databaseHelper.getBoard(board.getId());
    }
}
