/*
 * Gathers the board on screen field by field and turns it into one BoardData with build();
 * BoardLoadTask reads the same fields back. Plain settings are copied as values, and the team and
 * list setters take copies at the moment they are called. build() hands over the builder's current
 * objects, so two builds share them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the board on screen into a BoardData. The teams and the lists are copied, so changes
 * made on the board after build() do not change what is being saved; the entries are shared.
 */
public final class BoardDataBuilder {
    public int sport;
    public int mode;
    public int color;
    public int width;
    public int height;
    public int frameCount;
    /**
     * This list is public and never copied: build() passes this very list on, so adding to it
     * afterwards changes the BoardData.
     */
    public ArrayList snapshotPlayers = new ArrayList();
    private TeamSet firstTeam = new TeamSet();
    private TeamSet secondTeam = new TeamSet();
    private ArrayList lines = new ArrayList();
    private ArrayList objects = new ArrayList();
    private ArrayList shapes = new ArrayList();

    public final void setFirstTeam(TeamSet team) {
        firstTeam = copy(team);
    }

    public final void setSecondTeam(TeamSet team) {
        secondTeam = copy(team);
    }

    public final void setLines(List lines) {
        this.lines = new ArrayList(lines);
    }

    public final void setObjects(List objects) {
        this.objects = new ArrayList(objects);
    }

    public final void setShapes(List shapes) {
        this.shapes = new ArrayList(shapes);
    }

    /**
     * Clones the two arrays but keeps the same team and player entries; team must not be null.
     */
    private static TeamSet copy(TeamSet team) {
        return new TeamSet(team.team, team.players.clone(), team.substitutes.clone());
    }

    public final BoardData build() {
        BoardData data = new BoardData();
        data.sport = sport;
        data.mode = mode;
        data.color = color;
        data.width = width;
        data.height = height;
        data.firstTeam = firstTeam;
        data.secondTeam = secondTeam;
        data.boardObjects = objects;
        data.snapshotPlayers = snapshotPlayers;
        data.lines = lines;
        data.shapes = shapes;
        data.frameCount = frameCount;
        // The frame lists always start empty here, so for any frameCount above one BoardLoadTask
        // builds every frame from empty lists.
        data.frameObjects = new ArrayList();
        data.framePlayers = new ArrayList();
        data.frameSnapshotPlayers = new ArrayList();
        return data;
    }
}
