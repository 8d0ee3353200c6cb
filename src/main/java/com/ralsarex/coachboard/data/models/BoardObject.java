/*
 * Stores one item placed on a board, either a typed marker or a text note, as an ORMLite row with
 * position, rotation, scale step and text styling. It also converts the item to and from a JSON
 * form. Objects made with the positional or note constructor draw their aniObjID from the shared
 * aniIdCounter, while fromJson takes the id and aniObjID straight from the JSON. toJson reads the
 * owning board's id, so setBoard must be called first.
 */
package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributeResolver;

@DatabaseTable
public class BoardObject {
    @DatabaseField(generatedId = true)
    int id;

    /**
     * Foreign key to the owning board; without foreignAutoRefresh only the board's id is loaded,
     * which is all toJson needs.
     */
    @DatabaseField(foreign=true)
    Board board;

    @DatabaseField(canBeNull = false)
    int type;
    @DatabaseField(canBeNull = false)
    float x;
    @DatabaseField(canBeNull = false)
    float y;
    @DatabaseField(defaultValue = "0")
    int rotation;
    /**
     * Holds a step number, not a factor; scaleFactor turns step 0, 1 or 2 into a size multiplier.
     */
    @DatabaseField(defaultValue = "0")
    int scale;
    @DatabaseField(defaultValue = "0")
    int aniObjID;

    // Note
    @DatabaseField
    String note;
    @DatabaseField(defaultValue = "0")
    int textStyle;
    @DatabaseField(defaultValue = "12")
    int textSize;
    @DatabaseField(defaultValue = "1")
    float textRed;
    @DatabaseField(defaultValue = "1")
    float textGreen;
    @DatabaseField(defaultValue = "1")
    float textBlue;
    @DatabaseField(defaultValue = "1")
    float textAlpha;

    // Deleted
    public boolean deleted;

    /**
     * ORMLite needs this no-argument constructor to build objects from rows; fromJson also starts
     * from it, so fields keep Java defaults until filled.
     */
    public BoardObject() {

    }

    /**
     * Each call takes the next value of aniIdCounter, so the first object created after the class
     * loads gets 50001.
     */
    public BoardObject(float x, float y, int type) {
        this.type = type;
        this.x = x;
        this.y = y;
        aniObjID = aniIdCounter.incrementAndGet();
    }

    /**
     * Notes use type 99 and start with opaque black text, whereas the column defaults give white.
     */
    public BoardObject(String note, int textStyle, int textSize, float x, float y) {
        this.type = 99;
        this.note = note;
        this.textStyle = textStyle;
        this.textSize = textSize;

        this.textRed = 0;
        this.textGreen = 0;
        this.textBlue = 0;
        this.textAlpha = 1;

        this.x = x;
        this.y = y;
        aniObjID = aniIdCounter.incrementAndGet();
    }

    /**
     * incrementAndGet keeps the ids unique across threads within one run, but the counter starts
     * again at 50000 each time the class loads.
     */
    public static final AtomicInteger aniIdCounter = new AtomicInteger(50000);

    /**
     * The size factor of a scale step: step 0 gives 1, step 1 gives 0.8 and step 2 gives 0.6. Any
     * other step gives full size.
     */
    public static float scaleFactor(int step) {
        if (step == 0) {
            return 1;
        } else if (step == 1) {
            return 0.8f;
        } else if (step == 2) {
            return 0.6f;
        } else
            return 1;
    }

    /**
     * Constructs a board object based on the provided JSON object.
     * @param json The board object json.
     * @param ratio Fraction of the y-coordinate that is subtracted from it.
     * @return A board object parsed from JSON.
     */
    public static BoardObject fromJson(JSONObject json, double ratio) {
        BoardObject object = new BoardObject();
        object.id = json.optInt("objID", 0);
        object.type = AttributeResolver.mapErrorCode(json.optInt("type", 0));
        object.x = (float) json.optDouble("x", 0);
        double y = json.optDouble("y", 0);
        // Shrinks y by the given fraction: y 200 with ratio 0.25 becomes 150, and ratio 0 leaves y
        // unchanged; x is stored as read.
        y -= (ratio * y);
        object.y = (float) y;
        // JSON angles are radians; they are stored as whole degrees, so 1.5708 becomes 90.
        object.rotation = (int) Math.round(Math.toDegrees(json.optDouble("angle", 0)));
        // The size step is made non-negative, so -1 and 1 both become step 1.
        object.scale = Math.abs(json.optInt("objSize", 0));
        object.note = json.optString("note", "");
        object.textSize = json.optInt("fontSize", 12);
        String fontName = json.optString("fontName", "HelveticaNeue");
        // Only the exact bold and italic font names map to styles 1 and 2; any other name gives
        // the regular style 0.
        switch (fontName) {
            case "HelveticaNeue-Bold":
                object.textStyle = 1;
                break;
            case "HelveticaNeue-Italic":
                object.textStyle = 2;
                break;
            default:
                object.textStyle = 0;
        }
        JSONObject color = json.optJSONObject("fontColor");
        // Without fontColor the four colour fields keep their Java default of 0, since column
        // defaults apply only inside the database.
        if(color != null) {
            object.textRed = (float) color.optDouble("r", 1);
            object.textGreen = (float) color.optDouble("g", 1);
            object.textBlue = (float) color.optDouble("b", 1);
            object.textAlpha = (float) color.optDouble("a", 1);
        }
        object.aniObjID = json.optInt("aniObjectID", 0);
        return object;
    }

    /**
     * Returns the next rotation, 45 degrees either way, without storing it. Any rotation above 270
     * wraps to 0 whatever the direction, so 315 gives 0, 270 increasing gives 315 and 0 decreasing
     * gives -45.
     */
    public final int nextRotation(boolean increasing) {
        if(rotation > 270) {
            return 0;
        } else {
            return rotation + (increasing ? 45 : -45);
        }
    }

    /**
     * Creates a JSON object based on the current values of the board object.
     * @return The board object's JSON representation.
     * @throws JSONException if a value cannot be stored in the JSON object.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("objID", id);
        result.put("type", type);
        // Rotation goes back to radians, the inverse of fromJson; y is written exactly as stored.
        result.put("angle", Math.toRadians(rotation));
        result.put("boardID", board.getId());
        result.put("x", x);
        result.put("y", y);
        result.put("note", note == null ? "" : note);
        result.put("fontSize", textSize);
        String fontName = "HelveticaNeue";
        switch (textStyle) {
            case 1:
                fontName = "HelveticaNeue-Bold";
                break;
            case 2:
                fontName = "HelveticaNeue-Italic";
                break;
        }
        result.put("fontName", fontName);
        JSONObject color = new JSONObject();
        color.put("r", textRed);
        color.put("g", textGreen);
        color.put("b", textBlue);
        color.put("a", textAlpha);
        result.put("fontColor", color);
        result.put("objSize", scale);
        result.put("aniObjectID", aniObjID);
        result.put("teamID", 0);
        return result;
    }

    public int getAniObjID() {
        return aniObjID;
    }

    public String getNote() {
        return note;
    }

    public int getRotation() {
        return rotation;
    }

    public int getScale() {
        return scale;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getType() {
        return type;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setAniObjID(int aniObjID) {
        this.aniObjID = aniObjID;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
