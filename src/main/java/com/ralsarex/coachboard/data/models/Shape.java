/*
 * Stores a polygon drawn on a board as an ORMLite row, with its corners kept as ShapeVertex rows.
 * A shape holds its vertices in two places: the eager foreign collection `vertexes`, which ORMLite
 * fills when the row is loaded, and the in-memory `vertexList`, which the constructors, fromJson,
 * copy and offsetBy use. reloadVertexList copies the loaded collection into vertexList, while
 * toJson reads only the foreign collection. The constructors take fresh animation IDs from
 * BoardObject.aniIdCounter, but copy keeps every ID of the original.
 */
package com.ralsarex.coachboard.data.models;

import android.graphics.Color;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ColorUtils;

@DatabaseTable
public class Shape {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "boardID")
    int boardID;

    @DatabaseField(columnName = "sides")
    int sides;

    @DatabaseField(columnName = "borderStyle")
    int borderStyle;

    @DatabaseField(columnName = "borderThickness")
    int borderThickness;

    @DatabaseField(columnName = "color")
    int color;

    @DatabaseField(columnName = "alpha")
    float alpha;

    @DatabaseField(columnName = "aniObjectID")
    int aniObjectID;

    /**
     * Not null with default 0, so a row saved without a frame reads back as frame 0.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0", columnName = "frame")
    int frame;

    @DatabaseField(foreign = true)
    Board board;

    /**
     * ORMLite fills this when the shape is loaded, and it stays null on shapes built in memory, so
     * toJson then writes empty vertex arrays.
     */
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    ForeignCollection<ShapeVertex> vertexes;

    /**
     * A raw list that every loop casts to ShapeVertex, so it must hold only ShapeVertex objects or
     * the cast throws ClassCastException.
     */
    public ArrayList vertexList = new ArrayList();



    /**
     * Each given vertex is rebuilt as a new ShapeVertex, so later changes to the caller's list
     * don't reach this shape; the copies get fresh animation IDs and no link back to this shape.
     */
    public Shape(int sides, int borderStyle, int borderThickness, int color, float alpha, ArrayList vertexes) {
        this.sides = sides;
        this.borderStyle = borderStyle;
        this.borderThickness = borderThickness;
        this.color = color;
        this.alpha = alpha;
        this.aniObjectID = BoardObject.aniIdCounter.incrementAndGet();

        this.vertexList = new ArrayList();


        for (Object obj : vertexes) {
            ShapeVertex v = (ShapeVertex)obj;

            this.vertexList.add(new ShapeVertex(v.x, v.y, v.order));
        }

    }

    /**
     * ORMLite needs a no-argument constructor to build shapes from rows, and fromJson and copy
     * start from it too.
     */
    public Shape() {

    }


    /**
     * Unlike copy(), this leaves id, boardID and frame at their defaults and draws new animation
     * IDs for the shape and every vertex, so the result is a distinct new shape. It reads only
     * vertexList, so vertices that exist only in the loaded foreign collection are not copied.
     */
    public Shape(Shape copying) {
        this.sides = copying.sides;
        this.borderStyle = copying.borderStyle;
        this.borderThickness = copying.borderThickness;
        this.color = copying.color;
        this.alpha = copying.alpha;
        this.aniObjectID = BoardObject.aniIdCounter.incrementAndGet();

        this.vertexList = new ArrayList();
        for (Object obj : copying.vertexList) {
            ShapeVertex copyingVertex = (ShapeVertex)obj;

            ShapeVertex newVertex = new ShapeVertex(copyingVertex.x, copyingVertex.y, copyingVertex.order);
            this.vertexList.add(newVertex);
        }
    }

    /**
     * Missing keys give 0, except alpha, which gives 1.0. Alpha is parsed before color because the
     * color is built from the palette index and that alpha. aniObjectID is not read and stays 0,
     * and entries of "vertexes" that aren't JSON objects are skipped.
     */
    public static Shape fromJson(JSONObject json, double maxY) {
        Shape shape = new Shape();

        shape.id = json.optInt("shapeID", 0);
        shape.sides = json.optInt("sides", 0);
        shape.borderStyle = json.optInt("borderStyle", 0);
        shape.borderThickness = json.optInt("borderThickness", 0);

        shape.alpha = (float)json.optDouble("alpha", 1.0);
        shape.color = ColorUtils.colorFromIndex(json.optInt("color", 0), shape.alpha);

        shape.frame = 0;


        JSONArray verticesJson = json.optJSONArray("vertexes");
        if (verticesJson != null)
        {
            for (int i = 0; i < verticesJson.length(); i++) {
                JSONObject vertexJson = verticesJson.optJSONObject(i);
                if (vertexJson != null)
                {
                    ShapeVertex vertex = ShapeVertex.fromJson(vertexJson, maxY);
                    // Links the vertex back to this shape so that a later verticesToJson can call
                    // getId on it.
                    vertex.setShape(shape);


                    shape.vertexList.add(vertex);
                }
            }
        }

        return shape;

    }

    /**
     * Both "vertexes" and "vertexes2" come from the foreign collection, not vertexList, and
     * hidden, basePoint, preX and preY are written as fixed values.
     */
    public final JSONObject toJson() throws JSONException {
        Shape shape = this;
        JSONObject json = new JSONObject();
        json.put("shapeID", shape.id);
        json.put("sides", shape.sides);
        json.put("borderStyle", shape.borderStyle);
        json.put("borderThickness", shape.borderThickness);
        // Alpha is tested first, so a fully transparent color gives 0 whatever its RGB. Otherwise
        // only exact RGB matches give 1 to 4, and any other color, such as (10, 20, 30), falls
        // through to 5.
        int color = shape.color;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Map the stored color to its palette index
        json.put("color",
                Color.alpha(color) == 0 ? 0
                : red == 255 && green == 255 && blue == 255 ? 1
                : red == 0 && green == 0 && blue == 0 ? 2
                : red == 255 && green == 0 && blue == 0 ? 3
                : red == 65 && green == 105 && blue == 225 ? 4 : 5);
        json.put("alpha", shape.alpha);
        json.put("vertexes", verticesToJson(shape.vertexes));
        json.put("hidden", false);
        json.put("basePoint", new JSONObject().put("x", 0).put("y", 0));
        json.put("vertexes2", verticesToJson(shape.vertexes));
        return json;
    }

    /**
     * Null entries are skipped and a null collection gives an empty array. Each vertex must have
     * its shape set, because the shape's id is read from it.
     */
    public static JSONArray verticesToJson(ForeignCollection vertexes) throws JSONException {
        JSONArray vertexArr = new JSONArray();
        if (vertexes != null) {
            for (Object vertex : vertexes) {
                if (vertex != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("shapeID", ((ShapeVertex)vertex).shape.getId());
                    obj.put("order", ((ShapeVertex)vertex).order);
                    obj.put("x", ((ShapeVertex)vertex).x);
                    obj.put("y", ((ShapeVertex)vertex).y);
                    obj.put("aniObjectID", ((ShapeVertex)vertex).aniObjectID);
                    obj.put("preX", 0);
                    obj.put("preY", 0);
                    obj.put("boardID", ((ShapeVertex)vertex).boardID);
                    vertexArr.put(obj);
                }
            }
        }
        return vertexArr;
    }

    /**
     * Unlike the copy constructor, this keeps id, boardID, aniObjectID and frame. Each vertex copy
     * keeps its animation ID, gets id 0 and is linked to the new shape. The board and the foreign
     * collection are not copied.
     */
    public final Shape copy() {
        Shape shape = this;
        Shape newShape = new Shape();
        newShape.id = shape.id;
        newShape.boardID = shape.boardID;
        newShape.sides = shape.sides;
        newShape.borderStyle = shape.borderStyle;
        newShape.borderThickness = shape.borderThickness;
        newShape.color = shape.color;
        newShape.alpha = shape.alpha;
        newShape.aniObjectID = shape.aniObjectID;
        newShape.frame = shape.frame;
        newShape.vertexList = new ArrayList();
        for (Object vertex : shape.vertexList) {
            ShapeVertex newVertex = new ShapeVertex((ShapeVertex)vertex);
            newVertex.setShape(newShape);
            newShape.vertexList.add(newVertex);
        }
        return newShape;
    }


    /**
     * Moves only the vertices in vertexList, by adding x and y to each one.
     */
    public final void offsetBy(float x, float y) {
        for (ShapeVertex vertex: this.getShapeVertexes()) {
            vertex.setX(vertex.getX() + x);
            vertex.setY(vertex.getY() + y);
        }
    }

    /**
     * A null or empty collection leaves vertexList as it was, without clearing it. The rebuilt
     * vertices get fresh animation IDs and no shape link.
     */
    public final void reloadVertexList() {
        ForeignCollection<ShapeVertex> vertexes = this.getVertexes();
        if (vertexes != null && !vertexes.isEmpty()) {
            this.vertexList.clear();
            for (ShapeVertex vertex : vertexes) {
                this.vertexList.add(new ShapeVertex(vertex.x, vertex.y, vertex.order));
            }
        }
    }
    /* GETTER */
    public float getAlpha() {
        return alpha;
    }

    public int getAniObjectID() {
        return aniObjectID;
    }

    public int getBorderStyle() {
        return borderStyle;
    }

    public int getBorderThickness() {
        return borderThickness;
    }


    public int getColor() {
        return color;
    }

    public int getFrame() {
        return frame;
    }

    public int getId() {
        return id;
    }

    public List<ShapeVertex> getShapeVertexes() {
        return this.vertexList;
    }

    public ForeignCollection<ShapeVertex> getVertexes() {
        return vertexes;
    }

    /* SETTER */

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }
}
