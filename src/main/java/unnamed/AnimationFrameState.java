package unnamed;

import android.graphics.Point;
import android.util.Size;

import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.ShapeVertex;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * The model of the board on screen: field settings, the two teams, the objects and snapshot
 * players by view id, the lines and shapes, and the frames of an animated play with the frame
 * shown. The board views are kept in step with it by BoardAnimationController, and the
 * repositories it holds load and save boards.
 */
public final class AnimationFrameState {
    public int sport;
    public int mode = 1;
    public int boardColor = 3;
    // 1 draws notes in black (light fields), anything else in white.
    public int noteColorMode;
    public Size boardSize = new Size(0, 0);
    // Where the first and second team line up before a play.
    public Point pointA = new Point();
    public Point pointB = new Point();
    public TeamSet firstTeam = new TeamSet();
    public TeamSet secondTeam = new TeamSet();
    public final HashMap<Integer, BoardObject> objects = new HashMap<>();
    public final HashMap<Integer, SnapshotPlayer> snapshotPlayers = new HashMap<>();
    public final Stack<Line> lines = new Stack<>();
    public final ArrayList<Shape> shapes = new ArrayList<>();
    public final ArrayList<VideoFrameData> frames = new ArrayList<>();
    public int currentFrameIndex = -1;

    public BoardEditor boardEditor;
    public GameSaver saver;
    public BoardContext positions;
    public BoardEditor drillRepository;
    public SharedGameRepository sharedGames;
    public PlayerRepository playerRepository;
    public LegacyMigration legacyMigration;

    public AnimationFrameState() {
    }

    public final BoardObject getBoardObject(int viewId) {
        return objects.get(viewId);
    }

    public final void setPlayerPosition(float x, float y, PlayerOnBoard player) {
        if (player != null) {
            player.setX(x);
            player.setY(y);
        }
    }

    public final void setObjectPosition(float x, float y, int viewId) {
        BoardObject object = objects.get(viewId);
        if (object != null) {
            object.setX(x);
            object.setY(y);
        }
    }

    /**
     * A removed object stays in the map, flagged as deleted, so undo can bring it back.
     */
    public final void removeObject(int viewId) {
        BoardObject object = objects.get(viewId);
        if (object != null) {
            object.setDeleted(true);
        }
    }

    public final void setObjectRotation(int viewId, int rotation) {
        BoardObject object = objects.get(viewId);
        if (object != null) {
            object.setRotation(rotation);
        }
    }

    public final void setObjectScale(int viewId, int scale) {
        BoardObject object = objects.get(viewId);
        if (object != null) {
            object.setScale(scale);
        }
    }

    public final void updateObjectText(int textStyle, int textSize, int viewId, String text) {
        BoardObject object = objects.get(viewId);
        if (object != null) {
            object.setTextStyle(textStyle);
            object.setTextSize(textSize);
            object.setNote(text);
        }
    }

    public final void moveShape(Shape shape, float dx, float dy) {
        if (shape != null) {
            shape.offsetBy(dx, dy);
        }
    }

    public final void clearLines() {
        lines.clear();
    }

    public final void clearShapes() {
        shapes.clear();
    }

    /**
     * Drops the lines before a frame's lines are drawn.
     */
    public final void clear() {
        lines.clear();
    }

    /**
     * Drops the objects, snapshot players and lines of the board, as the trash button does and as
     * playback does before it draws the first frame.
     */
    public final void resetFrameObjects() {
        objects.clear();
        snapshotPlayers.clear();
        lines.clear();
    }

    /**
     * Drops the shapes before playback draws the first frame's shapes.
     */
    public final void resetPlayback() {
        shapes.clear();
    }

    /**
     * Appends a frame and makes it the current one. Lines and shapes are copied, so later drawing
     * does not change the frame.
     */
    public final void addFrame(ArrayList<VideoFramePlayer> players, ArrayList<VideoFrameSnapshotPlayer> snapshotPlayers,
            ArrayList<VideoFrameObject> objects, List<Line> lines, List<Shape> shapes) {
        ArrayList<Shape> shapeCopies = new ArrayList<>();
        for (Shape shape : shapes) {
            shapeCopies.add(new Shape(shape));
        }
        frames.add(new VideoFrameData(players, snapshotPlayers, objects, new ArrayList<>(lines), shapeCopies));
        currentFrameIndex = frames.size() - 1;
    }

    /**
     * Takes the position, size, turn and text of every object from the frame entries, matched by
     * animation id. Objects missing from the frame are flagged as deleted.
     */
    public final void applyFrameMap(Map<Integer, VideoFrameObject> frameObjects) {
        for (BoardObject object : objects.values()) {
            VideoFrameObject frameObject = frameObjects.get(object.getAniObjID());
            if (frameObject == null) {
                object.setDeleted(true);
                continue;
            }
            object.setDeleted(false);
            object.setX(frameObject.getX());
            object.setY(frameObject.getY());
            object.setRotation(frameObject.getRotation());
            object.setScale(frameObject.getScale());
            if (object.getType() == 99) {
                object.setNote(frameObject.getNote());
                object.setTextStyle(frameObject.getTextStyle());
                object.setTextSize(frameObject.getTestSize());
            }
        }
    }

    public final void setObjects(List<VideoFrameObject> frameObjects) {
        applyFrameMap(FrameMaps.objectsById(frameObjects));
    }

    /**
     * As applyFrameMap, for the snapshot players.
     */
    public final void applySubstitutes(Map<Integer, VideoFrameSnapshotPlayer> framePlayers) {
        for (SnapshotPlayer player : snapshotPlayers.values()) {
            VideoFrameSnapshotPlayer framePlayer = framePlayers.get(player.getAniObjID());
            if (framePlayer == null) {
                player.setDeleted(true);
                continue;
            }
            player.setDeleted(false);
            player.setX(framePlayer.getX());
            player.setY(framePlayer.getY());
            player.setRotationAngle((int) framePlayer.getRotation());
        }
    }

    public final void setSnapshotPlayers(List<VideoFrameSnapshotPlayer> framePlayers) {
        applySubstitutes(FrameMaps.snapshotPlayersById(framePlayers));
    }

    /**
     * Swaps a field player and a substitute of one team: each takes the other's slot and spot.
     */
    public final void swapPlayers(PlayerOnBoard first, PlayerOnBoard second) {
        float x = first.getX();
        float y = first.getY();
        first.setX(second.getX());
        first.setY(second.getY());
        second.setX(x);
        second.setY(y);
        for (TeamSet team : new TeamSet[]{firstTeam, secondTeam}) {
            swapIn(team.players, first, second);
            swapIn(team.substitutes, first, second);
        }
    }

    private static void swapIn(PlayerOnBoard[] players, PlayerOnBoard first, PlayerOnBoard second) {
        if (players == null) {
            return;
        }
        for (int i = 0; i < players.length; i++) {
            if (players[i] == first) {
                players[i] = second;
            } else if (players[i] == second) {
                players[i] = first;
            }
        }
    }

    /**
     * Reads again, off the main thread, the first or second team as the settings now have it (the
     * team, its players in their order, its player count), makes it that team on the board and
     * tells listener on the main thread.
     */
    public final void applyTeamOrder(boolean first, TeamOrderListener listener) {
        BoardEditor editor = boardEditor;
        TeamContext settings = editor.clockSource;
        editor.executor.execute(() -> first
                ? editor.settingsStore.lineup(settings.firstTeamId = settings.readFirstTeamId(),
                        settings.firstTeamPlayersCount = settings.readFirstTeamPlayersCount())
                : editor.settingsStore.lineup(settings.secondTeamId = settings.readSecondTeamId(),
                        settings.secondTeamPlayersCount = settings.readSecondTeamPlayersCount()), new TaskListener() {
            @Override
            public void onSuccess(Object result) {
                if (first) {
                    firstTeam = (TeamSet) result;
                } else {
                    secondTeam = (TeamSet) result;
                }
                listener.onTeamSet((TeamSet) result);
            }

            @Override
            public void onError(Exception e) {
                // The board keeps the team it shows.
                android.util.Log.e("AnimationFrameState", "team could not be read", e);
            }
        });
    }

    /**
     * Puts the first count field players of team teamId on the field and takes the others off (they
     * stay in their slots, hidden), then tells listener. A team not on the board is left alone.
     */
    public final void setTeamPlayerCount(int teamId, int count, TeamOrderListener listener) {
        TeamSet team;
        if (firstTeam.team != null && firstTeam.team.getId() == teamId) {
            team = firstTeam;
        } else if (secondTeam.team != null && secondTeam.team.getId() == teamId) {
            team = secondTeam;
        } else {
            return;
        }
        for (int i = 0; i < team.players.length; i++) {
            if (team.players[i] != null) {
                team.players[i].setInvisible(i >= count);
            }
        }
        listener.onTeamSet(team);
    }
}
