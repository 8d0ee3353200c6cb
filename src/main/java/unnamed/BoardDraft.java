/*
 * Mutable draft of a board that callers fill field by field and then turn into a BoardData record
 * through toRecord. The list setters copy what they are given and ignore null, so the four lists
 * made in the constructor never become null. Lineups are built from a TeamSet through a
 * FileDestination builder. Nothing here checks the counters. toRecord hands over the draft's
 * current list objects, so the record and the draft share them afterwards.
 */
package unnamed;

import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Team;

import java.util.ArrayList;
import java.util.List;

public final class BoardDraft {

    public Board board;
    public ArrayList benchPlayers;
    public ArrayList startingPlayers;
    public ArrayList reserves;
    public ArrayList substitutes;
    public int assists;
    public int cards;
    public int fouls;
    public int goals;
    public TeamSet homeLineup;
    public TeamSet awayLineup;
    public int period;
    public int points;
    public int rebounds;
    public List rotations;
    public List subs;
    public int timeouts;
    public List timeoutList;

    /**
     * Only the four lists get starting values; board, rotations, subs, timeoutList and both
     * lineups stay null until assigned.
     */
    public BoardDraft() {
        this.benchPlayers = new ArrayList<>();
        this.startingPlayers = new ArrayList<>();
        this.substitutes = new ArrayList<>();
        this.reserves = new ArrayList<>();
    }

    /**
     * Copies the argument, so later changes to the caller's list don't reach the draft; a null
     * argument keeps the current list.
     */
    public final void setStartingPlayers(List arrayList) {
        if (arrayList != null) {
            this.startingPlayers = new ArrayList<>(arrayList);
        }
    }

    public final void setReserves(List arrayList) {
        if (arrayList != null) {
            this.reserves = new ArrayList<>(arrayList);
        }
    }

    /**
     * Fields are moved by position rather than by matching name, for example goals into sport and
     * period into frameCount; lists go over by reference, not as copies.
     */
    public final BoardData toRecord() {
        BoardData record = new BoardData();
        record.board = this.board;
        record.boardObjects = this.startingPlayers;
        record.snapshotPlayers = this.substitutes;
        record.shapes = this.reserves;
        record.sport = this.goals;
        record.color = this.fouls;
        record.mode = this.timeouts;
        record.width = this.cards;
        record.height = this.points;
        record.firstTeamVisible = this.rebounds;
        record.secondTeamVisible = this.assists;
        record.firstTeam = this.homeLineup;
        record.secondTeam = this.awayLineup;
        record.lines = this.benchPlayers;
        record.frameObjects = this.rotations;
        record.framePlayers = this.timeoutList;
        record.frameSnapshotPlayers = this.subs;
        record.frameCount = this.period;
        return record;
    }

    public final void setBenchPlayers(List abstractList) {
        if (abstractList != null) {
            this.benchPlayers = new ArrayList<>(abstractList);
        }
    }

    /**
     * The casts throw ClassCastException when the TeamSet holds other types; buildAwayLineup
     * repeats these steps for awayLineup.
     */
    public final void buildHomeLineup(TeamSet lineup) {
        FileDestination builder = new FileDestination();
        builder.setFieldPlayers((PlayerOnBoard[]) lineup.players);
        builder.setBenchPlayers((PlayerOnBoard[]) lineup.substitutes);
        builder.team = (Team) lineup.team;
        this.homeLineup = builder.build();
    }

    public final void buildAwayLineup(TeamSet lineup) {
        FileDestination builder = new FileDestination();
        builder.setFieldPlayers((PlayerOnBoard[]) lineup.players);
        builder.setBenchPlayers((PlayerOnBoard[]) lineup.substitutes);
        builder.team = (Team) lineup.team;
        this.awayLineup = builder.build();
    }
}
