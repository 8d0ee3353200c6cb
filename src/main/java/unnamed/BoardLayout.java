/*
 * Computes a square drawing area from the board's pixel size and turns fractional positions within
 * it into board objects and lines. The constructor fixes every measurement once: the unit square
 * and the margins that center it, object sizes read from style resources, and text sizes chosen by
 * the tablet flag. The placement methods subtract half an object's size, so a given point becomes
 * the object's top-left corner. createShapeLines builds each preset shape as a list of two-point
 * lines through createLine, which picks arrowheads from the type number and adds the horizontal
 * margin.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;

import java.util.ArrayList;

/**
 * Data holder for board object configurations and calculations for board sizing and positioning.
 * Handles placement of markers, cones, poles, lines, and shapes.
 */
public final class BoardLayout {

    /**
     * Side length of the square area the presets are laid out in; every shape coordinate is a
     * percentage of it.
     */
    public final float unit;
    /**
     * Horizontal margin that centers the unit square in the width; createLine adds it to the x of
     * every point.
     */
    public final float offsetX;
    public final float markerWidth;
    public final float markerHeight;
    // How far below an object its label goes: one marker height.
    public final float labelOffset;
    public final float coneWidth;
    public final float coneHeight;
    public final float poleWidth;
    public final float poleHeight;
    /**
     * Vertical margin that centers the unit square; createShapeLines passes it as centerY, so y
     * values already include it.
     */
    public final float offsetY;
    /**
     * Plain int sizes fixed in the constructor, with no scaling in this class: 28 and 22 on
     * tablets, 20 and 14 otherwise.
     */
    public final int largeTextSize;
    public final int smallTextSize;

    public BoardLayout(int width, int height, App app) {
        // Non-positive sizes go to MultiTaskHandler.throwIllegalArgument before any division below
        // uses them.
        if (width <= 0 || height <= 0) {
            MultiTaskHandler.throwIllegalArgument("Board dimensions are required");
        }

        // The unit is the largest size that fits both width/1.16 and height/1.38, so whichever
        // side is tighter decides. Example: 1200 x 1380 gives min(1034.5, 1000) = 1000, then
        // offsetX = (1200 - 1000) / 2 = 100 and offsetY = (1380 - 1000) / 2 = 190.
        unit = Math.min(width / 1.16f, height / 1.38f);
        offsetY = (height - unit) / 2f;
        offsetX = (width - unit) / 2f;

        // Explicit dimensions from XML styles
        float[] markerSize = readStyleSize(app, R.style.MarkerStyle);
        // Index 0 of each pair is layout_width and index 1 is layout_height, both already in
        // pixels.
        markerWidth = markerSize[0];
        markerHeight = markerSize[1];
        labelOffset = markerHeight;

        float[] coneSize = readStyleSize(app, R.style.SmallConeStyle);
        coneWidth = coneSize[0];
        coneHeight = coneSize[1];

        float[] poleSize = readStyleSize(app, R.style.PoleStyle);
        poleWidth = poleSize[0];
        poleHeight = poleSize[1];

        // Text sizes depend on whether the device is a tablet
        boolean isTablet = app.getResources().getBoolean(R.bool.isTablet);
        // The isTablet boolean resource chooses between two fixed pairs of sizes.
        largeTextSize = isTablet? 28 : 20;
        smallTextSize = isTablet? 22 : 14;
    }

    // Helper to request specific dimensions from style XML
    public static float[] readStyleSize(Context context, int styleResId) {
        // The order of attrs fixes the order of the result. getDimension converts each value to
        // pixels for the context's display metrics and yields 0 when the style leaves that
        // attribute unset.
        int[] attrs = {android.R.attr.layout_width, android.R.attr.layout_height};
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, attrs);
        try {
            return new float[]{
                    typedArray.getDimension(0, 0),
                    typedArray.getDimension(1, 0)
            };
        } finally {
            // Recycling in finally returns the TypedArray even if reading a dimension throws; it
            // must not be used after this.
            typedArray.recycle();
        }
    }

    public static BoardObject newTextObject(String text, float x, float y,
                                                    int textSize, String textStyle) {
        // Only the exact string "bold" gives style 1; any other value, null included, gives 0,
        // because equals is called on the literal.
        int style = "bold".equals(textStyle)? 1 : 0;
        return new BoardObject(text, style, textSize, x, y);
    }

    public BoardObject placeMarker(BoardObject object) {
        // The type comes from ObjectTypeLookup and never from the object passed in.
        int type = ObjectTypeLookup.find(21);
        // A result of -1 means the lookup found nothing, so the type falls back to
        // ObjectTypeLookup.resolve(0).
        if (type == -1) type = ObjectTypeLookup.resolve(0);

        // Builds a new object and leaves the argument unchanged. It is shifted right and down by
        // markerWidth/1.6 and markerHeight/1.6; a 48 x 32 marker moves 30 and 20 pixels.
        return new BoardObject(object.getX() + markerWidth / 1.6f,
                object.getY() + markerHeight / 1.6f, type);

    }

    /**
     * Centers a marker on (x, y + centerY) by subtracting half its size; unlike createLine, no
     * offsetX is added. Example: a 40 x 40 marker at x = 100, y = 200 with centerY = 190 gets its
     * corner at (80, 370).
     */
    public BoardObject placeMarkerAt(float x, float y, float centerY, int type) {
        return new BoardObject(x - markerWidth / 2, y - markerHeight / 2 + centerY, type);
    }

    /**
     * Same centering as placeMarkerAt, but with the pole size and a fixed type 19.
     */
    public BoardObject placePole(float x, float y, float centerY) {
        return new BoardObject(x - poleWidth / 2, y - poleHeight / 2 + centerY, 19);
    }

    /**
     * Same centering with the cone size and a fixed type 14.
     */
    public BoardObject placeCone(float x, float y, float centerY) {
        return new BoardObject(x - coneWidth / 2, y - coneHeight / 2 + centerY, 14);
    }

    public Line createLine(int boardObjectType, PointF start, PointF end) {
        // Start arrowheads by type: 18 and 19 give 3; 11, 13, 15 and 17 give 1; every other type
        // gives 0.
        int startArrows;
        switch (boardObjectType) {
            case 19:
            case 18:
                startArrows = 3;
                break;
            case 11:
            case 13:
            case 15:
            case 17:
                startArrows = 1;
                break;
            default:
                startArrows = 0;
                break;
        }

        // End arrowheads by type: 12, 13 and 19 give 1; 14 and 15 give 4; 16 and 17 give 2; any
        // other type gives 0. So type 19 yields (3, 1), type 13 yields (1, 1) and type 11 yields
        // (0, 0), the three types createShapeLines uses.
        int endArrows;
        switch (boardObjectType) {
            case 19:
            case 13:
            case 12:
                endArrows = 1;
                break;
            case 14:
            case 15:
                endArrows = 4;
                break;
            case 17:
            case 16:
                endArrows = 2;
                break;
            default:
                endArrows = 0;
                break;
        }

        // Line takes the arrow counts at construction; color, thickness and points are set
        // afterward.
        Line line = new Line(startArrows, endArrows);
        line.setLineColor(Color.BLACK);
        // Every line gets the same black color and thickness 0, so only the arrows and points
        // differ between lines.
        line.setLineThickness(0);

        // Shift coordinates by horizontal padding
        start.offset(offsetX, 0);
        end.offset(offsetX, 0);

        line.addPoint(start);
        line.addPoint(end);
        return line;
    }

    // Builds the preset lines for the given shape number, in units of the board size
    public ArrayList createShapeLines(final int shapeNumber) {
        // A raw ArrayList of Line objects. A shapeNumber with no case, such as 15 or -1, returns
        // it empty.
        ArrayList list = new ArrayList<>();
        // Each y is centerY plus a percentage of u, and createLine later adds offsetX to each x,
        // so the points land relative to the centered square.
        final float centerY = this.offsetY;
        
        final float u = this.unit;

        switch (shapeNumber) {
            case 0:
                // Coordinates are percent of the unit, and u is a float, so u * 10 / 100 keeps
                // fractions. With u = 1000 and centerY = 190, the first point is (100, 290) before
                // createLine shifts x by offsetX.
                list.add(createLine(19, new PointF(u * 10 / 100, centerY + u * 10 / 100),
                        new PointF(u * 40 / 100, centerY + u * 10 / 100)));
                list.add(createLine(19, new PointF(u * 60 / 100,
                        centerY + u * 10 / 100), new PointF(u * 90 / 100, centerY + u * 10 / 100)));

                // The two verticals run in opposite directions: the first from 68% up to 25%, the
                // second from 25% down to 68%.
                list.add(createLine(13, new PointF(u * 45 / 100,
                        centerY + u * 68 / 100), new PointF(u * 45 / 100, centerY + u * 25 / 100)));
                list.add(createLine(13, new PointF(u * 55 / 100, centerY + u * 25 / 100), new PointF(u * 55 / 100, centerY + u * 68 / 100)));

                list.add(createLine(13, new PointF(u * 12 / 100,
                        centerY + u * 20 / 100), new PointF(u * 35 / 100, centerY + u * 68 / 100)));
                list.add(createLine(13, new PointF(u * 88 / 100,
                        centerY + u * 20 / 100), new PointF(u * 65 / 100, centerY + u * 68 / 100)));


                break;

            case 1:
                list.add(createLine(13, new PointF(u * 58 / 100,
                        centerY + u * 84 / 100), new PointF(u * 80 / 100, centerY + u * 55 / 100)));
                list.add(createLine(13, new PointF(u * 75 / 100,
                        centerY + u * 50 / 100), new PointF(u * 25 / 100, centerY + u * 50 / 100)));
                list.add(createLine(13, new PointF(u * 22 / 100,
                        centerY + u * 42 / 100), new PointF(u * 42 / 100, centerY + u * 20 / 100)));
                list.add(createLine(13, new PointF(u * 50 / 100,
                        centerY + u * 25 / 100), new PointF(u * 50 / 100, centerY + u * 85 / 100)));
                break;

            case 2:
                list.add(createLine(13, new PointF(u * 40 / 100,
                        centerY + u * 80 / 100), new PointF(u * 70 / 100, centerY + u * 51 / 100)));
                list.add(createLine(13, new PointF(u * 72 / 100,
                        centerY + u * 55 / 100), new PointF(u * 44 / 100, centerY + u * 82 / 100)));
                list.add(createLine(13, new PointF(u * 48 / 100,
                        centerY + u * 85 / 100), new PointF(u * 77 / 100, centerY + u * 57 / 100)));
                list.add(createLine(13, new PointF(u * 70 / 100,
                        centerY + u * 49 / 100), new PointF(u * 40 / 100, centerY + u * 20 / 100)));
                list.add(createLine(13, new PointF(u * 44 / 100,
                        centerY + u * 18 / 100), new PointF(u * 72 / 100, centerY + u * 45 / 100)));
                list.add(createLine(13, new PointF(u * 77 / 100,
                        centerY + u * 43 / 100), new PointF(u * 48 / 100, centerY + u * 15 / 100)));
                break;

            case 3:
                // The vertical pair runs from 32% off center in toward it, while the horizontal
                // pair runs from 8% off center outward.
                list.add(createLine(19, new PointF(u * 50 / 100,
                        centerY + u * 82 / 100), new PointF(u * 50 / 100, centerY + u * 58 / 100)));

                list.add(createLine(19, new PointF(u * 50 / 100,
                        centerY + u * 18 / 100), new PointF(u * 50 / 100, centerY + u * 42 / 100)));

                list.add(createLine(19, new PointF(u * 42 / 100, centerY + u * 50 / 100),
                        new PointF(u * 18 / 100, centerY + u * 50 / 100)));
                list.add(createLine(19, new PointF(u * 58 / 100, centerY + u * 50 / 100),
                        new PointF(u * 82 / 100, centerY + u * 50 / 100)));

                break;

            case 4:
                list.add(createLine(19, new PointF(u * 75 / 100, centerY + u * 75 / 100),
                        new PointF(u * 15 / 100, centerY + u * 75 / 100)));
                list.add(createLine(13, new PointF(u * 80 / 100,
                        centerY + u * 65 / 100), new PointF(u * 85 / 100, centerY + u * 25 / 100)));
                list.add(createLine(19, new PointF(u * 80 / 100,
                        centerY + u * 15 / 100), new PointF(u * 20 / 100, centerY + u * 15 / 100)));
                list.add(createLine(13, new PointF(u * 15 / 100,
                        centerY + u * 25 / 100), new PointF(u * 10 / 100, centerY + u * 65 / 100)));
                break;

            case 5:
                list.add(createLine(13, new PointF(u * 50 / 100,
                        centerY + u * 78 / 100), new PointF(u * 78 / 100, centerY + u * 52 / 100)));
                list.add(createLine(13, new PointF(u * 80 / 100,
                        centerY + u * 48 / 100), new PointF(u * 52 / 100, centerY + u * 20 / 100)));
                list.add(createLine(13, new PointF(u * 48 / 100,
                        centerY + u * 20 / 100), new PointF(u * 18 / 100, centerY + u * 48 / 100)));
                list.add(createLine(13, new PointF(u * 20 / 100,
                        centerY + u * 52 / 100), new PointF(u * 46 / 100, centerY + u * 78 / 100)));
                break;

            case 11:
                list.add(createLine(13, new PointF(u * 48 / 100,
                        centerY + u * 56 / 100), new PointF(u * 48 / 100, centerY + u * 84 / 100)));
                list.add(createLine(13, new PointF(u * 52 / 100, centerY + u * 56 / 100),
                        new PointF(u * 52 / 100, centerY + u * 84 / 100)));
                list.add(createLine(13, new PointF(u * 48 / 100,
                        centerY + u * 44 / 100), new PointF(u * 48 / 100, centerY + u * 18 / 100)));
                list.add(createLine(13, new PointF(u * 52 / 100, centerY + u * 44 / 100),
                        new PointF(u * 52 / 100, centerY + u * 18 / 100)));

                list.add(createLine(13, new PointF(u * 30 / 100,
                        centerY + u * 34 / 100), new PointF(u * 44 / 100, centerY + u * 46 / 100)));
                list.add(createLine(13, new PointF(u * 42 / 100,
                        centerY + u * 50 / 100), new PointF(u * 26 / 100, centerY + u * 37 / 100)));
                list.add(createLine(13, new PointF(u * 56 / 100, centerY + u * 46 / 100),
                        new PointF(u * 70 / 100, centerY + u * 34 / 100)));
                list.add(createLine(13, new PointF(u * 58 / 100,
                        centerY + u * 50 / 100), new PointF(u * 74 / 100, centerY + u * 36 / 100)));
                list.add(createLine(13, new PointF(u * 56 / 100, centerY + u * 56 / 100),
                        new PointF(u * 72 / 100, centerY + u * 67 / 100)));
                list.add(createLine(13, new PointF(u * 58 / 100,
                        centerY + u * 53 / 100), new PointF(u * 76 / 100, centerY + u * 65 / 100)));
                list.add(createLine(13, new PointF(u * 44 / 100, centerY + u * 56 / 100),
                        new PointF(u * 28 / 100, centerY + u * 67 / 100)));
                list.add(createLine(13, new PointF(u * 42 / 100,
                        centerY + u * 53 / 100), new PointF(u * 24 / 100, centerY + u * 65 / 100)));

                break;

            case 10:
                list.add(createLine(13, new PointF(u * 20 / 100,
                        centerY + u * 64 / 100), new PointF(u * 51 / 100, centerY + u * 64 / 100)));
                list.add(createLine(13, new PointF(u * 20 / 100, centerY + u * 70 / 100),
                        new PointF(u * 51 / 100, centerY + u * 70 / 100)));
                list.add(createLine(13, new PointF(u * 51 / 100, centerY + u * 76 / 100),
                        new PointF(u * 20 / 100, centerY + u * 76 / 100)));

                list.add(createLine(13, new PointF(u * 62 / 100,
                        centerY + u * 62 / 100), new PointF(u * 80 / 100, centerY + u * 30 / 100)));

                list.add(createLine(13, new PointF(u * 75 / 100,
                        centerY + u * 25 / 100), new PointF(u * 20 / 100, centerY + u * 43 / 100)));

                break;

            case 9:
                list.add(createLine(13, new PointF(u * 52 / 100,
                        centerY + u * 14 / 100), new PointF(u * 62 / 100, centerY + u * 5 / 100)));
                list.add(createLine(13, new PointF(u * 69 / 100,
                        centerY + u * 7 / 100), new PointF(u * 58 / 100, centerY + u * 17 / 100)));
                list.add(createLine(13, new PointF(u * 42 / 100,
                        centerY + u * 17 / 100), new PointF(u * 31 / 100, centerY + u * 7 / 100)));
                list.add(createLine(13, new PointF(u * 38 / 100,
                        centerY + u * 5 / 100), new PointF(u * 48 / 100, centerY + u * 14 / 100)));

                list.add(createLine(13, new PointF(u * 33 / 100,
                        centerY + u * 34 / 100), new PointF(u * 43 / 100, centerY + u * 25 / 100)));
                list.add(createLine(13, new PointF(u * 48 / 100,
                        centerY + u * 28 / 100), new PointF(u * 37 / 100, centerY + u * 38 / 100)));
                list.add(createLine(13, new PointF(u * 67 / 100,
                        centerY + u * 34 / 100), new PointF(u * 57 / 100, centerY + u * 25 / 100)));
                list.add(createLine(13, new PointF(u * 52 / 100,
                        centerY + u * 28 / 100), new PointF(u * 63 / 100, centerY + u * 38 / 100)));
                list.add(createLine(13, new PointF(u * 69 / 100,
                        centerY + u * 67 / 100), new PointF(u * 58 / 100, centerY + u * 77 / 100)));
                list.add(createLine(13, new PointF(u * 38 / 100,
                        centerY + u * 65 / 100), new PointF(u * 48 / 100, centerY + u * 74 / 100)));
                list.add(createLine(13, new PointF(u * 64 / 100,
                        centerY + u * 96 / 100), new PointF(u * 32 / 100, centerY + u * 66 / 100)));
                list.add(createLine(13, new PointF(u * 64 / 100, centerY + u * 65 / 100),
                        new PointF(u * 32 / 100, centerY + u * 94 / 100)));
                break;


            // Shapes 6, 8, 12 and 13 share one rectangle from 5% to 95% across and from 15% to 75%
            // down. Only shape 12 adds the two inner verticals at 34% and 66%.
            case 6:
            case 8:
            case 12:
            case 13:
                list.add(createLine(11, new PointF(u * 5 / 100,
                        centerY + u * 15 / 100), new PointF(u * 95 / 100, centerY + u * 15 / 100)));
                list.add(createLine(11, new PointF(u * 95 / 100, centerY + u * 75 / 100), new PointF(u * 5 / 100, centerY + u * 75 / 100)));
                list.add(createLine(11, new PointF(u * 5 / 100, centerY + u * 75 / 100), new PointF(u * 5 / 100, centerY + u * 15 / 100)));
                list.add(createLine(11, new PointF(u * 95 / 100, centerY + u * 75 / 100), new PointF(u * 95 / 100, centerY + u * 15 / 100)));
                if (shapeNumber == 12) {
                    list.add(createLine(11, new PointF(u * 34 / 100, centerY + u * 75 / 100), new PointF(u * 34 / 100, centerY + u * 15 / 100)));
                    list.add(createLine(11, new PointF(u * 66 / 100, centerY + u * 75 / 100), new PointF(u * 66 / 100, centerY + u * 15 / 100)));
                }
                break;

            case 7:
                // Two stacked rectangles, both 20% to 80% across. The top one spans -5% to 40% and
                // the bottom one spans 60% to 105%, so parts fall outside the unit square and into
                // the offsetY margin.
                list.add(createLine(11, new PointF(u * 20 / 100,
                        centerY + u * -5 / 100), new PointF(u * 80 / 100, centerY + u * -5 / 100)));
                list.add(createLine(11, new PointF(u * 80 / 100, centerY + u * 40 / 100), new PointF(u * 20 / 100, centerY + u * 40 / 100)));
                list.add(createLine(11, new PointF(u * 20 / 100, centerY + u * 40 / 100), new PointF(u * 20 / 100, centerY + u * -5 / 100)));
                list.add(createLine(11, new PointF(u * 80 / 100, centerY + u * 40 / 100), new PointF(u * 80 / 100, centerY + u * -5 / 100)));
                list.add(createLine(11, new PointF(u * 80 / 100, centerY + u * 60 / 100), new PointF(u * 20 / 100, centerY + u * 60 / 100)));
                list.add(createLine(11, new PointF(u * 80 / 100, centerY + u * 105 / 100), new PointF(u * 20 / 100, centerY + u * 105 / 100)));
                list.add(createLine(11, new PointF(u * 20 / 100, centerY + u * 105 / 100), new PointF(u * 20 / 100, centerY + u * 60 / 100)));
                list.add(createLine(11, new PointF(u * 80 / 100, centerY + u * 105 / 100), new PointF(u * 80 / 100, centerY + u * 60 / 100)));
                break;

            case 14:
                // Four corner brackets span y from 3% to 108%, plus two type-19 lines near the
                // left and right edges. The bottom brackets at 108% lie below the unit square.
                list.add(createLine(11, new PointF(u * 20 / 100,
                        centerY + u * 3 / 100), new PointF(u * 40 / 100, centerY + u * 3 / 100)));
                list.add(createLine(11, new PointF(u * 60 / 100,
                        centerY + u * 3 / 100), new PointF(u * 80 / 100, centerY + u * 3 / 100)));
                list.add(createLine(11, new PointF(u * 40 / 100, centerY + u * 108 / 100),
                        new PointF(u * 20 / 100, centerY + u * 108 / 100)));
                list.add(createLine(11, new PointF(u * 80 / 100, centerY + u * 108 / 100), new PointF(u * 60 / 100, centerY + u * 108 / 100)));
                list.add(createLine(11, new PointF(u * 20 / 100,
                        centerY + u * 3 / 100), new PointF(u * 20 / 100, centerY + u * 20 / 100)));
                list.add(createLine(11, new PointF(u * 20 / 100, centerY + u * 108 / 100),
                        new PointF(u * 20 / 100, centerY + u * 80 / 100)));
                list.add(createLine(11, new PointF(u * 80 / 100, centerY + u * 20 / 100),
                        new PointF(u * 80 / 100, centerY + u * 3 / 100)));
                list.add(createLine(11, new PointF(u * 80 / 100, centerY + u * 108 / 100),
                        new PointF(u * 80 / 100, centerY + u * 80 / 100)));

                list.add(createLine(19, new PointF(u * 12 / 100,
                        centerY + u * 70 / 100), new PointF(u * 12 / 100, centerY + u * 103 / 100)));

                list.add(createLine(19, new PointF(u * 88 / 100,
                        centerY + u * 30 / 100), new PointF(u * 88 / 100, centerY + u * 8 / 100)));
                break;
        }
        return list;
    }
}
