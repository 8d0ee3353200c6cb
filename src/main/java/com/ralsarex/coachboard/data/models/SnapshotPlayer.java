/*
 * Records how a player stood on a board at one moment as an ORMLite row. A snapshot is built from
 * a live PlayerOnBoard, copied from another snapshot, or read with fromJson, and toJson writes it
 * back out. The position is stored in the xP/yP columns and carried in JSON as
 * xPrecentage/yPrecentage. Libero is kept as an int 1 or 0 but is set through a boolean.
 */
package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class SnapshotPlayer {


    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "board_id", foreign = true)
    private Board board;

    @DatabaseField(columnName = "color")
    private int color;

    /**
     * An int shape code; fromJson uses 1 when the key is missing, unlike the other numbers, which
     * default to 0.
     */
    @DatabaseField(columnName = "shape")
    private int shape;

    @DatabaseField(columnName = "size")
    private int size;

    @DatabaseField(columnName = "rotationAngle")
     private int rotationAngle;

    @DatabaseField(columnName = "number")
    private int number;

    @DatabaseField(columnName = "positionName")
    private String positionName;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "note")
    private String note;

    /**
     * 1 means libero and 0 means not; setLibero only ever writes these two values.
     */
    @DatabaseField(columnName = "libero", defaultValue = "0")
    private int libero;

    /**
     * Not null with default 0, so rows saved without a position read back at 0; the columns are xP
     * and yP, not the field names.
     */
    @DatabaseField(columnName = "xP", canBeNull = false, defaultValue = "0")
    private float x;

    @DatabaseField(columnName = "yP", canBeNull = false, defaultValue = "0")
    private float y;

    @DatabaseField(columnName = "aniObjectID")
    private int aniObjID;

    /**
     * Size and rotation always start at 0. With no linked player, the position name is "?" and the
     * name and note are empty, so none of the text fields is null.
     */
    public SnapshotPlayer(PlayerOnBoard player, int color, int shape) {
        this.color = color;
        this.shape = shape;
        this.size = 0;
        this.rotationAngle = 0;
        this.number = player.getNumber();
        this.x = player.x;
        this.y = player.y;
        this.aniObjID = player.aniObjID;
        if (player.player != null) {
            this.positionName = player.player.getPosition();
            this.name = player.player.getName();
            this.note = player.player.getNote();
            this.libero = player.player.getLibero();
        } else {
            this.positionName = "?";
            this.name = "";
            this.note = "";
            this.libero = 0;
        }
    }

    public SnapshotPlayer() {

    }

    /**
     * Copies everything but id and board, so the copy is saved as a new row with no board, and it
     * takes a fresh animation ID instead of the original's.
     */
    public SnapshotPlayer(SnapshotPlayer copying) {
        this.color = copying.color;
        this.shape = copying.shape;
        this.size = copying.size;
        this.rotationAngle = copying.rotationAngle;
        this.number = copying.number;
        this.positionName = copying.positionName;
        this.name = copying.name;
        this.note = copying.note;
        this.libero = copying.libero;
        this.x = copying.x;
        this.y = copying.y;
        this.aniObjID = BoardObject.aniIdCounter.incrementAndGet();
    }

    /**
     * The id comes from "rowID", and any "boardID" in the JSON is ignored, so the board must be
     * set afterwards. Missing strings become "".
     */
    public static SnapshotPlayer fromJson(JSONObject json, double maxY) {
        SnapshotPlayer snapshotPlayer = new SnapshotPlayer();

        snapshotPlayer.id = json.optInt("rowID", 0);
        snapshotPlayer.setColor(json.optInt("color", 0));
        snapshotPlayer.setShape(json.optInt("shape", 1));
        snapshotPlayer.setSize(json.optInt("size", 0));
        snapshotPlayer.setRotationAngle(json.optInt("rotationAngle", 0));
        snapshotPlayer.setNumber(json.optInt("number", 0));

        snapshotPlayer.setPositionName(json.optString("positionName", ""));
        snapshotPlayer.setName(json.optString("name", ""));
        snapshotPlayer.setNote(json.optString("note", ""));
        // Only exactly 1 counts as libero; for example, 2 or a missing key stores 0.
        snapshotPlayer.setLibero(json.optInt("libero", 0) == 1 );
        snapshotPlayer.setX((float)json.optDouble("xPrecentage", 0.0)); // Mistyped precentage
        double orginY = json.optDouble("yPrecentage", 0.0);
        // y becomes orginY times (1 − maxY); for example, 0.8 with maxY 0.25 gives 0.8 − 0.2 =
        // 0.6.
        snapshotPlayer.setY((float)(orginY - orginY * maxY));
        snapshotPlayer.setAniObjID(json.optInt("aniObjectID", 0));


        return snapshotPlayer;
    }

    /**
     * With no board the boardID is written as -1, and null text fields are written as "", so every
     * key is always present.
     */
    public final JSONObject toJson() throws JSONException {
        SnapshotPlayer player = this;
        JSONObject json = new JSONObject();
        json.put("rowID", player.id);
        json.put("boardID", player.board != null ? player.board.getId() : -1);
        json.put("color", player.color);
        json.put("shape", player.shape);
        json.put("size", player.size);
        json.put("rotationAngle", player.rotationAngle);
        json.put("number", player.number);
        json.put("positionName", player.positionName != null ? player.positionName : "");
        json.put("name", player.name != null ? player.name : "");
        json.put("note", player.note != null ? player.note : "");
        json.put("libero", player.libero);
        json.put("xPrecentage", player.x);
        json.put("yPrecentage", player.y);
        json.put("aniObjectID", player.aniObjID);

        return json;
    }

    public void setDeleted(boolean deleted) {

    }

    public int getAniObjID() {
        return aniObjID;
    }

    public Board getBoard() {
        return board;
    }

    public int getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public int getLibero() {
        return libero;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getNumber() {
        return number;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public int getShape() {
        return shape;
    }

    public int getSize() {
        return size;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /*Setter*/

    public void setAniObjID(int aniObjID) {
        this.aniObjID = aniObjID;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Writes 1 for true and 0 for false, matching the == 1 check in fromJson.
     */
    public void setLibero(boolean deletable) {
        this.libero = deletable ? 1 : 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
