package unnamed;

import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Team;

import java.util.AbstractList;
import java.util.ArrayList;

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
    public Lineup homeLineup;
    public Lineup awayLineup;
    public int period;
    public int points;
    public int rebounds;
    public ArrayList rotations;
    public ArrayList subs;
    public int timeouts;
    public ArrayList timeoutList;

    public BoardDraft() {
        this.benchPlayers = new ArrayList<>();
        this.startingPlayers = new ArrayList<>();
        this.substitutes = new ArrayList<>();
        this.reserves = new ArrayList<>();
    }

    public final void setStartingPlayers(ArrayList arrayList) {
        if (arrayList != null) {
            this.startingPlayers = new ArrayList<>(arrayList);
        }
    }

    public final void setReserves(ArrayList arrayList) {
        if (arrayList != null) {
            this.reserves = new ArrayList<>(arrayList);
        }
    }

    public final BoardData toRecord() {
        BoardData record = new BoardData();
        record.board = this.board;
        record.startingPlayers = this.startingPlayers;
        record.substitutes = this.substitutes;
        record.reserves = this.reserves;
        record.goals = this.goals;
        record.fouls = this.fouls;
        record.timeouts = this.timeouts;
        record.cards = this.cards;
        record.points = this.points;
        record.rebounds = this.rebounds;
        record.assists = this.assists;
        record.homeLineup = this.homeLineup;
        record.awayLineup = this.awayLineup;
        record.benchPlayers = this.benchPlayers;
        record.rotations = this.rotations;
        record.timeoutList = this.timeoutList;
        record.subs = this.subs;
        record.period = this.period;
        return record;
    }

    public final void setBenchPlayers(AbstractList abstractList) {
        if (abstractList != null) {
            this.benchPlayers = new ArrayList<>(abstractList);
        }
    }

    public final void buildHomeLineup(Lineup lineup) {
        FileDestination builder = new FileDestination();
        builder.setFieldPlayers((PlayerOnBoard[]) lineup.fieldPlayers);
        builder.setBenchPlayers((PlayerOnBoard[]) lineup.benchPlayers);
        builder.team = (Team) lineup.team;
        this.homeLineup = builder.build();
    }

    public final void buildAwayLineup(Lineup lineup) {
        FileDestination builder = new FileDestination();
        builder.setFieldPlayers((PlayerOnBoard[]) lineup.fieldPlayers);
        builder.setBenchPlayers((PlayerOnBoard[]) lineup.benchPlayers);
        builder.team = (Team) lineup.team;
        this.awayLineup = builder.build();
    }
}
