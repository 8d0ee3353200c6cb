/*
 * Converts a board to and from a UTF-8 JSON share code: packBoardShareJson writes board settings,
 * objects, snapshot players, shapes, lines and optional animation frames, and parseBoardShareJson
 * reads that layout back through parseBoardJson into a BoardDraft and a BoardData record. Key
 * names, team codes and the trailing points that encode line endings are matched between packLine
 * and parseDrawnLines, so both sides must change together. The rest are independent helpers: MP4
 * data atom readers, Parcel field writers sharing a header and back-filled size scheme, an MPEG
 * audio frame size calculator, and Android, coroutine-context and query utilities. The only
 * mutable static state is shareClient.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

import com.ralsarex.coachboard.data.board_share.BoardSharePackingException;
import com.ralsarex.coachboard.data.board_share.BoardShareUnpackingException;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.ShapeVertex;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.InvalidProtocolBufferException;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BoardShareCodec {

    public static final PoolFactory poolFactory = new PoolFactory(13);
    /**
     * Shared client built lazily by getShareClient under the class lock; it stays null until the
     * first call, and the first call's context and intent configure it for good.
     */
    public static BoardShareClient shareClient;
    public static final EventDispatcher eventDispatcher = new EventDispatcher(15);

    public static final int[] mpegAudioVersionIds = {
            13, 15, 14
    };
    public static final String[] mpegMimeTypes = {
            "audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"
    };
    /**
     * MPEG-1 sample rates, indexed by the header's two sample rate bits; getMpegFrameSize derives
     * the MPEG-2 and MPEG-2.5 rates from these by dividing.
     */
    public static final int[] mpegSampleRates = {
            44100, 48000, 32000
    };
    /**
     * Bitrate tables in bits per second, each indexed by the header's bitrate index minus 1, so
     * indexes 1 to 14 map to positions 0 to 13; the last table serves both Layer II and Layer III
     * of MPEG-2 and 2.5.
     */
    public static final int[] bitratesLayer1Mpeg1 = {
            32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000,
            384000, 416000, 448000
    };
    public static final int[] bitratesLayer1Mpeg2 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000,
            176000, 192000, 224000, 256000
    };
    public static final int[] bitratesLayer2Mpeg1 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000,
            320000, 384000
    };
    public static final int[] bitratesLayer3Mpeg1 = {
            32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000,
            256000, 320000
    };
    public static final int[] bitratesLayer23Mpeg2 = {
            8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000
    };


    /**
     * Rejects null or zero-length input before decoding, then decodes the bytes as UTF-8 and hands
     * the parsed object to parseBoardJson. Every failure after that point, whether malformed JSON,
     * a missing "board" or "static" member, or a runtime error inside a model's fromJson, is
     * wrapped in BoardShareUnpackingException with the original as its cause, so callers only ever
     * handle that one checked type.
     */
    public static BoardData parseBoardShareJson(byte[] data) throws BoardShareUnpackingException {
        if (data == null || data.length == 0) {
            throw new BoardShareUnpackingException("Board JSON data is empty");
        }
        try {
            String json = new String(data, StandardCharsets.UTF_8);
            return parseBoardJson(new JSONObject(json));
        } catch (Exception e) {
            throw new BoardShareUnpackingException("Could not parse board share JSON", e);
        }
    }

    /**
     * Packs a board into the share code that parseBoardShareJson reads back: UTF-8 JSON with
     * "board", "static" and "animation". Straight lines go under "lines", drawn lines (three or
     * more points) under the colour and type point lists. Any failure surfaces as
     * BoardSharePackingException.
     */
    public static byte[] packBoardShareJson(BoardData data) throws BoardSharePackingException {
        if (data == null) {
            throw new BoardSharePackingException("Board is null");
        }
        try {
            // The field settings and size come from the data; a board not saved yet has no stored
            // row (board null), so no name, notes, points, progressions or timestamp.
            Board board = data.board;
            JSONObject boardJson = new JSONObject();
            // Every text field falls back to an empty string and the timestamp to 0.0, so the
            // board object always holds each key; parseBoardJson reads them back with the same
            // defaults.
            boardJson.put("boardName", board != null && board.getName() != null ? board.getName() : "");
            boardJson.put("boardDesc", board != null && board.getNotes() != null ? board.getNotes() : "");
            int mode = data.mode;
            // Stored modes 2 to 12 are shifted down by one and anything else is written as 0;
            // mapBoardMode adds the one back. Example: mode 5 is written as 4 and read as 5, while
            // a stored 1, or any out-of-range value, is written as 0 and read back as 1.
            boardJson.put("boardMode", mode >= 2 && mode <= 12 ? mode - 1 : 0);
            boardJson.put("sport", data.sport);
            int color = data.color;
            // Inverse of mapColorIndex: 1 and 2 swap, 4 to 8 become 3 to 7, and anything else
            // becomes 0. Example: colour 3 is written as 0, which mapColorIndex's default turns
            // back into 3; colour 6 is written as 5 and read back as 6.
            boardJson.put("color", color == 1 ? 2 : color == 2 ? 1 : color >= 4 && color <= 8 ? color - 1 : 0);
            boardJson.put("boardPoints", board != null && board.getPoints() != null ? board.getPoints() : "");
            boardJson.put("boardProgressions", board != null && board.getProgressions() != null ? board.getProgressions() : "");
            boardJson.put("timestamp", board != null ? board.getTimestamp() : 0.0);
            boardJson.put("boardSize", new JSONObject().put("w", data.width).put("h", data.height));
            // Written as zero, so the y scaling the reader applies with this value, y - y *
            // fieldDeltaYperc, changes nothing for a board packed here.
            boardJson.put("fieldDeltaYperc", 0.0);

            JSONObject staticJson = new JSONObject();
            JSONArray objects = new JSONArray();
            if (data.boardObjects != null) {
                // The objects are this board's; toJson writes their board's id, so each is tied to the
                // stored board when there is one (an object made in memory has none yet).
                for (Object o : data.boardObjects) {
                    // This mutates the caller's objects. Each element is cast to BoardObject, and
                    // a failing cast surfaces as BoardSharePackingException like any other error.
                    if (board != null) ((BoardObject) o).setBoard(board);
                    objects.put(((BoardObject) o).toJson());
                }
            }
            staticJson.put("objects", objects);
            JSONArray snapshotPlayers = new JSONArray();
            if (data.snapshotPlayers != null) {
                // The reader matches snapshot position entries in the animation against these
                // players' aniObjID values, so the static list must contain every player that is
                // animated.
                for (Object o : data.snapshotPlayers) snapshotPlayers.put(((SnapshotPlayer) o).toJson());
            }
            staticJson.put("snapshotPlayers", snapshotPlayers);
            // frameCount decides the layout: zero or negative writes one static "drawing",
            // anything positive writes per-frame lines and object positions instead and no static
            // drawing at all.
            boolean animated = data.frameCount > 0;
            // An animated board holds one shape per frame: the first of each id is the base.
            JSONArray shapes = new JSONArray();
            ArrayList<Integer> shapeIds = new ArrayList<>();
            if (data.shapes != null) {
                for (Object o : data.shapes) {
                    Shape shape = (Shape) o;
                    // Without animation every shape is written, duplicates included. With
                    // animation only the first shape of each id reaches "shapes", and the later
                    // per-frame copies appear only as vertex entries in objectsPositions.
                    if (animated && shapeIds.contains(shape.getId())) continue;
                    shapeIds.add(shape.getId());
                    shapes.put(packShape(shape));
                }
            }
            staticJson.put("shapes", shapes);
            JSONObject animation = new JSONObject();
            animation.put("enabled", animated);
            if (!animated) {
                // All lines go to one shared "lines" array and one "points" object keyed by colour
                // and type with no suffix, e.g. "red" or "blueDotted", which are the keys
                // parseBoardJson reads for static drawn lines.
                JSONObject drawing = new JSONObject();
                drawing.put("lines", new JSONArray());
                drawing.put("points", new JSONObject());
                if (data.lines != null) {
                    for (Object o : data.lines) packLine((Line) o, drawing.getJSONArray("lines"), drawing.getJSONObject("points"), "");
                }
                staticJson.put("drawing", drawing);
            } else {
                JSONArray frames = new JSONArray();
                // Frames are numbered 0 to frameCount - 1 and each line is packed into the frame
                // equal to its getFrame(), so a line whose frame lies outside that range is not
                // written. The frame object itself holds the point lists, with the suffix
                // "Points", e.g. "redDottedPoints", matching the keys read per frame.
                for (int i = 0; i < data.frameCount; i++) {
                    JSONObject frame = new JSONObject().put("index", i).put("lines", new JSONArray());
                    if (data.lines != null) {
                        for (Object o : data.lines) {
                            if (((Line) o).getFrame() == i) packLine((Line) o, frame.getJSONArray("lines"), frame, "Points");
                        }
                    }
                    frames.put(frame);
                }
                animation.put("frames", frames);
                JSONArray positions = new JSONArray();
                if (data.frameSnapshotPlayers != null) {
                    for (Object o : data.frameSnapshotPlayers) {
                        VideoFrameSnapshotPlayer p = (VideoFrameSnapshotPlayer) o;
                        // Team -3 with player true marks a snapshot player position;
                        // parseBoardJson takes an entry as a snapshot player when team is -3 or
                        // player is set, and finds its base by aniObjectID among the static
                        // snapshot players.
                        positions.put(packPosition(-3, true, p.getAniObjectID(), p.getFrame(), p.getX(), p.getY(), p.getRotation()));
                    }
                }
                if (data.frameObjects != null) {
                    for (Object o : data.frameObjects) {
                        VideoFrameObject v = (VideoFrameObject) o;
                        // Team 0 with player false marks an ordinary object; the reader's object
                        // pass skips teams -1 and -3 and every player entry, so these are matched
                        // against the static objects.
                        positions.put(packPosition(0, false, v.getAniObjectID(), v.getFrame(), v.getX(), v.getY(), v.getRotation()));
                    }
                }
                if (data.shapes != null) {
                    for (Object o : data.shapes) {
                        Shape shape = (Shape) o;
                        for (ShapeVertex v : shape.getShapeVertexes()) {
                            // Team -1 marks a shape vertex. Every shape, including the per-frame
                            // copies left out of "shapes", adds one entry per vertex carrying that
                            // shape's frame, and the reader rebuilds each frame's copy of the base
                            // shape from these. Vertices have no rotation, so 0 is passed.
                            positions.put(packPosition(-1, false, v.getAniObjectID(), shape.getFrame(), v.getX(), v.getY(), 0));
                        }
                    }
                }
                animation.put("objectsPositions", positions);
            }
            JSONObject root = new JSONObject();
            root.put("board", boardJson);
            root.put("static", staticJson);
            root.put("animation", animation);
            // The whole document is serialised once and encoded as UTF-8, the charset
            // parseBoardShareJson decodes with.
            return root.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BoardSharePackingException("Could not pack board share JSON", e);
        }
    }

    // Shape.toJson writes the stored vertex collection; a shape built in memory gives its list.
    private static JSONObject packShape(Shape shape) throws JSONException {
        JSONObject json = shape.toJson();
        // When toJson produced an empty "vertexes" array, the list is rebuilt from
        // getShapeVertexes with order numbered 0, 1, 2 and so on in list order; a shape with no
        // vertices at all keeps the empty array.
        if (json.getJSONArray("vertexes").length() == 0) {
            JSONArray vertexes = new JSONArray();
            int order = 0;
            for (ShapeVertex v : shape.getShapeVertexes()) {
                vertexes.put(new JSONObject().put("shapeID", shape.getId()).put("order", order++)
                        .put("x", v.getX()).put("y", v.getY()).put("aniObjectID", v.getAniObjectID()));
            }
            json.put("vertexes", vertexes);
        }
        return json;
    }

    /**
     * Example: for -45 degrees the reader's int cast truncates toward zero, so a radian value that
     * converts back to slightly above -45 would read as -44; the nextDown loop moves it until the
     * cast gives exactly -45. Positive angles reading slightly low are raised by the nextUp loop
     * the same way.
     */
    private static JSONObject packPosition(int team, boolean player, int aniObjectID, int frame, float x, float y,
            int degrees) throws JSONException {
        // The reader truncates toDegrees(angle) to whole degrees, so the angle is nudged until it
        // reads back as the same degrees.
        double angle = Math.toRadians(degrees);
        while ((int) Math.toDegrees(angle) < degrees) angle = Math.nextUp(angle);
        while ((int) Math.toDegrees(angle) > degrees) angle = Math.nextDown(angle);
        // The angle stays in radians because the reader converts it with Math.toDegrees. x and y
        // are written unscaled, which matches the zero fieldDeltaYperc written with the board.
        return new JSONObject().put("team", team).put("player", player).put("aniObjectID", aniObjectID)
                .put("frame", frame).put("x", x).put("y", y).put("angle", angle);
    }

    /**
     * A two-point line goes into lines through Line.toJson. A drawn line goes into the point list
     * of its colour and type (start, points, end) followed by the trailing points that tell its
     * ending: 3 behind the end for ending 1, 3 beside it for ending 2, 6 for ending 4.
     */
    private static void packLine(Line line, JSONArray lines, JSONObject pointLists, String suffix) throws JSONException {
        // Lines with no point list or fewer than three points are serialised whole by Line.toJson
        // into the plain "lines" array. parseDrawnLines keeps only point-list lines with three or
        // more points, so the two paths do not overlap.
        List<PointF> points = line.getLinePoints();
        if (points == null || points.size() < 3) {
            lines.put(line.toJson());
            return;
        }
        String[] colors = {"black", "red", "blue", "yellow"};
        int colorIndex = 0;
        // Picks the colour whose Objects2.lineColor value equals the line's colour. The last match
        // wins, and a colour matching none of the four is written under "black".
        for (int i = 0; i < colors.length; i++) {
            if (Objects2.lineColor(i) == line.getLineColor()) colorIndex = i;
        }
        int type = line.getLineDrawingType();
        // Drawing type 3 adds "Dribble", type 1 adds "Dotted", and every other type is written as
        // a plain line; with the suffix this gives keys such as "yellowDribble" or
        // "yellowDribblePoints".
        String key = colors[colorIndex] + (type == 3 ? "Dribble" : type == 1 ? "Dotted" : "") + suffix;
        // Several lines of the same colour and type share one array, and the reader tells them
        // apart only by their "start" and "end" markers, so each line's points must stay together
        // and in order.
        JSONArray list = pointLists.optJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            pointLists.put(key, list);
        }
        for (int i = 0; i < points.size(); i++) {
            JSONObject point = new JSONObject().put("point", new JSONObject().put("x", points.get(i).x).put("y", points.get(i).y));
            // Only the first point carries the thickness, which parseDrawnLines reads from the
            // start point.
            if (i == 0) point.put("start", true).put("thickness", line.getLineThickness());
            if (i == points.size() - 1) point.put("end", true);
            list.put(point);
        }
        PointF end = points.get(points.size() - 1);
        PointF prev = points.get(points.size() - 2);
        // The ending's direction comes from the last point more than 1.0 away from the end, so
        // tightly bunched final points do not give a near-zero direction; if no point is that far,
        // the second-to-last point is used.
        for (int j = points.size() - 2; j >= 0; j--) {
            PointF c = points.get(j);
            if (Math.hypot(end.x - c.x, end.y - c.y) > 1.0) {
                prev = c;
                break;
            }
        }
        double len = Math.hypot(end.x - prev.x, end.y - prev.y);
        // A zero-length direction falls back to the unit x axis.
        double ux = len > 0 ? (end.x - prev.x) / len : 1.0;
        double uy = len > 0 ? (end.y - prev.y) / len : 0.0;
        int ending = line.getLineEndingType();
        // Trailing points carry neither a start nor an end marker, so the reader counts them as
        // the gap between this end marker and the next start; endings other than 1, 2 and 4 write
        // none and read back as 0.
        int trailing = ending == 1 || ending == 2 ? 3 : ending == 4 ? 6 : 0;
        for (int k = 1; k <= trailing; k++) {
            // Worked example: end (10,0) and prev (0,0) give u = (1,0). Ending 1 writes (8,0),
            // (7,0), (6,0), behind the end along the line; ending 2 writes (10,2), (10,3), (10,4),
            // off to the side; ending 4 writes six copies of (10,0). parseDrawnLines reads the
            // first case as ending 1 because both outer trailing points project more than 1.0
            // behind the end.
            double tx = ending == 1 ? end.x - (k + 1) * ux : ending == 2 ? end.x - (k + 1) * uy : end.x;
            double ty = ending == 1 ? end.y - (k + 1) * uy : ending == 2 ? end.y + (k + 1) * ux : end.y;
            list.put(new JSONObject().put("point", new JSONObject().put("x", tx).put("y", ty)));
        }
    }

    /**
     * Requires "board" and "static" members, since getJSONObject throws JSONException otherwise;
     * everything else is optional with defaults. The static section is read first into objects,
     * snapshot players, shapes and lines, and the animation section then attaches per-frame copies
     * to those by aniObjectID, so the static lists must be complete before the animation loops
     * run.
     */
    public static BoardData parseBoardJson(JSONObject root) throws JSONException {
        // Only the presence of "schemaVersion" matters, not its value: when it is present, each
        // static snapshot player's shape is raised by one.
        boolean hasSchemaVersion = root.has("schemaVersion");

        JSONObject boardJson = root.getJSONObject("board");
        JSONObject staticJson = root.getJSONObject("static");
        JSONObject animationJson = root.optJSONObject("animation");
        Board board = new Board();
        board.setName(boardJson.optString("boardName", ""));
        board.setNotes(boardJson.optString("boardDesc", ""));
        // The stored mode and colour come from mapBoardMode and mapColorIndex, the inverses of the
        // packer's mappings; the workspace size is set only when "boardSize" is present.
        board.setBoardMode(mapBoardMode(boardJson.optInt("boardMode", 0)));
        board.setBoardSport(boardJson.optInt("sport", 0));
        board.setBoardColor(mapColorIndex(boardJson.optInt("color", 0)));
        board.setPoints(boardJson.optString("boardPoints", ""));
        board.setProgressions(boardJson.optString("boardProgressions", ""));
        board.setTimestamp(boardJson.optDouble("timestamp", 0.0));
        JSONObject size = boardJson.optJSONObject("boardSize");
        if (size != null) {
            board.setWorkspaceWidth(size.optInt("w", 0));
            board.setWorkspaceHeight(size.optInt("h", 0));
        }

        // Where this method and its helpers read positions, y is scaled as y - y *
        // fieldDeltaYPerc, that is y * (1 - delta), and x is taken as is. Example: with delta 0.1,
        // a y of 0.5 becomes 0.45.
        double fieldDeltaYPerc = boardJson.optDouble("fieldDeltaYperc", 0.0);


        BoardDraft draft = new BoardDraft();
        draft.board = board;
        // These draft fields are filled from the board after mapping, so they hold the stored mode
        // and colour values, not the raw JSON ones.
        draft.goals = board.getBoardSport();
        draft.fouls = board.getBoardColor();
        draft.timeouts = board.getBoardMode();
        draft.cards = board.getWorkspaceWidth();
        draft.points = board.getWorkspaceHeight();


        // objectsList and shapesList keep the static items for the animation lookups further down,
        // apart from the lists handed to the draft.
        ArrayList<BoardObject> objectsList = new ArrayList<>();
        ArrayList<Shape> shapesList = new ArrayList<>();
        JSONArray objectsArray = staticJson.optJSONArray("objects");
        ArrayList<BoardObject> boardObjects = new ArrayList<>();
        if (objectsArray != null) {
            for (int i = 0; i < objectsArray.length(); i++) {
                JSONObject obj = objectsArray.optJSONObject(i);
                if (obj != null) {
                    // Each non-null entry becomes a BoardObject; null entries in the array are
                    // skipped without a log line.
                    BoardObject bo = BoardObject.fromJson(obj, fieldDeltaYPerc);
                    boardObjects.add(bo);
                }
            }
        }
        draft.setStartingPlayers(boardObjects);
        objectsList.addAll(boardObjects);
        JSONArray snapshotPlayersArray = staticJson.optJSONArray("snapshotPlayers");
        ArrayList<SnapshotPlayer> snapshotPlayers = new ArrayList<>();
        if (snapshotPlayersArray != null) {
            for (int i = 0; i < snapshotPlayersArray.length(); i++) {
                JSONObject obj = snapshotPlayersArray.optJSONObject(i);
                if (obj != null) {
                    SnapshotPlayer sp = SnapshotPlayer.fromJson(obj, fieldDeltaYPerc);
                    if (hasSchemaVersion) sp.setShape(sp.getShape() + 1);
                    snapshotPlayers.add(sp);
                }
            }
        }
        // Tactic players are appended after the snapshot players, so the animation pass finds them
        // through the same aniObjID search; the second team's ids are kept apart from the first's
        // by an extra offset of 100.
        parseTacticPlayers(staticJson, "tactic1", false, snapshotPlayers, fieldDeltaYPerc);
        parseTacticPlayers(staticJson, "tactic2", true, snapshotPlayers, fieldDeltaYPerc);
        // The draft gets a copy, while the local list keeps serving the snapshot animation
        // lookups.
        draft.substitutes = new ArrayList<>(snapshotPlayers);
        JSONArray shapesArray = staticJson.optJSONArray("shapes");
        ArrayList<Shape> boardShapes = new ArrayList<>();
        if (shapesArray != null) {
            for (int i = 0; i < shapesArray.length(); i++) {
                JSONObject obj = shapesArray.optJSONObject(i);
                if (obj != null) {
                    Shape sh = Shape.fromJson(obj, fieldDeltaYPerc);
                    boardShapes.add(sh);
                }
            }
        }
        draft.setReserves(boardShapes);
        shapesList.addAll(boardShapes);
        // The static drawing is read only when present; without it setBenchPlayers is not called
        // at this point.
        JSONObject drawing = staticJson.optJSONObject("drawing");
        if (drawing != null) {
            ArrayList<Line> lines = new ArrayList<>();

            JSONArray linesArray = drawing.optJSONArray("lines");
            if (linesArray != null) {
                for (int i = 0; i < linesArray.length(); i++) {
                    JSONObject obj = linesArray.optJSONObject(i);
                    if (obj != null) {
                        Line l = Line.fromJson(obj, fieldDeltaYPerc);
                        if (l != null) lines.add(l);
                    }
                }
            }

            JSONObject pointsDrawing = drawing.optJSONObject("points");
            // The twelve lists are read colour by colour with the dribble list before the plain
            // one, because parseDrawnLines folds a short plain line that starts at the end of an
            // earlier dribble of the same colour into that dribble's ending; a plain line read
            // before its dribble would find nothing to attach to.
            if (pointsDrawing != null) {
                parseDrawnLines( //black
                        pointsDrawing.optJSONArray("blackDribble"),
                        Objects2.lineColor(0),
                        3,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines(
                        pointsDrawing.optJSONArray("black"),
                        Objects2.lineColor(0),
                        0,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines(
                        pointsDrawing.optJSONArray("blackDotted"),
                        Objects2.lineColor(0),
                        1,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines( //red
                        pointsDrawing.optJSONArray("redDribble"),
                        Objects2.lineColor(1),
                        3,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines(
                        pointsDrawing.optJSONArray("red"),
                        Objects2.lineColor(1),
                        0,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines(
                        pointsDrawing.optJSONArray("redDotted"),
                        Objects2.lineColor(1),
                        1,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines( //blue
                        pointsDrawing.optJSONArray("blueDribble"),
                        Objects2.lineColor(2),
                        3,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines(
                        pointsDrawing.optJSONArray("blue"),
                        Objects2.lineColor(2),
                        0,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines(
                        pointsDrawing.optJSONArray("blueDotted"),
                        Objects2.lineColor(2),
                        1,
                        0,
                        lines,
                        fieldDeltaYPerc
                );

                parseDrawnLines( //yellow
                        pointsDrawing.optJSONArray("yellowDribble"),
                        Objects2.lineColor(3),
                        3,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines(
                        pointsDrawing.optJSONArray("yellow"),
                        Objects2.lineColor(3),
                        0,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
                parseDrawnLines(
                        pointsDrawing.optJSONArray("yellowDotted"),
                        Objects2.lineColor(3),
                        1,
                        0,
                        lines,
                        fieldDeltaYPerc
                );
            }
            draft.setBenchPlayers(lines);
            android.util.Log.d("BoardShareUnpacker", "lines total=" + lines.size());
        }


        android.util.Log.d("BoardShareUnpacker",
                "objects=" + objectsList.size()
                        + ", snapshotPlayers=" + snapshotPlayers.size()
                        + ", shapes=" + shapesList.size());

        // No animation section, or an "enabled" flag that is false or missing, gives a board with
        // zero frames and empty per-frame lists.
        if (animationJson == null || !animationJson.optBoolean("enabled", false)) {
            draft.period = 0;
            board.setFrames(0);
            draft.timeoutList = new ArrayList<>();
            draft.subs = new ArrayList<>();
            draft.rotations = new ArrayList<>();
        } else {
            boolean animationEnabled = animationJson.optBoolean("enabled", false);
            if (!animationEnabled) {
                draft.period = 0;
                board.setFrames(0);
            } else {
                // The frame count is the number of entries in "frames", not their largest index.
                JSONArray frames = animationJson.optJSONArray("frames");
                int totalFrames = frames != null ? frames.length() : 0;
                android.util.Log.d("BoardShareUnpacker",
                        "ANIMATION enabled=" + animationEnabled + " frames=" + totalFrames);

                draft.period = totalFrames;
                board.setFrames(totalFrames);
                // objectsPositions is walked three times, once per kind of entry: snapshot players
                // (team -3 or player set), ordinary objects (anything else except team -1), and
                // shape vertices (team -1). An entry with team -3 and player false therefore
                // counts as a snapshot player.
                JSONArray objectsPositions = animationJson.optJSONArray("objectsPositions");
                draft.timeoutList = new ArrayList<>();
                ArrayList<VideoFrameSnapshotPlayer> animationSnapshotPlayers = new ArrayList<>();
                if (objectsPositions != null) {
                    for (int i = 0; i < objectsPositions.length(); i++) {
                        JSONObject item = objectsPositions.optJSONObject(i);
                        if (item == null) continue;
                        int team = item.optInt("team", 0);
                        boolean isPlayer = item.optBoolean("player", false);
                        if (team != -3 && !isPlayer) continue;
                        int aniObjectID = item.optInt("aniObjectID", 0);
                        int frame = item.optInt("frame", 0);
                        SnapshotPlayer base = null;
                        // The first snapshot player with a matching aniObjID is used; an entry
                        // whose id matches none is logged and dropped instead of failing the
                        // import.
                        for (SnapshotPlayer sp : snapshotPlayers) {
                            if (sp != null && sp.getAniObjID() == aniObjectID) {
                                base = sp;
                                break;
                            }
                        }

                        if (base == null) {
                            android.util.Log.d("BoardShareUnpacker",
                                    "ANIMATION snapshot not found aniObjectID=" + aniObjectID + " frame=" + frame);
                            continue;
                        }
                        // Each entry yields its own VideoFrameSnapshotPlayer built from the base,
                        // with frame, position and rotation from the entry. The angle is converted
                        // from radians through an int cast, so it truncates toward zero.
                        VideoFrameSnapshotPlayer videoFrameSnapshotPlayer = new VideoFrameSnapshotPlayer(base);
                        videoFrameSnapshotPlayer.setFrame(frame);
                        videoFrameSnapshotPlayer.setX((float) item.optDouble("x", 0));
                        double yPrecentage = item.optDouble("y", 0);
                        videoFrameSnapshotPlayer.setY((float) (yPrecentage - (yPrecentage * fieldDeltaYPerc)));
                        videoFrameSnapshotPlayer.setRotation((int) Math.toDegrees(item.optDouble("angle", 0)));
                        animationSnapshotPlayers.add(videoFrameSnapshotPlayer);

                        android.util.Log.d("BoardShareUnpacker",
                                "ANIMATION SNAPSHOT frame=" + frame
                                        + " aniObjectID=" + aniObjectID
                                        + " x=" + videoFrameSnapshotPlayer.getX()
                                        + " y=" + videoFrameSnapshotPlayer.getY());
                    }
                    android.util.Log.d("BoardShareUnpacker", "ANIMATION SNAPSHOTS total=" + animationSnapshotPlayers.size());
                    for (VideoFrameSnapshotPlayer sp : animationSnapshotPlayers) {
                        android.util.Log.d("BoardShareUnpacker",
                                "frame=" + sp.getFrame()
                                        + " aniObjectID=" + sp.getAniObjectID()
                                        + " x=" + sp.getX()
                                        + " y=" + sp.getY());
                    }
                }
                draft.subs = animationSnapshotPlayers;
                ArrayList<VideoFrameObject> videoFrameObjectList = new ArrayList<>();
                if (objectsPositions != null) {
                    for (int i = 0; i < objectsPositions.length(); i++) {
                        JSONObject item = objectsPositions.optJSONObject(i);
                        if (item == null) continue;

                        int team = item.optInt("team", 0);
                        boolean isPlayer = item.optBoolean("player", false);

                        if (team == -1 || team == -3 || isPlayer) continue;

                        int aniObjectID = item.optInt("aniObjectID", 0);
                        BoardObject base = null;
                        // Objects are matched by aniObjID against the static objects only, and the
                        // first match wins; unmatched entries are logged and skipped.
                        for (BoardObject bo : objectsList) {
                            if (bo != null && bo.getAniObjID() == aniObjectID) {
                                base = bo;
                                break;
                            }
                        }

                        if (base == null) {
                            android.util.Log.d("BoardShareUnpacker",
                                    "ANIMATION object not found frame=" + item.optInt("frame", 0)
                                            + " aniObjectID=" + aniObjectID);
                            continue;
                        }

                        VideoFrameObject videoFrameObject = new VideoFrameObject(base);
                        videoFrameObject.setFrame(item.optInt("frame", 0));
                        videoFrameObject.setX((float) item.optDouble("x", 0));
                        double yPrecentage = item.optDouble("y", 0);
                        videoFrameObject.setY((float) (yPrecentage - (yPrecentage * fieldDeltaYPerc)));
                        videoFrameObject.setRotation((int) Math.toDegrees(item.optDouble("angle", 0)));
                        videoFrameObjectList.add(videoFrameObject);

                        android.util.Log.d("BoardShareUnpacker",
                                "ANIMATION OBJECT frame=" + videoFrameObject.getFrame()
                                        + " aniObjectID=" + videoFrameObject.getAniObjectID()
                                        + " x=" + videoFrameObject.getX()
                                        + " y=" + videoFrameObject.getY());
                    }
                }
                draft.rotations = videoFrameObjectList;

                ArrayList<Shape> frameShapes = new ArrayList<>();
                if (objectsPositions != null) {
                    for (int i = 0; i < objectsPositions.length(); i++) {
                        JSONObject item = objectsPositions.optJSONObject(i);
                        if (item == null) continue;

                        int team = item.optInt("team", 0);
                        if (team != -1) continue;

                        int frame = item.optInt("frame", 0);
                        int aniObjectID = item.optInt("aniObjectID", 0);
                        Shape baseShape = null;
                        // The base shape is the first static shape owning a vertex with this
                        // aniObjectID, so if two shapes share a vertex id the earlier shape always
                        // receives the positions.
                        for (Shape sh : shapesList) {
                            if (sh == null) continue;
                            for (ShapeVertex v : sh.getShapeVertexes()) {
                                if (v != null && v.getAniObjectID() == aniObjectID) {
                                    baseShape = sh;
                                    break;
                                }
                            }
                            if (baseShape != null) break;
                        }
                        if (baseShape == null) {
                            android.util.Log.d("BoardShareUnpacker",
                                    "ANIMATION shape not found frame=" + frame + " vertexAniObjectID=" + aniObjectID);
                            continue;
                        }
                        // One copy of the base shape is kept per pair of shape id and frame: the
                        // first vertex entry for that pair creates it with copy() and setFrame,
                        // and later entries for the same pair update vertices in that same copy. A
                        // shape with no entries for a frame gets no copy for that frame.
                        Shape frameShape = null;
                        for (Shape fs : frameShapes) {
                            if (fs == null) continue;
                            if (fs.getId() == baseShape.getId() && fs.getFrame() == frame) {
                                frameShape = fs;
                                break;
                            }
                        }
                        if (frameShape == null) {
                            frameShape = baseShape.copy();
                            frameShape.setFrame(frame);
                            frameShapes.add(frameShape);
                        }
                        // The vertex is looked up again in the copy by aniObjectID; only its x and
                        // scaled y are replaced, and a vertex missing from the copy is logged and
                        // skipped.
                        ShapeVertex targetVertex = null;
                        for (ShapeVertex v : frameShape.getShapeVertexes()) {
                            if (v != null && v.getAniObjectID() == aniObjectID) {
                                targetVertex = v;
                                break;
                            }
                        }
                        if (targetVertex == null) {
                            android.util.Log.d("BoardShareUnpacker",
                                    "ANIMATION shape vertex not found frame=" + frame + " shapeID=" + frameShape.getId()
                                            + " vertexAniObjectID=" + aniObjectID);
                            continue;
                        }
                        targetVertex.setX((float) item.optDouble("x", 0));
                        double yPerc = item.optDouble("y", 0);
                        targetVertex.setY((float) (yPerc - (yPerc * fieldDeltaYPerc)));
                        android.util.Log.d("BoardShareUnpacker",
                                "ANIMATION SHAPE VERTEX frame=" + frame
                                        + " shapeID=" + frameShape.getId()
                                        + " vertexAniObjectID=" + aniObjectID
                                        + " x=" + targetVertex.getX()
                                        + " y=" + targetVertex.getY());
                    }
                }
                // setReserves is called a second time here, now with the per-frame shape copies
                // instead of the static shapes.
                draft.setReserves(frameShapes);
                android.util.Log.d("BoardShareUnpacker", "ANIMATION frameShapes total=" + frameShapes.size());
                ArrayList<Line> frameLines = new ArrayList<>();
                if (frames != null) {
                    for (int i = 0; i < frames.length(); i++) {
                        JSONObject frame = frames.optJSONObject(i);
                        if (frame == null) continue;

                        ArrayList<Line> singleFrameLines = new ArrayList<>();
                        // Lines take their frame from the frame's "index" member, defaulting to 0,
                        // not from the frame's position in the array.
                        int frameIndex = frame.optInt("index", 0);
                        JSONArray linesArray = frame.optJSONArray("lines");
                        if (linesArray != null) {
                            for (int j = 0; j < linesArray.length(); j++) {
                                JSONObject obj = linesArray.optJSONObject(j);
                                if (obj == null) continue;

                                Line line = Line.fromJson(obj, fieldDeltaYPerc);
                                if (line != null) {
                                    line.setFrame(frameIndex);
                                    singleFrameLines.add(line);
                                }
                            }
                        }
                        // Same colour-by-colour, dribble-first order as the static drawing, but
                        // with the "Points" suffix and singleFrameLines as the result, so a plain
                        // line can only merge into a dribble of the same frame.
                        parseDrawnLines(frame.optJSONArray("blackDribblePoints"), Objects2.lineColor(0), 3, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("blackPoints"), Objects2.lineColor(0), 0, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("blackDottedPoints"), Objects2.lineColor(0), 1, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("redDribblePoints"), Objects2.lineColor(1), 3, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("redPoints"), Objects2.lineColor(1), 0, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("redDottedPoints"), Objects2.lineColor(1), 1, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("blueDribblePoints"), Objects2.lineColor(2), 3, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("bluePoints"), Objects2.lineColor(2), 0, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("blueDottedPoints"), Objects2.lineColor(2), 1, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("yellowDribblePoints"), Objects2.lineColor(3), 3, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("yellowPoints"), Objects2.lineColor(3), 0, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        parseDrawnLines(frame.optJSONArray("yellowDottedPoints"), Objects2.lineColor(3), 1, frameIndex, singleFrameLines, fieldDeltaYPerc);
                        frameLines.addAll(singleFrameLines);
                        android.util.Log.d("BoardShareUnpacker",
                                "ANIMATION LINES frame=" + frame.optInt("index", i) + " count=" + singleFrameLines.size());
                    }
                }
                // All frames' lines go to setBenchPlayers together; lines from a static drawing
                // are not part of this list.
                draft.setBenchPlayers(frameLines);
                android.util.Log.d("BoardShareUnpacker", "ANIMATION LINES total=" + frameLines.size());
            }
        }

        BoardData record = draft.toRecord();

        android.util.Log.d("BoardShareUnpacker",
                "name=" + record.board.getName()
                        + ", sport=" + record.sport
                        + ", mode=" + record.mode
                        + ", color=" + record.color
                        + ", size=" + record.width + "x" + record.height);
        return record;
    }

    /**
     * Wraps each Player in a new PlayerOnBoard with the same id and a reference to that player;
     * the result has one entry per input, in input order. A null list throws NullPointerException
     * from the loop.
     */
    public static ArrayList<PlayerOnBoard> wrapPlayersOnBoard(List<Player> players) {
        ArrayList<PlayerOnBoard> list = new ArrayList<>();
        for (Player p : players) {
            PlayerOnBoard pob = new PlayerOnBoard();
            pob.setId(p.getId());
            pob.setPlayerData(p);
            list.add(pob);
        }
        return list;
    }

    /**
     * Reads one team from staticJson under tacticKey and appends its visible players to result; a
     * missing tactic or a missing "players" array adds nothing.
     */
    public static void parseTacticPlayers(
            JSONObject staticJson,
            String tacticKey,
            boolean isSecondTeam,
            ArrayList<SnapshotPlayer> result,
            double fieldDeltaYPerc
    ) {
        JSONObject tactic = staticJson.optJSONObject(tacticKey);
        if (tactic == null) return;

        // Colour and shape are stored one higher than in the JSON and the size as is, and every
        // player of the tactic shares these three values.
        int color = tactic.optInt("color", 0) + 1;
        int shape = tactic.optInt("shape", 0);
        shape += 1;
        int size = tactic.optInt("size", 0);

        JSONArray players = tactic.optJSONArray("players");
        if (players == null) return;

        for (int i = 0; i < players.length(); i++) {
            JSONObject obj = players.optJSONObject(i);
            if (obj == null) continue;

            boolean invisible = obj.optBoolean("invisible", false);
            boolean reserve = obj.optBoolean("reserve", false);
            boolean unused = obj.optBoolean("unused", false);

            // Players flagged invisible, reserve or unused are left out entirely, so animation
            // entries cannot reach them either.
            if (invisible || reserve || unused) continue;

            SnapshotPlayer sp = new SnapshotPlayer();
            sp.setNumber(obj.optInt("number", 0));
            sp.setPositionName(obj.optString("positionName", ""));
            sp.setName(obj.optString("name", ""));
            sp.setNote(obj.optString("note", ""));
            sp.setColor(color);
            sp.setShape(shape);
            sp.setSize(size);
            sp.setRotationAngle(0);
            sp.setLibero(obj.optBoolean("libero", false));
            // Positions come from "xPrecentage" and "yPrecentage", spelled as in the JSON; only y
            // is scaled by fieldDeltaYPerc, and rotation always starts at 0.
            sp.setX((float) obj.optDouble("xPrecentage", 0));
            double yPrecentage = obj.optDouble("yPrecentage", 0);
            sp.setY((float) (yPrecentage - (yPrecentage * fieldDeltaYPerc)));
            // Example: identifier 7 becomes aniObjID -7 for the first team and -107 for the
            // second; animation entries must carry these derived values to move the player.
            int identifier = -obj.optInt("identifier", 0);
            if (isSecondTeam) {
                identifier -= 100;
            }
            sp.setAniObjID(identifier);

            result.add(sp);
        }
    }

    /**
     * Splits one point list into lines. A line runs from a point flagged "start" through the next
     * point flagged "end", and the points after that end, up to the next start, decide the ending
     * type. Each line gets the given colour, drawing type and frame, and its thickness from the
     * start point.
     */
    public static void parseDrawnLines(
            JSONArray pointsArray,
            int lineColor,
            int lineType,
            int frame,
            ArrayList<Line> result,
            double fieldDeltaYPerc
    ) {
        if (pointsArray == null || pointsArray.length() == 0) return;

        int i = 0;

        while (i < pointsArray.length()) {
            JSONObject start = pointsArray.optJSONObject(i);
            // Points before the first start, and trailing points left over, are stepped over one
            // at a time.
            if (start == null || !start.optBoolean("start", false)) {
                i++;
                continue;
            }

            Line line = new Line();
            line.setLineColor(lineColor);
            line.setLineDrawingType(lineType);
            line.setLineThickness(start.optInt("thickness", 0));
            line.setFrame(frame);
            int endIndex = -1;
            for (int j = i; j < pointsArray.length(); j++) {
                JSONObject point = pointsArray.optJSONObject(j);
                if (point == null) continue;
                // A second start before any end abandons this line; i then advances by one, so the
                // scan resumes at the next point and picks up the new start from there.
                if (j > i && point.optBoolean("start", false)) {
                    endIndex = -1;
                    break;
                }
                // Entries without a "point" object add no point because parsePoint returns null,
                // but their end flag still closes the line.
                PointF p = parsePoint(point, fieldDeltaYPerc);
                if (p != null) line.addPoint(p);
                if (point.optBoolean("end", false)) {
                    endIndex = j;
                    break;
                }
            }
            if (endIndex == -1) {
                i++;
                continue;
            }
            // nextStart is the index of the next start after this end, or the array length when
            // none follows, so trailing points at the very end of the list still count.
            int nextStart = pointsArray.length();
            for (int j = endIndex + 1; j < pointsArray.length(); j++) {
                JSONObject next = pointsArray.optJSONObject(j);
                if (next != null && next.optBoolean("start", false)) {
                    nextStart = j;
                    break;
                }
            }
            // Trailing points after the end marker describe the line ending.
            int after = nextStart - endIndex - 1;
            // Worked example with three trailing points: end (0,5), prev (0,0), trailing (0,3),
            // (0,2), (0,1); the first and last project to -2 and -4 along the line, both below -1,
            // so the ending is 1. Trailing points beside the end project to about 0 and give 2.
            // Counts of 1, 2, 4 or 5 leave the ending at 0.
            int endingType = 0;
            if (after == 3) {
                List<PointF> beforePoints = line.getLinePoints();
                PointF endPoint = null;
                PointF prevPoint = null;

                // prevPoint is the last point more than 1.0 from the end, mirroring packLine; if
                // every earlier point is within 1.0, prevPoint stays null and the ending stays 0
                // even with three trailing points.
                if (beforePoints != null && beforePoints.size() >= 2) {
                    endPoint = beforePoints.get(beforePoints.size() - 1);
                    for (int j = beforePoints.size() - 2; j >= 0; j--) {
                        PointF candidate = beforePoints.get(j);
                        float dx = endPoint.x - candidate.x;
                        float dy = endPoint.y - candidate.y;
                        double dist = Math.sqrt(dx * dx + dy * dy);

                        if (dist > 1.0) {
                            prevPoint = candidate;
                            break;
                        }
                    }
                }
                PointF firstAfter = null;
                PointF lastAfter = null;
                if (prevPoint != null) {
                    firstAfter = parsePoint(pointsArray.optJSONObject(endIndex + 1), fieldDeltaYPerc);
                    lastAfter = parsePoint(pointsArray.optJSONObject(nextStart - 1), fieldDeltaYPerc);
                }
                if (firstAfter != null && lastAfter != null) {
                    float vx = endPoint.x - prevPoint.x;
                    float vy = endPoint.y - prevPoint.y;
                    float len = (float) Math.sqrt(vx * vx + vy * vy);
                    if (!(len < 0.001f)) {
                        float ux = vx / len;
                        float uy = vy / len;
                        float epsilon = 1.0f;
                        float projFirst = (firstAfter.y - endPoint.y) * uy + (firstAfter.x - endPoint.x) * ux;
                        float projLast = (lastAfter.y - endPoint.y) * uy + (lastAfter.x - endPoint.x) * ux;
                        // Only the first and last trailing points are examined: ending 1 needs
                        // both more than 1.0 behind the end along the line's direction, and any
                        // other layout, including points ahead of the end, gives ending 2.
                        boolean backStart = projFirst < -epsilon;
                        boolean backEnd = projLast < -epsilon;
                        endingType = backStart && backEnd ? 1 : 2;
                    }
                }
            } else if (after >= 6) {
                endingType = 4;
            }
            line.setLineEndingType(endingType);
            // Only plain lines of at most five points can merge. result is searched from its
            // newest line backwards for a dribble of the same colour whose last point lies within
            // 2.0 of this line's first point; a match gets ending 1 and the short line itself is
            // dropped.
            if (lineType == 0 && line.getLinePoints() != null && line.getLinePoints().size() <= 5) {
                PointF currentStart = line.getLinePoints().get(0);
                Line targetLine = null;

                if (currentStart != null) {
                    for (int j = result.size() - 1; j >= 0; j--) {
                        Line candidate = result.get(j);
                        if (candidate == null) continue;
                        if (candidate.getLineDrawingType() != 3) continue;
                        if (candidate.getLineColor() != lineColor) continue;
                        if (candidate.getLinePoints() == null || candidate.getLinePoints().isEmpty()) continue;

                        PointF candidateEnd = candidate.getLinePoints().get(candidate.getLinePoints().size() - 1);
                        float distance = (float) Math.sqrt(
                                (candidateEnd.x - currentStart.x) * (candidateEnd.x - currentStart.x) +
                                        (candidateEnd.y - currentStart.y) * (candidateEnd.y - currentStart.y)
                        );

                        if (distance <= 2.0f) {
                            targetLine = candidate;
                            break;
                        }
                    }
                }

                // A short plain line starting at a dribble's end marks that dribble's ending instead.
                if (targetLine != null) {
                    targetLine.setLineEndingType(1);
                    i = nextStart;
                    continue;
                }
            }

            // Lines with fewer than three points are dropped, matching packLine, which sends such
            // lines through Line.toJson instead of the point lists.
            if (line.getLinePoints() != null && line.getLinePoints().size() >= 3) {
                result.add(line);
            }

            // Jumping to nextStart skips the trailing points, so they never become lines of their
            // own.
            i = nextStart;
        }
    }

    /**
     * Returns null for a null entry or one without a "point" object; a missing x or y reads as 0,
     * and y is scaled by (1 - fieldDeltaYPerc).
     */
    public static PointF parsePoint(JSONObject obj, double fieldDeltaYPerc) {
        if (obj == null) return null;
        JSONObject p = obj.optJSONObject("point");
        if (p == null) return null;
        double x = p.optDouble("x", 0);
        double y = p.optDouble("y", 0);
        return new PointF((float) x, (float) (y - (y * fieldDeltaYPerc)));
    }

    /**
     * JSON modes 1 to 11 map to stored modes 2 to 12; every other value, including 0 and
     * negatives, maps to 1. packBoardShareJson applies the reverse shift.
     */
    private static int mapBoardMode(int value) {
        List boardModes = IntegerConstants.SUBSET_VALUES;
        switch (value) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            default:
                return 1;
        }
    }

    /**
     * JSON 1 and 2 swap to 2 and 1, 3 to 7 become 4 to 8, and every other value, including 0,
     * becomes 3; this undoes the packer's colour mapping.
     */
    private static int mapColorIndex(int value) {
        List position = PermutationTable.PERMUTATION;
        switch (value) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            default:
                return 3;
        }
    }

    /**
     * Reads a data atom holding an index and an optional count as "index" or "index/count": index
     * 3 with count 12 gives "3/12", and count 0 gives "3". The atom must be at least 22 bytes, 8
     * for size and type, 10 skipped, then 2 each for index and count. A zero index, another atom
     * type or a shorter atom is logged and gives null, and the reader's position is not restored.
     */
    public static TextMetadataItem parseIndexCountMetadata(int track, String prefixedKey, AtomReader atomReader) {
        int atomSize = atomReader.readInt();
        // 1684108385 is the "data" atom type.
        if (atomReader.readInt() == 1684108385 && atomSize >= 22) {
            atomReader.skip(10); // flags (4), empty (4), padding (2).
            int index = atomReader.readUnsignedShort();
            if (index > 0) {
                String value = String.valueOf(index);
                int count = atomReader.readUnsignedShort();
                if (count > 0) {
                    value += "/" + count;
                }
                return new TextMetadataItem(prefixedKey, null, ImmutableList.of(value));
            }
        }
        Log.w("MetadataUtil", "Failed to parse index/count attribute: " + ItemTouchCallback.describeFlags(track));
        return null;
    }

    public static TextMetadataItem parseTextMetadata(int track, String prefixedKey, AtomReader atomReader) {
        int atomSize = atomReader.readInt();
        if (atomReader.readInt() == 1684108385) {
            atomReader.skip(8); // flags (4), empty (4).
            // The text is the rest of the atom after its 16 bytes of size, type, flags and empty
            // field; an atom size of 21, for example, gives a 5-byte string.
            String value = atomReader.readString(atomSize - 16);
            return new TextMetadataItem(prefixedKey, null, ImmutableList.of(value));
        }
        Log.w("MetadataUtil", "Failed to parse text attribute: " + ItemTouchCallback.describeFlags(track));
        return null;
    }

    public static MetadataItem parseNumericMetadata(
            int track, String prefixedKey, AtomReader atomReader, boolean isTextInformationFrame, boolean isCompilation) {
        int value = parseIntMetadata(atomReader);
        // For compilation values any positive result is clamped to 1, while -1 from a failed read
        // stays -1 and is rejected below.
        if (isCompilation) {
            value = Math.min(1, value);
        }
        if (value >= 0) {
            return isTextInformationFrame
                    ? new TextMetadataItem(prefixedKey, /* description= */ null, ImmutableList.of(Integer.toString(value)))
                    : new UndefinedMetadataItem("und", prefixedKey, Integer.toString(value));
        }
        Log.w("MetadataUtil", "Failed to parse uint8 attribute: " + ItemTouchCallback.describeFlags(track));
        return null;
    }

    public static int parseIntMetadata(AtomReader atomReader) {
        int atomSize = atomReader.readInt();
        if (atomReader.readInt() == 1684108385) {
            atomReader.skip(8); // flags (4), empty (4).
            // The payload width, atom size minus 16, selects the read: 1 to 3 bytes always fit,
            // and a 4-byte value is read only when its top bit is clear, since otherwise it would
            // not fit a non-negative int. Any other width, or a non-data atom, returns -1, which
            // callers treat as failure because valid results are never negative.
            switch (atomSize - 16) {
                case 1:
                    return atomReader.readUnsignedByte();
                case 2:
                    return atomReader.readUnsignedShort();
                case 3:
                    return atomReader.readUnsignedInt24();
                case 4:
                    if ((atomReader.peekUnsignedByte() & 0x80) == 0) {
                        return atomReader.readUnsignedIntToInt();
                    }
                    break;
                default:
                    break;
            }
        }
        Log.w("MetadataUtil", "Failed to parse data atom to int");
        return -1;
    }

    /**
     * Each write method from here to writeTypedList writes nothing at all for a null value, so the
     * field is simply absent from the parcel. Fixed-size values use writeHeader with their byte
     * size: field 3 holding a boolean writes the header int 0x00040003 followed by 1 or 0.
     */
    public static void writeBoolean(Parcel parcel, int fieldId, Boolean value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, fieldId, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Variable-length values are framed by beginObjectHeader and finishObjectHeader, called as
        // a pair around the payload; finishObjectHeader back-fills the payload's byte length at
        // the slot the first call reserved.
        int start = beginObjectHeader(parcel, fieldId);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int fieldId, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, start);
    }

    public static void writeByteArrayArray(Parcel parcel, int fieldId, byte[][] arrays) {
        if (arrays == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        int length = arrays.length;
        // An explicit element count comes first so the reading side knows how many byte arrays
        // follow.
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            parcel.writeByteArray(arrays[i]);
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeIBinder(Parcel parcel, int fieldId, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    public static void writeIntArray(Parcel parcel, int fieldId, int[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        parcel.writeIntArray(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeIntegerList(Parcel parcel, int fieldId, List<Integer> values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        int size = values.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeInt(values.get(i));
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeLong(Parcel parcel, int fieldId, Long value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, fieldId, 8);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int fieldId, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int fieldId, String[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        parcel.writeStringArray(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int fieldId, List<String> values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        parcel.writeStringList(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeTypedArray(Parcel parcel, int fieldId, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable parcelable = parcelables[i];
            // A null element is written as a single 0 int; any other element goes through
            // writeSizedParcelable, which prefixes it with its byte length.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeSizedParcelable(parcel, parcelable, flags);
            }
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeTypedList(Parcel parcel, int fieldId, List<? extends Parcelable> parcelables) {
        if (parcelables == null) {
            return;
        }
        int start = beginObjectHeader(parcel, fieldId);
        int size = parcelables.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = parcelables.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Unlike writeTypedArray, list elements are always written with flags 0.
                writeSizedParcelable(parcel, parcelable, 0);
            }
        }
        finishObjectHeader(parcel, start);
    }

    // Writes the parcelable after a size slot and back-fills the slot with its length.
    private static void writeSizedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        // Example: if writeToParcel writes 12 bytes, the placeholder 1 at sizePosition is
        // overwritten with 12 and the position is set back to the end of the data, so later writes
        // continue after the element instead of overwriting it.
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int dataEnd = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(dataEnd - dataStart);
        parcel.setDataPosition(dataEnd);
    }

    /**
     * Returns the byte length of an MPEG audio frame from its 32-bit header, or -1 when a field
     * holds a reserved or unusable value. Fields follow the MPEG audio header: version (3 MPEG-1,
     * 2 MPEG-2, 0 MPEG-2.5, 1 reserved), layer (3 Layer I, 2 Layer II, 1 Layer III, 0 reserved),
     * bitrate index, sample rate index and padding bit.
     */
    public static int getMpegFrameSize(int header) {
        // The top 11 bits must be the frame sync.
        if ((header & ~0x1fffff) != 0xffe00000) {
            return -1;
        }
        int version = header >>> 19 & 3;
        if (version == 1) {
            return -1;
        }
        int layer = header >>> 17 & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = header >>> 12 & 0xf;
        // Bitrate index 0 (free format) and 15 have no table entry and are rejected; indexes 1 to
        // 14 map to table positions 0 to 13.
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }
        int sampleRateIndex = header >>> 10 & 3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        int tableIndex = bitrateIndex - 1;
        int sampleRate = mpegSampleRates[sampleRateIndex];
        // The sample rate table holds MPEG-1 rates; MPEG-2 halves them and MPEG-2.5 quarters them,
        // so index 0 gives 44100, 22050 or 11025.
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int padding = header >>> 9 & 1;
        if (layer == 3) {
            int bitrate = version == 3 ? bitratesLayer1Mpeg1[tableIndex] : bitratesLayer1Mpeg2[tableIndex];
            return (bitrate * 12 / sampleRate + padding) * 4;
        }
        int bitrate;
        if (version == 3) {
            if (layer == 2) {
                bitrate = bitratesLayer2Mpeg1[tableIndex];
            } else {
                bitrate = bitratesLayer3Mpeg1[tableIndex];
            }
        } else {
            bitrate = bitratesLayer23Mpeg2[tableIndex];
        }
        if (version == 3) {
            // Worked example: header 0xFFFB9064 is MPEG-1 Layer III, bitrate index 9 (128000),
            // sample rate index 0 (44100) and no padding, so the frame is 144 * 128000 / 44100 =
            // 417 bytes after integer division.
            return bitrate * 144 / sampleRate + padding;
        }
        // MPEG-2 and 2.5 Layer III frames carry half as many samples, so the factor is 72 instead
        // of 144; Layer II keeps 144.
        return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
    }

    public static String readPackageCertificates(Context context, String packageName, ArrayList candidates)
            throws PackageManager.NameNotFoundException, InterruptedException, CertificateEncodingException,
            ExecutionException {
        // Below API 31 this returns null at once, except on a preview build whose codename is "S".
        // Otherwise the certificates are collected asynchronously, and future.get() blocks the
        // calling thread until the future completes, surfacing a failure as ExecutionException.
        if (Build.VERSION.SDK_INT <= 30 && !Build.VERSION.CODENAME.equals("S")) {
            return null;
        }
        SettableFuture future = SettableFuture.create();
        PackageCertificates.collect(context.getPackageManager(), packageName, candidates,
                new ResultFutureCallback(future, 1));
        return (String) future.get();
    }

    /**
     * Names longer than 23 characters lose everything up to their last '.' or '$', and the result
     * is cut to 23 characters. Example: "pkg.sub.AVeryLongHelperClassName" (32 characters) becomes
     * "AVeryLongHelperClassName" and then "AVeryLongHelperClassNam". Shorter names pass through
     * unchanged, and a null name throws.
     */
    public static String toLogTag(String name) {
        if (name.length() > 23) {
            int cut = -1;
            for (int i = name.length() - 1; i >= 0; i--) {
                char c = name.charAt(i);
                if (c == '.' || c == '$') {
                    cut = i;
                    break;
                }
            }
            name = name.substring(cut + 1);
        }
        String tag = "".concat(name);
        return tag.substring(0, Math.min(tag.length(), 23));
    }

    /**
     * Maps each supported credential subclass to a CredentialAssertion carrying its tokens, a
     * fixed provider id string and the tenant id; subclasses are tested in order, so the first
     * matching instanceof wins. A generic credential returns its stored assertion when it has one,
     * in which case tenantId is not applied.
     */
    public static CredentialAssertion toCredentialAssertion(ProviderCredential credential, String tenantId) {
        Checks.checkNotNull(credential);
        if (credential instanceof GoogleProviderCredential) {
            GoogleProviderCredential google = (GoogleProviderCredential) credential;
            return new CredentialAssertion(google.idToken, google.accessToken, "google.com", null, null, tenantId,
                    null, null);
        }
        if (credential instanceof FacebookProviderCredential) {
            FacebookProviderCredential facebook = (FacebookProviderCredential) credential;
            return new CredentialAssertion(null, facebook.accessToken, "facebook.com", null, null, tenantId, null,
                    null);
        }
        if (credential instanceof TwitterProviderCredential) {
            TwitterProviderCredential twitter = (TwitterProviderCredential) credential;
            return new CredentialAssertion(null, twitter.accessToken, "twitter.com", twitter.secret, null, tenantId,
                    null, null);
        }
        if (credential instanceof GithubProviderCredential) {
            String accessToken = ((GithubProviderCredential) credential).accessToken;
            return new CredentialAssertion(null, accessToken, "github.com", null, null, tenantId, null, null);
        }
        if (credential instanceof PlayGamesProviderCredential) {
            PlayGamesProviderCredential playGames = (PlayGamesProviderCredential) credential;
            return new CredentialAssertion(null, null, "playgames.google.com", null, playGames.serverAuthCode,
                    tenantId, null, null);
        }
        if (credential instanceof GenericProviderCredential) {
            GenericProviderCredential generic = (GenericProviderCredential) credential;
            CredentialAssertion cached = generic.assertion;
            if (cached != null) {
                return cached;
            }
            return new CredentialAssertion(generic.idToken, generic.accessToken, generic.providerId, generic.secret,
                    null, tenantId, generic.nonce, generic.pendingToken);
        }
        // Unsupported types are reported through Failures.illegalArgument; the null return is
        // reached only if that call returns normally.
        Failures.illegalArgument("Unsupported credential type.");
        return null;
    }

    /**
     * Creates the shared client on the first call and returns the same instance afterwards;
     * synchronized so concurrent first calls create it once. Only the first call's context and
     * intent are used, and the client keeps the application context rather than the caller's. The
     * client is wired to its connection and added to its host's listener list before it is
     * published.
     */
    public static synchronized ShareClientApi getShareClient(Context context, Intent intent) {
        if (shareClient == null) {
            BoardShareClient client = new BoardShareClient(context.getApplicationContext(), intent);
            client.connection = new ShareClientConnection(client);
            ((CopyOnWriteArrayList) client.host.listeners).add(client);
            shareClient = client;
        }
        return shareClient;
    }

    public static void applyMetadata(int trackType, EntryBundle source, FormatBuilder builder, EntryBundle merged,
            EntryBundle... extras) {
        if (merged == null) {
            merged = new EntryBundle();
        }
        // Only the source's keyed entries are copied, in order, into an array that grows as needed
        // and then into an immutable list.
        if (source != null) {
            Preconditions.checkArgument(4 >= 0, "initialCapacity cannot be negative");
            Object[] keyed = new Object[4];
            MetadataEntry[] entries = source.entries;
            int count = 0;
            for (MetadataEntry entry : entries) {
                if (KeyedMetadataEntry.class.isAssignableFrom(entry.getClass())) {
                    MetadataEntry keyedEntry = (MetadataEntry) KeyedMetadataEntry.class.cast(entry);
                    int needed = count + 1;
                    int capacity = CapacityMath.grow(keyed.length, needed);
                    if (capacity > keyed.length) {
                        keyed = Arrays.copyOf(keyed, capacity);
                    }
                    keyed[count] = keyedEntry;
                    count = needed;
                }
            }
            ImmutableList<Object> keyedList = ImmutableList.copyOf(Arrays.copyOf(keyed, count));
            int size = keyedList.size();
            for (int i = 0; i < size; i++) {
                KeyedMetadataEntry entry = (KeyedMetadataEntry) keyedList.get(i);
                // The capture frame rate only applies to video tracks.
                if (!entry.key.equals("com.android.capture.fps") || trackType == 2) {
                    merged = merged.withEntry(entry);
                }
            }
        }
        // Extras are merged after the source's entries, in argument order. builder.metadata is
        // replaced only when the result holds at least one entry, so an empty merge leaves the
        // builder's earlier metadata in place.
        for (EntryBundle extra : extras) {
            merged = merged.withEntries(extra);
        }
        if (merged.entries.length > 0) {
            builder.metadata = merged;
        }
    }

    // Field id in the low 16 bits, payload size in the high 16 bits.
    public static void writeHeader(Parcel parcel, int fieldId, int size) {
        // The size must fit in 16 bits; beginObjectHeader puts 0xffff in this half instead and
        // writes the real size in the following int.
        parcel.writeInt(fieldId | size << 16);
    }

    /**
     * Accepts only URLs that start with and parse to the "omid-native" scheme, returning false
     * otherwise. Any such URL counts as handled (true) whatever its method; only "attest" does
     * work, passing all query parameters to an AttestationCallback and the "mechanism" value to
     * Attestation.request. Errors are reported and still return true, and false comes back only if
     * reporting the outer error throws.
     */
    public static boolean handleOmidNativeUrl(String url) {
        if (url == null || !url.startsWith("omid-native")) {
            return false;
        }
        Uri uri;
        try {
            uri = Uri.parse(url);
            if (!"omid-native".equals(uri.getScheme())) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        Exception failure;
        try {
            String method = uri.getQueryParameter("method");
            if (TextUtils.isEmpty(method)) {
                uri.toString();
                return true;
            }
            if (!method.equals("attest")) {
                return true;
            }
            HashMap<String, String> params = new HashMap<>();
            // For a repeated parameter name getQueryParameter returns its first value, so each key
            // maps to a single value.
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
            try {
                String mechanism = params.get("mechanism");
                Attestation.request(AppContextHolder.INSTANCE.context.getApplicationContext(), mechanism,
                        new AttestationCallback(params));
            } catch (Exception e) {
                ErrorReporter.report(e, "Error processing attestation request in OmidNativeUrlHandler");
            }
            return true;
        } catch (Exception e) {
            failure = e;
        }
        try {
            String text = uri.toString();
            ErrorReporter.report(failure, "OmidNativeUrlHandler failed to handle url [" + text + "]");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Integer division rounded toward positive infinity; the switch covers every RoundingMode, but
     * mode is fixed to CEILING here. Example: 7 / 2 gives quotient 3, remainder 1 and sign +1, so
     * 4; -7 / 2 gives -3, remainder -1 and sign -1, so -3, the ceiling of -3.5. Exact divisions
     * return the plain quotient, and a zero divisor throws ArithmeticException.
     */
    public static int divideCeiling(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // sign is +1 when dividend and divisor share a sign and -1 otherwise: shifting the XOR
            // right by 31 gives 0 or -1, and OR 1 turns those into 1 or -1.
            int sign = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    if (remainder != 0) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (sign < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    if (sign > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRemainder = Math.abs(remainder);
                    int cmpHalf = absRemainder - (Math.abs(divisor) - absRemainder);
                    if (cmpHalf > 0) {
                        break;
                    }
                    return quotient;
                }
                default:
                    throw new AssertionError();
            }
            quotient += sign;
        }
        return quotient;
    }

    // Writes a header with a size placeholder and returns where the payload starts.
    public static int beginObjectHeader(Parcel parcel, int fieldId) {
        // The size half is set to 0xffff and a placeholder 0 int follows for the real length; the
        // returned position is just after that placeholder, which finishObjectHeader relies on by
        // writing at start - 4.
        parcel.writeInt(fieldId | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Maps java.util.logging levels to android.util.Log priorities: SEVERE and above 6 (ERROR),
     * WARNING 5, INFO 4, FINE up to INFO 3 (DEBUG), below FINE 2 (VERBOSE). Example: CONFIG (700)
     * lies between FINE (500) and INFO (800) and maps to 3.
     */
    public static int toAndroidLogPriority(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (value >= Level.WARNING.intValue()) {
            return 5;
        }
        if (value >= Level.INFO.intValue()) {
            return 4;
        }
        if (value >= Level.FINE.intValue()) {
            return 3;
        }
        return 2;
    }

    /**
     * The spec is chosen by ordinal, so reordering the NistCurve constants changes which spec is
     * returned. Ordinals above 2 throw.
     */
    public static ECParameterSpec getCurveSpec(NistCurve curve) throws NoSuchAlgorithmException {
        int ordinal = curve.ordinal();
        if (ordinal == 0) {
            return CurveSpecs.FIRST_CURVE;
        }
        if (ordinal == 1) {
            return CurveSpecs.SECOND_CURVE;
        }
        if (ordinal == 2) {
            return CurveSpecs.THIRD_CURVE;
        }
        throw new NoSuchAlgorithmException("curve not implemented:".concat(curve.toString()));
    }

    /**
     * Encodes the whole string as UTF-8, copies it to out at offset and returns the offset just
     * past the copied bytes. length bounds the encoded size, so "é", which needs 2 bytes, throws
     * with a length of 1; if out itself is shorter than offset plus the encoded size,
     * System.arraycopy throws instead.
     */
    public static int writeUtf8(String text, byte[] out, int offset, int length) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(bytes, 0, out, offset, bytes.length);
        return offset + bytes.length;
    }

    // Back-fills the payload size reserved by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Applies the fold operation once, to this single element, with the given initial value.
     */
    public static Object foldElement(CoroutineContext.Element element, Object initial, Function2 operation) {
        return operation.invoke(initial, element);
    }

    // Strips leading zero bytes, keeping one zero in front when the high bit is set.
    public static byte[] toMinimalPositiveBytes(byte[] bytes) {
        int length = bytes.length;
        int start = 0;
        while (start < length && bytes[start] == 0) {
            start++;
        }
        // An all-zero input keeps its last byte, so {0, 0, 0} becomes {0}. Example: {0, 0, 0x80}
        // starts at index 2, and the set high bit adds one zero back, giving {0, 0x80}. The input
        // needs at least one byte.
        if (start == length) {
            start = length - 1;
        }
        int pad = (bytes[start] & 0x80) == 128 ? 1 : 0;
        int count = length - start;
        byte[] result = new byte[count + pad];
        System.arraycopy(bytes, start, result, pad, count);
        return result;
    }

    /**
     * Returns the element itself when its key equals the requested key, otherwise null.
     */
    public static CoroutineContext.Element getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        if (Objects.equals(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Same lookup order as getColorStateList, on a TintTypedArray: a resource id is resolved
     * through AppCompatResources first, then the wrapper's own value is used.
     */
    public static ColorStateList getTintColorStateList(Context context, TintTypedArray attributes, int index) {
        TypedArray typedArray = attributes.getWrappedTypeArray();
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * The resource is resolved through AppCompatResources first. When there is no resource id, or that
     * lookup returns null, the typed array's own value is used.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Returns a list only for a ColorDrawable, as a single-colour list, or from API 29 for a
     * ColorStateListDrawable; any other drawable, or null, gives null.
     */
    public static ColorStateList colorStateListOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Prefers AppCompatResources for a resource id and falls back to the typed array's own
     * drawable, which is null when the attribute has no value.
     */
    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * True when the configured font scale is 1.3 or larger.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    /**
     * Removing this element's own key leaves an empty context; any other key leaves the element
     * unchanged.
     */
    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return Objects.equals(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Adding the empty context returns the element as is; otherwise Kotlin's default plus combines
     * the two.
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return CoroutineContext.DefaultImpls.plus(element, context);
    }

    /**
     * From API 30 any path is set. On API 29 setConvexPath is tried and a rejected path leaves the
     * outline unchanged; below 29 the path is set only when isConvex reports it convex, so other
     * paths also leave the outline unchanged.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            outline.setPath(path);
            return;
        }
        if (sdk >= 29) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException e) {
                // The outline is left unchanged when the path is rejected.
            }
            return;
        }
        if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    /**
     * Null throws NullPointerException; a CharSequence is returned as the same object, and
     * anything else goes through toString.
     */
    public static CharSequence toCharSequence(Object value) {
        Objects.requireNonNull(value);
        if (value instanceof CharSequence) {
            return (CharSequence) value;
        }
        return value.toString();
    }

    /**
     * Pipeline queries join their stages with "|". Target queries build the string once and store
     * it in target.canonicalId, so later changes to the target are not reflected. Order: path,
     * "|cg:", "|f:" filters, "|ob:" orders with asc or desc, "|l:" unless the limit is -1, then
     * "|lb:" and "|ub:".
     */
    // Static, so that a query target (TargetQueryWrapper or PipelineQueryWrapper) passes itself.
    public static String canonicalId(Object query) {
        if (query instanceof PipelineQueryWrapper) {
            // Stages are formatted by an ItemFormatter and joined with "|" with no limit (-1), so
            // the "..." truncation marker never appears.
            return CollectionsKt.joinToString(((PipelineQueryWrapper) query).pipeline.stages(), "|", "", "", -1, "...",
                    new ItemFormatter(23));
        }
        if (query instanceof TargetQueryWrapper) {
            QueryTarget target = ((TargetQueryWrapper) query).target;
            String collectionGroup = target.collectionGroup;
            long limit = target.limit;
            QueryBound upperBound = target.upperBound;
            QueryBound lowerBound = target.lowerBound;
            String cached = target.canonicalId;
            if (cached != null) {
                return cached;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(target.path.toString());
            if (collectionGroup != null) {
                builder.append("|cg:");
                builder.append(collectionGroup);
            }
            // The "|f:" and "|ob:" markers are always written, even with no filters or orders,
            // while the limit and bounds appear only when set. Example: a path whose toString is
            // "rooms", with no group, filters or orders and limit 10, gives "rooms|f:|ob:|l:10".
            builder.append("|f:");
            for (QueryFilter filter : (List<QueryFilter>) target.filters) {
                builder.append(filter.canonicalId());
            }
            builder.append("|ob:");
            for (QueryOrder order : (List<QueryOrder>) target.orderBys) {
                builder.append(order.field.toString());
                builder.append(order.direction == 1 ? "asc" : "desc");
            }
            if (limit != -1L) {
                builder.append("|l:");
                builder.append(limit);
            }
            if (lowerBound != null) {
                builder.append("|lb:");
                builder.append(lowerBound.before ? "b:" : "a:");
                builder.append(lowerBound.canonicalString());
            }
            if (upperBound != null) {
                builder.append("|ub:");
                builder.append(!upperBound.before ? "b:" : "a:");
                builder.append(upperBound.canonicalString());
            }
            return target.canonicalId = builder.toString();
        }
        throw new IllegalStateException("Unknown query kind");
    }

    /**
     * Counts UTF-8 bytes without encoding: the ASCII prefix costs one byte per char, chars below
     * U+0800 two, and from the first char at U+0800 or above the rest is handed to
     * Utf8Lengths.encodedLengthFrom. Example: "aé" gives 2 chars plus one extra byte for é, so 3.
     * A bad surrogate falls back to encoding the string and measuring the bytes.
     */
    public int encodedLength(String text) {
        int length = text.length();
        int index = 0;
        while (index < length && text.charAt(index) < '\u0080') {
            index++;
        }
        int total = length;
        while (index < length) {
            char c = text.charAt(index);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 exactly when c is above 127, adding the second byte of a
                // two-byte char without a branch.
                total += (127 - c) >>> 31;
                index++;
                continue;
            }
            try {
                total += Utf8Lengths.encodedLengthFrom(index, text);
            } catch (BadSurrogateException e) {
                return text.getBytes(StandardCharsets.UTF_8).length;
            }
            break;
        }
        if (total >= length) {
            return total;
        }
        // The encoded length overflowed an int.
        Failures.lengthOverflow(total + 4294967296L);
        return 0;
    }

    /**
     * Returns the key of the single document a query targets, or null otherwise: a pipeline must
     * read from documents and name exactly one path, and a target must be a document query. Any
     * other query kind throws IllegalStateException.
     */
    public static DocKey singleDocumentKey(Object query) {
        if (query instanceof PipelineQueryWrapper) {
            QueryPipeline pipeline = ((PipelineQueryWrapper) query).pipeline;
            if (PipelineInspector.sourceType(pipeline) == SourceType.DOCUMENTS) {
                String[] paths = PipelineInspector.documentPaths(pipeline);
                if (paths != null && paths.length == 1) {
                    return DocKey.fromPathString(paths[0]);
                }
            }
        } else {
            if (!(query instanceof TargetQueryWrapper)) {
                throw new IllegalStateException("Unknown query kind");
            }
            QueryTarget target = ((TargetQueryWrapper) query).target;
            if (target.isDocumentQuery()) {
                return new DocKey(target.path);
            }
        }
        return null;
    }

    /**
     * These abstract members have no body in this class; each concrete subclass of BoardShareCodec
     * must supply them, and none of the static helpers above calls them.
     */
    public abstract ListenerNode swapListeners(AbstractFuture future);

    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws InvalidProtocolBufferException;

    public abstract int encodeUtf8(String text, byte[] out, int offset, int length);

    public abstract WaiterNode swapWaiters(AbstractFuture future);

    public abstract void setNextWaiter(WaiterNode waiter, WaiterNode next);

    public abstract void setWaiterThread(WaiterNode waiter, Thread thread);

    public abstract boolean compareAndSetListeners(AbstractFuture future, ListenerNode expect, ListenerNode update);

    public abstract boolean compareAndSetValue(AbstractFuture future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(AbstractFuture future, WaiterNode expect, WaiterNode update);

    public abstract View findView(int id);

    public abstract boolean isReady();
}
