/*
 * Holds one corner of a Shape as an ORMLite row: its position, its place in the vertex order, and
 * the IDs of its shape, board and animation object. The coordinate constructor draws a fresh
 * animation ID from BoardObject.aniIdCounter, while the copy constructor and fromJson keep the ID
 * they are given.
 */
package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable
public class ShapeVertex {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(foreign = true)
    Shape shape;

    @DatabaseField(columnName = "order")
    int order;

    @DatabaseField(columnName = "aniObjectID")
    int aniObjectID;

    @DatabaseField(columnName = "x")
    float x;

    @DatabaseField(columnName = "y")
    float y;

    @DatabaseField(columnName = "shapeID")
    int shapeID;

    @DatabaseField(columnName = "boardID")
    int boardID;

    public ShapeVertex(float xPoint, float yPoint, int orderNum) {
        this.x = xPoint;
        this.y = yPoint;
        this.order = orderNum;
        this.aniObjectID = BoardObject.aniIdCounter.incrementAndGet();
    }

    public ShapeVertex() {
        
    }


    /**
     * id is reset to 0 so the copy is saved as a new row. The shape link isn't copied, so callers
     * such as Shape.copy set it.
     */
    public ShapeVertex(ShapeVertex copying) {
        this.id = 0;
        this.shapeID = copying.shapeID;
        this.boardID = copying.boardID;
        this.order = copying.order;
        this.x = copying.x;
        this.y = copying.y;
        this.aniObjectID = copying.aniObjectID;
    }

    /**
     * y is scaled as boardY times (1 − maxY); for example, y 0.5 with maxY 0.2 gives 0.4. x is
     * taken unchanged.
     */
    public static ShapeVertex fromJson(JSONObject json, double maxY) {
        ShapeVertex vertex = new ShapeVertex();
        vertex.id = 0;
        vertex.shapeID = json.optInt("shapeID", 0);
        vertex.boardID = json.optInt("boardID", 0);
        vertex.order = json.optInt("order", 0);
        double boardY = json.optDouble("y", 0.0);
        vertex.x = (float)json.optDouble("x", 0.0);
        vertex.y = (float)(boardY - maxY * boardY);
        vertex.aniObjectID = json.optInt("aniObjectID", 0);

        return vertex;
    }


    /*Getter*/

    public int getAniObjectID() {
        return aniObjectID;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }


    public void setShape(Shape shape) {
        this.shape = shape;
    }


}
