/*
 * An ORMLite-persisted drawn line on a board, with its style, animation frame and points, and
 * conversion to and from a JSON line format. Points live in two places: the transient linePoints
 * list, which constructors and fromJson fill, and the eager persisted points collection.
 * getResolvedPoints picks one of the two for every JSON export. fromJson and toJson map a single
 * numeric "type" to and from the drawing and ending codes, so a line survives a round trip.
 * endingToJson builds the extra strokes for the end decoration from the direction of the last
 * segment.
 */
package com.ralsarex.coachboard.data.models;

import android.graphics.PointF;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EndingPoint;
import unnamed.ResultFolderHandler;
import unnamed.Objects2;

@DatabaseTable
public class Line
{
    /**
     * Working points held in memory only. This list is not a database column. getLinePoints hands
     * out this same list, so callers that add to it or clear it change the line.
     */
    public ArrayList linePoints = new ArrayList<>();
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "drawingType")
    int lineDrawingType;
    @DatabaseField(columnName = "endingType")
    int lineEndingType;
    @DatabaseField(columnName = "lineColor")
    int lineColor;
    @DatabaseField(columnName = "lineThickness")
    int lineThickness;
    @DatabaseField(columnName = "frame", defaultValue = "0", canBeNull = false)
    int frame;
    @DatabaseField(columnName = "boardId", foreign = true)
    Board board;
    /**
     * Persisted points, loaded eagerly with the line. When this is non-empty it takes precedence
     * over linePoints in getResolvedPoints.
     */
    @ForeignCollectionField(maxEagerLevel = 2, eager = true)
    ForeignCollection<LinePoint> points;

    /**
     * Copies style, frame and deep copies of the in-memory points. The persisted points collection
     * is shared by reference rather than copied. The id and board are left unset, so the copy
     * counts as a new row.
     */
    public Line(Line line) {
        this.linePoints = new ArrayList();
        this.lineDrawingType = line.lineDrawingType;
        this.lineEndingType = line.lineEndingType;
        this.lineColor = line.lineColor;
        this.lineThickness = line.lineThickness;
        this.frame = line.frame;
        Iterator iterator = line.linePoints.iterator();
        while (iterator.hasNext()) {
            PointF pointCopy = (PointF) iterator.next();
            linePoints.add(new PointF(pointCopy.x, pointCopy.y));
        }
        this.points = line.points;
    }

    public Line() {}

    public Line(int type, int endingType)
    {
        this.linePoints = new ArrayList();
        this.lineDrawingType = type;
        this.lineEndingType = endingType;
    }

    // Factory method to create a Line from JSON
    public static Line fromJson(JSONObject jsonLine, double yOffset) {
        // A line with no start or end object yields null, not a partial line.
        if(jsonLine.optJSONObject("start") == null || jsonLine.optJSONObject("end") == null){return null;}
        int type = jsonLine.optInt("type", 0);
        Line result = new Line();
        // Set the line data
        result.id = jsonLine.optInt("rowID", jsonLine.optInt("lineID", 0));
        // Splits the combined type into a drawing code, the reverse of the table in toJson. For
        // example, 13 gives drawing 1 and ending 1, and 10 or any unlisted type gives 0 and 0.
        result.setLineDrawingType(
                switch (type) {
                    case 11, 13, 15, 17 -> 1;
                    case 18, 19 -> 3;
                    default -> 0;
                }
        );
        result.setLineEndingType(
                switch (type) {
                    case 12, 13, 19 -> 1;
                    case 14, 15 -> 4;
                    case 16, 17 -> 2;
                    default -> 0;
                }
        );
        result.setLineColor(Objects2.lineColor(jsonLine.optInt("color", 0)));
        result.setLineThickness(jsonLine.optInt("thickness", 0));
        result.setFrame(0);

        // Set the line points
        List<PointF> linePoints = result.getLinePoints();
        // The list returned by getLinePoints is the live field, so clearing it and adding to it
        // fills this line directly.
        linePoints.clear();
        JSONObject start = jsonLine.optJSONObject("start");
        JSONObject end = jsonLine.optJSONObject("end");
        // Each y is scaled by (1 - yOffset). For example, y=100 with yOffset=0.2 becomes 80. x is
        // taken unchanged.
        linePoints.add(new PointF((float) start.optDouble("x", 0), (float) (start.optDouble("y", 0) - start.optDouble("y", 0)*yOffset)));
        linePoints.add(new PointF((float) end.optDouble("x", 0),  (float) (end.optDouble("y", 0) - end.optDouble("y", 0)*yOffset)));
        return result;
    }

    /**
     * Returns fresh copies and skips null entries, so callers can change the result without
     * touching the line. A non-empty persisted collection is used on its own, and linePoints is
     * read only when that collection is null or empty.
     */
    private List<PointF> getResolvedPoints() {
        List<PointF> resolvedPoints = new ArrayList<>();
        if (points != null && !points.isEmpty()) {
            for (LinePoint linePoint : points) {
                if (linePoint == null) continue;
                resolvedPoints.add(new PointF(linePoint.getX(), linePoint.getY()));
            }
            return resolvedPoints;
        }
        if (linePoints != null) {
            for (Object pointObject : linePoints) {
                PointF point = (PointF) pointObject;
                if (point == null) continue;
                resolvedPoints.add(new PointF(point.x, point.y));
            }
        }
        return resolvedPoints;
    }

    public final void addPoint(PointF point)
    {
        this.linePoints.add(point);
    }

    /**
     * The flags come from the caller, "copied" is always false, and the thickness is the line's
     * own lineThickness rather than any value the caller passes.
     */
    public final JSONObject pointToJson(PointF point, boolean isStartPoint, boolean isEndPoint) throws JSONException {
        JSONObject jsonPoint = new JSONObject();
        jsonPoint.put("start", isStartPoint);
        jsonPoint.put("end", isEndPoint);
        jsonPoint.put("copied", false);
        jsonPoint.put("thickness", this.lineThickness);

        JSONObject jsonCoordinates = new JSONObject();
        jsonCoordinates.put("x", point.x);
        jsonCoordinates.put("y", point.y);

        jsonPoint.put("point", jsonCoordinates);
        return jsonPoint;
    }

    /**
     * Returns an empty array when there is no ending (type 0) or fewer than two points. Otherwise
     * the first entry is the end point flagged as start, followed by the decoration points, each
     * flagged with its EndingPoint end value.
     */
    public final JSONArray endingToJson(float thickness) throws JSONException {
        JSONArray endingPoints = new JSONArray();
        if (this.lineEndingType == 0) {
            return endingPoints;
        }
        List<PointF> resolvedPoints = getResolvedPoints();
        if (resolvedPoints.size() < 2) {
            return endingPoints;
        }

        // Last segment of the line
        PointF startPoint = resolvedPoints.get(resolvedPoints.size() - 2);
        PointF endPoint = resolvedPoints.get(resolvedPoints.size() - 1);

        // Move the arrow tip out past the end point along the last segment
        if (this.lineDrawingType == 3 && this.lineEndingType == 1) {
            // For drawing type 3 with an arrow ending, the tip moves 0.85 × thickness past the end
            // along the last segment, and the old end becomes the base. For example, thickness 10
            // and a segment from (0,0) to (10,0) give base (10,0) and tip (18.5,0).
            float arrowGap = thickness * 0.85F;
            float directionX = endPoint.x - startPoint.x;
            float directionY = endPoint.y - startPoint.y;
            float length = (float) Math.sqrt(directionX * directionX + directionY * directionY);

            // For segments shorter than 1, start and end collapse to one point, so atan2(0,0)
            // gives angle 0 and the decoration faces +x.
            if (length < 1.0F) {
                startPoint = endPoint;
            } else {
                float gapX = endPoint.x + (directionX / length) * arrowGap;
                float gapY = endPoint.y + (directionY / length) * arrowGap;
                startPoint = endPoint;
                endPoint = new PointF(gapX, gapY);
            }
        }

        List<EndingPoint> pointsToAdd;
        switch (this.lineEndingType) {
            case 1:
                // Two barbs run back from the tip at ±30° (π/6) and length thickness. Continuing
                // the example, angle 0 gives barbs at (9.84,5) and (9.84,-5).
                float angle = (float) Math.atan2(endPoint.y - startPoint.y, endPoint.x - startPoint.x);
                PointF arrowPoint1 = new PointF(
                        endPoint.x - thickness * (float) Math.cos(angle - (float) (Math.PI / 6)),
                        endPoint.y - thickness * (float) Math.sin(angle - (float) (Math.PI / 6))
                );
                PointF arrowPoint2 = new PointF(
                        endPoint.x - thickness * (float) Math.cos(angle + (float) (Math.PI / 6)),
                        endPoint.y - thickness * (float) Math.sin(angle + (float) (Math.PI / 6))
                );
                pointsToAdd = new ArrayList<>();
                pointsToAdd.add(new EndingPoint(arrowPoint1, false));
                pointsToAdd.add(new EndingPoint(new PointF(endPoint.x, endPoint.y), true));
                pointsToAdd.add(new EndingPoint(arrowPoint2, false));
                break;
            case 4:
                // Four spokes leave the end point: two behind it at ±30°, and two ahead of it,
                // since angle ± π ± π/6 points forward. With angle 0, thickness 10 and end (x,y),
                // the spokes reach (x-8.66,y+5), (x-8.66,y-5), (x+8.66,y-5) and (x+8.66,y+5). The
                // end point is repeated between spokes so that each stroke starts there again.
                angle = (float) Math.atan2(endPoint.y - startPoint.y, endPoint.x - startPoint.x);
                PointF block1 = new PointF(
                        endPoint.x - thickness * (float) Math.cos(angle - (float) (Math.PI / 6)),
                        endPoint.y - thickness * (float) Math.sin(angle - (float) (Math.PI / 6))
                );
                PointF block2 = new PointF(
                        endPoint.x - thickness * (float) Math.cos(angle + (float) (Math.PI / 6)),
                        endPoint.y - thickness * (float) Math.sin(angle + (float) (Math.PI / 6))
                );
                PointF block3 = new PointF(
                        endPoint.x - thickness * (float) Math.cos(angle + (float) Math.PI + (float) (Math.PI / 6)),
                        endPoint.y - thickness * (float) Math.sin(angle + (float) Math.PI + (float) (Math.PI / 6))
                );
                PointF block4 = new PointF(
                        endPoint.x - thickness * (float) Math.cos(angle - (float) Math.PI - (float) (Math.PI / 6)),
                        endPoint.y - thickness * (float) Math.sin(angle - (float) Math.PI - (float) (Math.PI / 6))
                );
                pointsToAdd = new ArrayList<>();
                pointsToAdd.add(new EndingPoint(block1, false));
                pointsToAdd.add(new EndingPoint(new PointF(endPoint.x, endPoint.y), true));
                pointsToAdd.add(new EndingPoint(block2, false));
                pointsToAdd.add(new EndingPoint(new PointF(endPoint.x, endPoint.y), true));
                pointsToAdd.add(new EndingPoint(block4, false));
                pointsToAdd.add(new EndingPoint(new PointF(endPoint.x, endPoint.y), true));
                pointsToAdd.add(new EndingPoint(block3, false));
                break;
            case 2:
                // A bar perpendicular to the last segment, reaching thickness to each side. With
                // angle 0 the bar runs from (x,y+10) through the end point to (x,y-10).
                angle = (float) Math.atan2(endPoint.y - startPoint.y, endPoint.x - startPoint.x);
                PointF blockLeft = new PointF(
                        endPoint.x - thickness * (float) Math.cos(angle - (float) (Math.PI / 2)),
                        endPoint.y - thickness * (float) Math.sin(angle - (float) (Math.PI / 2))
                );
                PointF blockRight = new PointF(
                        endPoint.x - thickness * (float) Math.cos(angle + (float) (Math.PI / 2)),
                        endPoint.y - thickness * (float) Math.sin(angle + (float) (Math.PI / 2))
                );
                pointsToAdd = new ArrayList<>();
                pointsToAdd.add(new EndingPoint(blockLeft, false));
                pointsToAdd.add(new EndingPoint(new PointF(endPoint.x, endPoint.y), true));
                pointsToAdd.add(new EndingPoint(blockRight, false));
                break;
            default:
                pointsToAdd = Collections.emptyList();
                break;
        }

        // Add the end point to the JSON array
        endingPoints.put(pointToJson(endPoint, true, false));
        // Add the adjusted points to the JSON array
        for (EndingPoint entry : pointsToAdd) {
            endingPoints.put(pointToJson(entry.point, false, entry.end));
        }

        return endingPoints;
    }

    /**
     * The first point is flagged start and the last is flagged end. A single point gets both
     * flags, and no points give an empty array.
     */
    public final JSONArray pointsToJson() throws JSONException {
        JSONArray jsonPoints = new JSONArray();
        List<PointF> pts = getResolvedPoints();
        for (int i = 0; i < pts.size(); i++) {
            PointF point = pts.get(i);
            boolean isStart = i == 0;
            boolean isEnd = i == pts.size() - 1;
            jsonPoints.put(pointToJson(point, isStart, isEnd));
        }
        return jsonPoints;
    }

    /**
     * Counts only the persisted collection, so a line whose points are held only in linePoints (as
     * after fromJson) reports false here and in isStraight.
     */
    public final boolean isPolyline() {
        return points != null && points.size() > 2;
    }

    public final boolean isStraight() {
        return points != null && points.size() == 2;
    }

    public Board getBoard() {
        return board;
    }

    public int getFrame() {
        return this.frame;
    }

    public int getId() {
        return this.id;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public int getLineDrawingType() {
        return this.lineDrawingType;
    }

    public int getLineEndingType() {
        return this.lineEndingType;
    }

    public List<PointF> getLinePoints() {
        return (List<PointF>) this.linePoints;
    }

    public int getLineThickness() {
        return this.lineThickness;
    }

    public ForeignCollection<LinePoint> getPoints() {
        return points;
    }

    /**
     * Exports only two-point lines. Any other count calls throwIllegalState and then returns null.
     */
    public final JSONObject toJson() throws JSONException {
        List<PointF> pts = getResolvedPoints();
        if (pts.size() != 2) {
            ResultFolderHandler.throwIllegalState("Straight line requires exactly two points");
            return null;
        }
        PointF start = pts.get(0);
        PointF end = pts.get(1);

        JSONObject jsonLine = new JSONObject();
        jsonLine.put("rowID", this.id);
        jsonLine.put("lineID", this.id);
        int lineDrawing = this.lineDrawingType;
        int lineEnding = this.lineEndingType;
        // Combined type codes: 10 means no style, and combinations not listed also stay 10. For
        // example, drawing 0 with ending 4 gives 14, and drawing 3 with ending 1 gives 19.
        int lineType = 10;
        if (lineDrawing != 0 || lineEnding != 0) {
            if (lineDrawing == 1 && lineEnding == 0) {
                lineType = 11;
            } else if (lineDrawing == 0 && lineEnding == 1) {
                lineType = 12;
            } else if (lineDrawing == 1 && lineEnding == 1) {
                lineType = 13;
            } else if (lineDrawing == 0 && lineEnding == 4) {
                lineType = 14;
            } else if (lineDrawing == 1 && lineEnding == 4) {
                lineType = 15;
            } else if (lineDrawing == 0 && lineEnding == 2) {
                lineType = 16;
            } else if (lineDrawing == 1 && lineEnding == 2) {
                lineType = 17;
            } else if (lineDrawing == 3 && lineEnding == 0) {
                lineType = 18;
            } else if (lineDrawing == 3 && lineEnding == 1) {
                lineType = 19;
            }
        }
        jsonLine.put("type", lineType);
        jsonLine.put("color", Objects2.colorToJson(this.lineColor));
        jsonLine.put("thickness", this.lineThickness);

        JSONObject jsonStartPoint = new JSONObject();
        jsonStartPoint.put("x", start.x);
        jsonStartPoint.put("y", start.y);
        jsonLine.put("start", jsonStartPoint);

        JSONObject jsonEndPoint = new JSONObject();
        jsonEndPoint.put("x", end.x);
        jsonEndPoint.put("y", end.y);
        jsonLine.put("end", jsonEndPoint);

        return jsonLine;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setLineDrawingType(int lineDrawingType) {
        this.lineDrawingType = lineDrawingType;
    }

    public void setLineEndingType(int lineEndingType) {
        this.lineEndingType = lineEndingType;
    }

    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }

    public void setPoints(ForeignCollection<LinePoint> points) {
        this.points = points;
    }
}
