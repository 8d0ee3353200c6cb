package unnamed;

import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;

import java.util.HashMap;
import java.util.List;

/**
 * Indexes the items of a frame by animation object id, so the same player or object can be
 * found in two frames. A later duplicate id replaces an earlier one.
 */
public final class FrameMaps {
    private FrameMaps() {
    }

    public static HashMap playersById(List players) {
        HashMap map = new HashMap();
        if (players != null) {
            for (Object item : players) {
                VideoFramePlayer player = (VideoFramePlayer) item;
                map.put(player.getAniObjectID(), player);
            }
        }
        return map;
    }

    public static HashMap objectsById(List objects) {
        HashMap map = new HashMap();
        if (objects != null) {
            for (Object item : objects) {
                VideoFrameObject object = (VideoFrameObject) item;
                map.put(object.getAniObjectID(), object);
            }
        }
        return map;
    }

    public static HashMap snapshotPlayersById(List snapshotPlayers) {
        HashMap map = new HashMap();
        if (snapshotPlayers != null) {
            for (Object item : snapshotPlayers) {
                VideoFrameSnapshotPlayer player = (VideoFrameSnapshotPlayer) item;
                map.put(player.getAniObjectID(), player);
            }
        }
        return map;
    }
}
