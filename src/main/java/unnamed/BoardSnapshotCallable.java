/*
 * Loads one saved board from the database and turns it into a record sized for the current view.
 * call() fetches the board, stores it on the editor, and builds a TeamSet for each side, from
 * settings defaults for default teams or from players saved on this board. It then may refresh and
 * restyle those players, rescales stored coordinates when the saved workspace size differs from
 * the target size, saves a valid color and mode, and fills a BoardDraft. The result of
 * BoardDraft.toRecord() is returned.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Size;

import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.LinePoint;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.ShapeVertex;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLException from the database reads propagates out of call().
 */
public final class BoardSnapshotCallable implements TaskExecutable {
    /**
     * The editor whose stores, database helper and context are read, and whose board field call()
     * replaces.
     */
    public final BoardEditor loader;
    public final int boardId;
    /**
     * When true, players are refreshed and restyled even if BoardUtils.shouldRefreshPlayers
     * returns false.
     */
    public final boolean force;
    /**
     * The target size; stored coordinates are mapped from the board's saved workspace size into
     * this one.
     */
    public final Size size;

    public BoardSnapshotCallable(BoardEditor boardEditor, int boardId, boolean force, Size size) {
        this.loader = boardEditor;
        this.boardId = boardId;
        this.force = force;
        this.size = size;
    }

    @Override
    public final Object call() throws SQLException {
        BoardEditor boardEditor = this.loader;
        TeamContext contextHolder2 = boardEditor.clockSource;
        Board board = boardEditor.databaseHelper.getBoard(this.boardId);
        // After this, boardEditor.board and the local board are the same object, and the code
        // below reads through both.
        boardEditor.board = board;
        // Each new ArrayList copies only the list. The setX and setY calls below still act on the
        // element objects the lists hold.
        List arrayList = new ArrayList(boardEditor.board.getObjects());
        List arrayList2 = new ArrayList(boardEditor.board.getSnapshotPlayers());
        List arrayList3 = new ArrayList(boardEditor.board.getShapes());
        List arrayList4 = new ArrayList(boardEditor.board.getLines());
        List arrayList5 = new ArrayList(boardEditor.board.getFrameObjects());
        List arrayList6 = new ArrayList(boardEditor.board.getFramePlayers());
        List arrayList7 = new ArrayList(boardEditor.board.getFrameSnapshotPlayers());
        FileDestination teamAState = new FileDestination();
        int teamAId = boardEditor.board.getTeamA().getId();
        List players;
        List players2;
        // A default team takes its line-up from the settings store, with players saved on this
        // board merged in by mergeDefaultPlayers. A custom team uses only the players saved on
        // this board for its id.
        if (boardEditor.board.getTeamA().isDefaultTeam()) {
            List savedPlayers = boardEditor.playerStore.getNonSubstituteOnBoard(teamAId, boardEditor.board.getId());
            List savedSubstitutes = boardEditor.playerStore.getSubstituteOnBoard(teamAId, boardEditor.board.getId());
            contextHolder2.getClass();
            ArrayList defaultPlayers;
            ArrayList defaultSubstitutes;
            // Team A takes team two's defaults and team 2 only when team B has id 1; otherwise it
            // takes team one's defaults and team 1. For example, team A id 1 with team B id 2
            // gives team A the team one defaults.
            if (1 == boardEditor.board.getTeamB().getId()) {
                defaultPlayers = boardEditor.settingsStore.getTeamTwoPlayers();
                defaultSubstitutes = boardEditor.settingsStore.getTeamTwoSubstitutes();
                ((TeamContext) boardEditor.settingsStore.contextHolder).getClass();
                teamAState.team = ((DatabaseHelper) boardEditor.settingsStore.databaseHelper).getTeam(2);
            } else {
                defaultPlayers = boardEditor.settingsStore.getTeamOnePlayers();
                defaultSubstitutes = boardEditor.settingsStore.getTeamOneSubstitutes();
                ((TeamContext) boardEditor.settingsStore.contextHolder).getClass();
                teamAState.team = ((DatabaseHelper) boardEditor.settingsStore.databaseHelper).getTeam(1);
            }
            players = defaultPlayers;
            players2 = defaultSubstitutes;
            BoardEditor.mergeDefaultPlayers(defaultPlayers, savedPlayers);
            BoardEditor.mergeDefaultPlayers(defaultSubstitutes, savedSubstitutes);
        } else {
            players = boardEditor.playerStore.getNonSubstituteOnBoard(teamAId, boardEditor.board.getId());
            players2 = boardEditor.playerStore.getSubstituteOnBoard(teamAId, boardEditor.board.getId());
            // For a custom team, mergeSubstitutes is applied to the saved players and substitutes
            // before they are set on the builder.
            BoardEditor.mergeSubstitutes(players, players2);
            teamAState.team = boardEditor.board.getTeamA();
        }
        teamAState.setPlayers(players);
        teamAState.setSubstitutes(players2);
        TeamSet home = teamAState.build();
        FileDestination teamBState = new FileDestination();
        int teamBId = boardEditor.board.getTeamB().getId();
        List players3;
        List players4;
        if (boardEditor.board.getTeamB().isDefaultTeam()) {
            List savedPlayers2 = boardEditor.playerStore.getNonSubstituteOnBoard(teamBId, boardEditor.board.getId());
            List savedSubstitutes2 = boardEditor.playerStore.getSubstituteOnBoard(teamBId, boardEditor.board.getId());
            contextHolder2.getClass();
            ArrayList defaultPlayers2;
            ArrayList defaultSubstitutes2;
            // This mirrors the team A rule: team B takes team one's defaults and team 1 only when
            // team A has id 2; otherwise it takes team two's defaults and team 2.
            if (2 == boardEditor.board.getTeamA().getId()) {
                defaultPlayers2 = boardEditor.settingsStore.getTeamOnePlayers();
                defaultSubstitutes2 = boardEditor.settingsStore.getTeamOneSubstitutes();
                ((TeamContext) boardEditor.settingsStore.contextHolder).getClass();
                teamBState.team = ((DatabaseHelper) boardEditor.settingsStore.databaseHelper).getTeam(1);
            } else {
                defaultPlayers2 = boardEditor.settingsStore.getTeamTwoPlayers();
                defaultSubstitutes2 = boardEditor.settingsStore.getTeamTwoSubstitutes();
                ((TeamContext) boardEditor.settingsStore.contextHolder).getClass();
                teamBState.team = ((DatabaseHelper) boardEditor.settingsStore.databaseHelper).getTeam(2);
            }
            players3 = defaultPlayers2;
            players4 = defaultSubstitutes2;
            BoardEditor.mergeDefaultPlayers(defaultPlayers2, savedPlayers2);
            BoardEditor.mergeDefaultPlayers(defaultSubstitutes2, savedSubstitutes2);
        } else {
            players3 = boardEditor.playerStore.getNonSubstituteOnBoard(teamBId, boardEditor.board.getId());
            players4 = boardEditor.playerStore.getSubstituteOnBoard(teamBId, boardEditor.board.getId());
            BoardEditor.mergeSubstitutes(players3, players4);
            teamBState.team = boardEditor.board.getTeamB();
        }
        teamBState.setPlayers(players3);
        teamBState.setSubstitutes(players4);
        TeamSet away = teamBState.build();
        // Refreshing replaces each TeamSet with the one refreshPlayers returns, so styles go on
        // the new sets. Home gets the context's home style and away gets the away style.
        if (this.force || BoardUtils.shouldRefreshPlayers(board)) {
            home = BoardUtils.refreshPlayers(boardEditor.databaseHelper, home);
            away = BoardUtils.refreshPlayers(boardEditor.databaseHelper, away);
            home.applyStyle(contextHolder2.getHomeTeamStyle());
            away.applyStyle(contextHolder2.getAwayTeamStyle());
        }
        float width = (float) board.getWorkspaceWidth();
        float height = (float) board.getWorkspaceHeight();
        Size size = this.size;
        // A saved width or height of zero or less falls back to the target size. That makes the
        // comparison below equal and skips all rescaling; for example, a saved 0 by 600 against a
        // target of 1080 by 1920 is treated as 1080 by 1920.
        if (width <= 0.0f || height <= 0.0f) {
            width = (float) size.getWidth();
            height = (float) size.getHeight();
        }
        // Rescaling runs only when either dimension differs. Each point goes through
        // Geometry.transformPoint with the saved size, target size and board mode, and the result
        // is written back in place; a saved 1000 by 600 against a target of 1000 by 700 triggers
        // it.
        if (!(width == ((float) size.getWidth()) && height == ((float) size.getHeight()))) {
            int boardMode = board.getBoardMode();
            int size2 = arrayList.size();
            for (int i = 0; i < size2; i++) {
                BoardObject boardObject = (BoardObject) arrayList.get(i);
                PointF j2 = Geometry.transformPoint(boardObject.getX(), boardObject.getY(), width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
                boardObject.setX(j2.x);
                boardObject.setY(j2.y);
            }
            size2 = arrayList2.size();
            for (int i = 0; i < size2; i++) {
                SnapshotPlayer snapshotPlayer = (SnapshotPlayer) arrayList2.get(i);
                PointF j3 = Geometry.transformPoint(snapshotPlayer.getX(), snapshotPlayer.getY(), width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
                snapshotPlayer.setX(j3.x);
                snapshotPlayer.setY(j3.y);
            }
            // Players on both sides are moved by BoardEditor.transformPositions with the same
            // sizes and mode.
            BoardEditor.transformPositions((PlayerOnBoard[]) home.players, width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
            BoardEditor.transformPositions((PlayerOnBoard[]) away.players, width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
            // Lines and shapes are rescaled per point and per vertex, not per item.
            size2 = arrayList4.size();
            for (int i = 0; i < size2; i++) {
                for (LinePoint linePoint : ((Line) arrayList4.get(i)).getPoints()) {
                    PointF j4 = Geometry.transformPoint(linePoint.getX(), linePoint.getY(), width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
                    linePoint.setX(j4.x);
                    linePoint.setY(j4.y);
                }
            }
            size2 = arrayList3.size();
            for (int i = 0; i < size2; i++) {
                for (ShapeVertex shapeVertex : ((Shape) arrayList3.get(i)).getVertexes()) {
                    PointF j5 = Geometry.transformPoint(shapeVertex.getX(), shapeVertex.getY(), width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
                    shapeVertex.setX(j5.x);
                    shapeVertex.setY(j5.y);
                }
            }
            // Frame objects and frame players are rescaled only when the board has more than one
            // frame. Otherwise their coordinates stay as saved.
            if (board.getFrames() > 1) {
                size2 = arrayList5.size();
                for (int i = 0; i < size2; i++) {
                    VideoFrameObject videoFrameObject = (VideoFrameObject) arrayList5.get(i);
                    PointF j6 = Geometry.transformPoint(videoFrameObject.getX(), videoFrameObject.getY(), width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
                    videoFrameObject.setX(j6.x);
                    videoFrameObject.setY(j6.y);
                }
                size2 = arrayList6.size();
                for (int i = 0; i < size2; i++) {
                    VideoFramePlayer videoFramePlayer = (VideoFramePlayer) arrayList6.get(i);
                    PointF j7 = Geometry.transformPoint(videoFramePlayer.getX(), videoFramePlayer.getY(), width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
                    videoFramePlayer.setX(j7.x);
                    videoFramePlayer.setY(j7.y);
                }
                size2 = arrayList7.size();
                for (int i = 0; i < size2; i++) {
                    VideoFrameSnapshotPlayer videoFrameSnapshotPlayer = (VideoFrameSnapshotPlayer) arrayList7.get(i);
                    PointF j8 = Geometry.transformPoint(videoFrameSnapshotPlayer.getX(), videoFrameSnapshotPlayer.getY(), width, height, (float) size.getWidth(), (float) size.getHeight(), boardMode);
                    videoFrameSnapshotPlayer.setX(j8.x);
                    videoFrameSnapshotPlayer.setY(j8.y);
                }
            }
        }
        int boardColor = board.getBoardColor();
        int boardMode2 = board.getBoardMode();
        List boardColors = PermutationTable.PERMUTATION;
        // Color and mode are saved together, in the context and under the Hawk keys, only when
        // color is 1 to 8 and mode is 1 to 12. For example, color 3 with mode 13 saves neither.
        if (boardColor >= 1 && boardColor <= 8) {
            List boardModes = IntegerConstants.SUBSET_VALUES;
            if (boardMode2 <= 12 && boardMode2 >= 1) {
                contextHolder2.boardMode = boardMode2;
                CommonUtils.putToHawk(boardMode2, "PARAMETER_BOARD_MODE");
                contextHolder2.boardColor = boardColor;
                CommonUtils.putToHawk(boardColor, "PARAMETER_BOARD_COLOR");
            }
        }
        // The draft receives the copied lists in their rescaled state.
        BoardDraft boardDraft = new BoardDraft();
        boardDraft.board = board;
        boardDraft.setStartingPlayers(arrayList);
        boardDraft.substitutes = new ArrayList(arrayList2);
        boardDraft.setReserves(arrayList3);
        boardDraft.setBenchPlayers(arrayList4);
        // Counts home slots holding a player who is not invisible, skipping null slots. For
        // example, 11 slots with 2 null and 1 invisible give 8.
        int i3 = 0;
        for (PlayerOnBoard playerOnBoard : (PlayerOnBoard[]) home.players) {
            if (!(playerOnBoard == null || playerOnBoard.isInvisible())) {
                i3++;
            }
        }
        boardDraft.rebounds = i3;
        // The same count for away is stored in assists.
        i3 = 0;
        for (PlayerOnBoard playerOnBoard2 : (PlayerOnBoard[]) away.players) {
            if (!(playerOnBoard2 == null || playerOnBoard2.isInvisible())) {
                i3++;
            }
        }
        boardDraft.assists = i3;
        // These fields take the board's stored sport, mode, color, workspace width and height and
        // frame count, not the fallback or target size.
        boardDraft.goals = board.getBoardSport();
        boardDraft.timeouts = board.getBoardMode();
        boardDraft.fouls = board.getBoardColor();
        boardDraft.cards = board.getWorkspaceWidth();
        boardDraft.points = board.getWorkspaceHeight();
        boardDraft.buildHomeLineup(home);
        boardDraft.buildAwayLineup(away);
        boardDraft.rotations = arrayList5;
        boardDraft.timeoutList = arrayList6;
        boardDraft.subs = arrayList7;
        boardDraft.period = board.getFrames();
        return boardDraft.toRecord();
    }
}
