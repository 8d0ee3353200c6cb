package unnamed;

import com.ralsarex.coachboard.data.models.Board;

import java.util.List;

/**
 * A whole board as it is saved or loaded: the stored board row (null for a board not saved yet),
 * the field settings and the size it was laid out at, both teams, the objects, snapshot players,
 * lines and shapes, and the frames of an animated play (their objects, players and snapshot
 * players; frameCount of them).
 */
public final class BoardData {
    public Board board;
    public int sport;
    public int mode;
    public int color;
    public int width;
    public int height;
    public TeamSet firstTeam;
    public TeamSet secondTeam;
    // Visible field players of each team.
    public int firstTeamVisible;
    public int secondTeamVisible;
    public List boardObjects;
    public List snapshotPlayers;
    public List lines;
    public List shapes;
    public int frameCount;
    public List frameObjects;
    public List framePlayers;
    public List frameSnapshotPlayers;

    public BoardData() {
    }
}
