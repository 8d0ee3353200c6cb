package unnamed;

import java.util.ArrayList;

/**
 * One frame of an animated play: the players, snapshot players, objects, lines and shapes as they
 * stand in that frame.
 */
public final class VideoFrameData {
    public final ArrayList players;
    public final ArrayList snapshotPlayers;
    public final ArrayList objects;
    public final ArrayList lines;
    public final ArrayList shapes;

    public VideoFrameData(ArrayList players, ArrayList snapshotPlayers, ArrayList objects, ArrayList lines, ArrayList shapes) {
        this.players = players;
        this.snapshotPlayers = snapshotPlayers;
        this.objects = objects;
        this.lines = lines;
        this.shapes = shapes;
    }
}
