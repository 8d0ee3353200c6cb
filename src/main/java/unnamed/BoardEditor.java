/*
 * Holds the board being edited, its database helper and four collaborators passed in through the
 * constructor. Its static helpers change lists and arrays of PlayerOnBoard in place: they fill the
 * slots of deleted players with substitutes, overlay saved players onto a default roster, move
 * positions through Geometry.transformPoint, and copy positions by index.
 */
package unnamed;

import android.graphics.PointF;

import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class BoardEditor {
    public Board board;
    public DatabaseHelper databaseHelper;
    public final RepositoryExecutor executor;
    public final TaggedWrapper playerStore;
    public final PlayerLists settingsStore;
    public final TeamContext clockSource;

    public BoardEditor(RepositoryExecutor executor, TaggedWrapper playerStore, PlayerLists settingsStore, TeamContext clockSource) {
        this.executor = executor;
        this.playerStore = playerStore;
        this.settingsStore = settingsStore;
        this.clockSource = clockSource;
    }

    // Replaces each placeholder player in list with the next non-placeholder player from list2,
    // dropping placeholders from list2 and removing entries from list when list2 runs out.
    public static void mergeSubstitutes(List<PlayerOnBoard> list, List<PlayerOnBoard> list2) {
        // list2 is used up as it is read, so one substitute never fills two slots. For example,
        // list [A, X(deleted), B] with list2 [Y(deleted), C] becomes [A, C, B], C takes X's
        // position and visibility, and list2 ends up empty.
        ListIterator<PlayerOnBoard> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            PlayerOnBoard current = listIterator.next();
            if (current.getPlayerData().isDeleted()) {
                ListIterator<PlayerOnBoard> listIterator2 = list2.listIterator();
                while (true) {
                    if (listIterator2.hasNext()) {
                        PlayerOnBoard next = listIterator2.next();
                        if (next.getPlayerData().isDeleted()) {
                            listIterator2.remove();
                        } else {
                            next.setInvisible(current.isInvisible());
                            next.setSubstitute(false);
                            next.setPosition(current.getX(), current.getY());
                            // set() is allowed here because next() was the last call on this
                            // iterator, with no add or remove since.
                            listIterator.set(next);
                            listIterator2.remove();
                            break;
                        }
                    } else {
                        listIterator.remove();
                        break;
                    }
                }
            }
        }
    }

    // Puts each player saved on the board in the place of the same player in the default roster,
    // so the roster keeps its order and the saved players their positions and visibility.
    public static void mergeDefaultPlayers(ArrayList<PlayerOnBoard> defaults, List<PlayerOnBoard> saved) {
        // Saved players whose id is not in defaults are ignored. Only the first default with a
        // matching id is replaced, and the roster keeps its size.
        for (PlayerOnBoard savedPlayer : saved) {
            for (int i = 0; i < defaults.size(); i++) {
                if (defaults.get(i).getPlayerData().getId() == savedPlayer.getPlayerData().getId()) {
                    defaults.set(i, savedPlayer);
                    break;
                }
            }
        }
    }

    /**
     * A null array is a no-op. Otherwise each player's x and y are replaced in place by the point
     * Geometry.transformPoint returns for the four floats and the int.
     */
    public static void transformPositions(PlayerOnBoard[] playerOnBoardArr, float f, float f2, float f3, float f4, int i) {
        if (playerOnBoardArr != null) {
            for (PlayerOnBoard playerOnBoard : playerOnBoardArr) {
                PointF point = Geometry.transformPoint(playerOnBoard.getX(), playerOnBoard.getY(), f, f2, f3, f4, i);
                playerOnBoard.setX(point.x);
                playerOnBoard.setY(point.y);
            }
        }
    }

    /**
     * Positions are paired by index and copying stops at the shorter list. For example, 5 players
     * and 3 sources update only the first 3. A null list is a no-op.
     */
    public static void copyPositions(ArrayList<PlayerOnBoard> arrayList, List<PlayerOnBoard> list) {
        if (list != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                PlayerOnBoard playerOnBoard = arrayList.get(i);
                if (i >= list.size()) {
                    return;
                }
                PlayerOnBoard playerOnBoard2 = list.get(i);
                playerOnBoard.setPosition(playerOnBoard2.getX(), playerOnBoard2.getY());
            }
        }
    }
}
