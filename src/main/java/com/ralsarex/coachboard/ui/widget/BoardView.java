/*
 * A custom Android view that draws a coaching board and turns touch input into board edits. Each
 * frame draws, bottom to top: an optional grid centred on the view, filled polygon shapes with
 * borders, vertex handles for the selected shape, the finished lines and finally the line still
 * being drawn. Touch events take a fixed path: the gesture detector, a pending cancel, then vertex
 * resizing and shape dragging while dragging is enabled, then line drawing while drawing is
 * enabled. A finished line or shape move is recorded as an undo action through the presenter,
 * which is then told the board changed. The same Paint objects are reset before each line or shape
 * is drawn, so each draw must set its paint options first.
 */
package com.ralsarex.coachboard.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.ShapeVertex;
import com.ralsarex.coachboard.ui.MainActivity;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddLineAction;
import unnamed.BoardAnimationController;
import unnamed.BoardGestureListener;
import unnamed.BoardListener;
import unnamed.DisplayUtils;
import unnamed.MoveShapeAction;
import unnamed.StrokeUtils;
import unnamed.UndoHistory;

public class BoardView extends View {
    /**
     * Must be set before a shape drag ends, because releasing a dragged shape reads its undo
     * history and notifies it.
     */
    public BoardAnimationController boardPresenter;
    public int lineColor;
    /**
     * Thickness level, not pixels; StrokeUtils.strokeWidthFor turns it and lineWidth into a stroke
     * width.
     */
    public int lineThickness = 0;
    public Paint linePaint;
    public Paint lineEndingPaint;
    public Paint gridPaint;
    public boolean drawingEnabled = false;
    /**
     * Value 1 keeps a line to its first point plus the latest touch point; any other value records
     * a freehand path.
     */
    public int lineMode = 0;
    /**
     * This and lineEndingType are copied into each new Line on ACTION_DOWN, so changing them does
     * not affect lines already drawn.
     */
    public int lineDrawingType = 0;
    public int lineEndingType = 0;
    public int gridSpacing;
    public final int lineWidth = (int) getResources().getDimension(R.dimen.line_width);
    public final int shapeBorderWidth = (int) getResources().getDimension(R.dimen.line_width);
    /**
     * Minimum spacing between recorded points of a line; see isFarFromLastPoint.
     */
    public final float minPointDistance = (int) getResources().getDimension(R.dimen.min_distance_between_two_line_points);
    /**
     * Base size of line endings; arrow size, wave reserve and backtrack distance are all multiples
     * of it.
     */
    public final float lineEndingLength = (int) getResources().getDimension(R.dimen.line_ending_perpendicular_line_length);
    /**
     * On/off dash intervals for dashed lines (drawing type 1), phase 0.
     */
    public final DashPathEffect dashPathEffect = new DashPathEffect(new float[]{
            (int) getResources().getDimension(R.dimen.line_dashed_effect_on_interval),
            (int) getResources().getDimension(R.dimen.line_dashed_effect_off_interval)
    }, 0);
    /**
     * Shape borders use longer dashes and shorter gaps than lines: 2.5 times the on interval and
     * the off interval divided by 1.5.
     */
    public final DashPathEffect borderDashEffect = new DashPathEffect(new float[]{
            (int) getResources().getDimension(R.dimen.line_dashed_effect_on_interval) * 2.5f,
            (int) getResources().getDimension(R.dimen.line_dashed_effect_off_interval) / 1.5f
    }, 0);
    /**
     * Lines drawn on this view; onDraw draws them in list order, so later lines cover earlier
     * ones.
     */
    public final ArrayList<Line> finishedLines = new ArrayList<>();
    /**
     * Reused by isFarFromLastPoint on every move event, so no rectangle is created per event.
     */
    public final RectF hitBounds = new RectF();
    /**
     * Line under construction between ACTION_DOWN and ACTION_UP; null when no line is in progress.
     */
    public Line currentLine;
    /**
     * Shapes in drawing order; findShapeAt searches this list from the end so the topmost shape
     * wins.
     */
    public final ArrayList<Shape> shapes = new ArrayList<>();
    public Paint shapeFillPaint;
    /**
     * The grid is drawn only when both gridEnabled and gridMode are true.
     */
    public boolean gridEnabled = false;
    public boolean gridMode = false;
    /**
     * When set, the next touch event discards the line in progress, clears the flag and is
     * consumed.
     */
    public boolean cancelRequested = false;

    //SHAPE DRAG
    public boolean shapeDraggingEnabled = true;
    /**
     * Shape being moved in the current gesture; null when no drag is active.
     */
    public Shape draggedShape = null;
    /**
     * Where the drag started; its offset from the release point gives the total move stored for
     * undo.
     */
    public PointF touchDownPoint;
    public boolean isDraggingShape = false;
    /**
     * Position of the previous move event; each move shifts the shape only by the distance since
     * this point.
     */
    public float dragStartX = 0f;
    public float dragStartY = 0f;

    //RESIZE
    public Shape selectedShape = null;
    /**
     * Draws each vertex handle twice, as a black filled circle and then a white ring, so one paint
     * serves both.
     */
    public Paint vertexPaint;
    public boolean vertexHandlesVisible = false;
    /**
     * Index of the vertex being dragged in selectedShape, or -1 when no vertex is held.
     */
    public int selectedVertexIndex = -1;
    /**
     * Runs on the main looper so the hide timer can call invalidate on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final float vertexRadius = DisplayUtils.dpToPx(getContext(), 12);
    /**
     * The touch radius is twice the drawn radius, so a handle is easier to grab than it looks.
     */
    public final float vertexTouchRadius = DisplayUtils.dpToPx(getContext(), 24);

    /**
     * Hides the handles after the 3000 ms delay posted at the end of a drag or resize; callers
     * remove any pending copy before reposting so only one timer runs.
     */
    public final Runnable hideHandlesRunnable = () -> {
        vertexHandlesVisible = false;
        invalidate();
    };

    public GestureDetector gestureDetector;

    public BoardView(Context context) {
        super(context);
    }

    /**
     * Creates every paint, the grid spacing and the gesture detector; the single-argument
     * constructor creates none of them.
     */
    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With COMPLEX_UNIT_PX applyDimension returns the value unchanged, so the grid spacing is
        // half the player image size in pixels.
        this.gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_image_size), new DisplayMetrics()) / 2;

        gridPaint = new Paint();
        gridPaint.setColor(Color.argb(128, 204, 204, 204));
        gridPaint.setStrokeWidth(lineWidth * 0.5f);
        gridPaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.RED);
        // lineThickness is still 0 here; each line later sets its own width in
        // setPaintOptionsForLine.
        linePaint.setStrokeWidth(StrokeUtils.strokeWidthFor(lineWidth, lineThickness));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        lineEndingPaint = new Paint();
        lineEndingPaint.setStyle(Paint.Style.STROKE);
        lineEndingPaint.setColor(Color.RED);
        lineEndingPaint.setStrokeWidth(StrokeUtils.strokeWidthFor(lineWidth, lineThickness));
        lineEndingPaint.setStrokeCap(Paint.Cap.ROUND);

        shapeFillPaint = new Paint();
        shapeFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shapeFillPaint.setStyle(Paint.Style.FILL);

        vertexPaint = new Paint();
        vertexPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        vertexPaint.setStyle(Paint.Style.FILL);
        vertexPaint.setColor(Color.WHITE);
        vertexPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 2));
        gestureDetector = new GestureDetector(getContext(), new BoardGestureListener(this));
    }

    /**
     * Sets linePaint and lineEndingPaint for one line: drawing type 1 is dashed, types 0 and 3 are
     * solid, and any other type keeps the style and path effect left by the previous line. Width
     * and colour come from the line, so both paints must be reset before every line because they
     * are shared.
     */
    private void setPaintOptionsForLine(Line newLine) {
        int lineDrawingType = newLine.getLineDrawingType();
        switch (lineDrawingType) {
            case 1:
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setPathEffect(dashPathEffect);
                break;
            case 0:
            case 3:
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setPathEffect(null);
                break;
        }

        float strokeWidth = StrokeUtils.strokeWidthFor(lineWidth, newLine.getLineThickness());
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(newLine.getLineColor());

        lineEndingPaint.setStrokeWidth(strokeWidth);
        lineEndingPaint.setColor(newLine.getLineColor());
    }

    public final void drawLine(Line newLine, Canvas canvas) {
        PointF[] endPoints = null;
        int lineDrawingType = newLine.getLineDrawingType();

        // Type 3 draws the line as a wave along its path and returns at the end of this block.
        if (lineDrawingType == 3) {
            setPaintOptionsForLine(newLine);

            List<PointF> points = newLine.getLinePoints();
            // A line with fewer than two points draws nothing, not even an ending.
            if (points == null || points.size() < 2) return;

            PointF start = points.get(0);
            PointF end = points.get(points.size() - 1);

            Path linePath = new Path();
            linePath.moveTo(start.x, start.y);
            for (int i = 1; i < points.size(); i++) {
                PointF point = points.get(i);
                linePath.lineTo(point.x, point.y);
            }

            PathMeasure pathMeasure = new PathMeasure(linePath, false);
            float totalLength = pathMeasure.getLength();
            // A path under one pixel long is too short to wave, so it is drawn as plain segments.
            if (totalLength < 1) {
                // Draw the plain path and anchor the line ending to its end points
                canvas.drawPath(linePath, linePaint);
                endPoints = new PointF[]{start, end};
            } else {
                // Wave amplitude 6 dp, full period 26 dp and sampling step 3 dp, converted to
                // pixels for the device.
                float napkinAmplitude = DisplayUtils.dpToPx(getContext(), 6);
                float napkinRepeatLength = DisplayUtils.dpToPx(getContext(), 26);
                float napkinStepLength = DisplayUtils.dpToPx(getContext(), 3);

                // Reserve space for the ending head plus a small gap
                float adjustedLength = totalLength - lineEndingLength * 1.4f * 1.2f;
                if (adjustedLength <= napkinStepLength * 2) {
                    // Draw the plain path and anchor the line ending to its end points
                    canvas.drawPath(linePath, linePaint);
                    endPoints = new PointF[]{start, end};
                } else {
                    // Cutting the wave at a multiple of half a period makes it end where the sine
                    // is zero, back on the path. With 1 dp = 1 px and 150 px available, step is
                    // 13, maxNaps 11.5 and effectiveLength 143, which is 5.5 periods.
                    float step = napkinRepeatLength / 2f;
                    float maxNaps = adjustedLength / step;
                    float effectiveLength = (float) Math.floor(maxNaps) * step;

                    if (effectiveLength <= napkinStepLength * 2) {
                        // Draw the plain path and anchor the line ending to its end points
                        canvas.drawPath(linePath, linePaint);
                        endPoints = new PointF[]{start, end};
                    } else {
                        Path wavedPath = new Path();
                        float[] pos = new float[2];
                        float[] tan = new float[2];
                        boolean started = false;

                        // Samples the path every napkinStepLength pixels and pushes each sample
                        // sideways along the path normal by amplitude times sin(2π · distance /
                        // period).
                        for (float distance = 0; distance < effectiveLength; distance += napkinStepLength) {
                            if (pathMeasure.getPosTan(distance, pos, tan)) {
                                float dx = tan[0], dy = tan[1];
                                float len = (float) Math.sqrt(dx * dx + dy * dy);
                                // A zero tangent gives no normal direction, so that sample is
                                // skipped.
                                if (len < 0.001f) continue;

                                float periodFactor = distance / napkinRepeatLength;
                                float wave = (float) Math.sin(periodFactor * Math.PI * 2);

                                // Turns the unit tangent by 90 degrees to get the normal, so the
                                // wave swings at right angles to the path on curves as well.
                                float nx = -dy / len, ny = dx / len;
                                float offsetX = nx * wave * napkinAmplitude;
                                float offsetY = ny * wave * napkinAmplitude;

                                if (!started) {
                                    wavedPath.moveTo(pos[0] + offsetX, pos[1] + offsetY);
                                    started = true;
                                } else {
                                    wavedPath.lineTo(pos[0] + offsetX, pos[1] + offsetY);
                                }
                            }
                        }

                        // The final sample lies on the path itself, as the sine is zero at
                        // effectiveLength.
                        if (started && pathMeasure.getPosTan(effectiveLength, pos, tan)) {
                            wavedPath.lineTo(pos[0], pos[1]);
                            PointF endPoint = new PointF(pos[0], pos[1]);
                            canvas.drawPath(wavedPath, linePaint);

                            // Draw straight connector from wave end to actual end for clean ending
                            Path connector = new Path();
                            connector.moveTo(endPoint.x, endPoint.y);
                            connector.lineTo(end.x, end.y);
                            canvas.drawPath(connector, linePaint);

                            // Set endPoints to [endPoint, end] for ending arrowhead
                            endPoints = new PointF[]{endPoint, end};
                        } else {
                            // Draw the plain path and anchor the line ending to its end points
                            canvas.drawPath(linePath, linePaint);
                            endPoints = new PointF[]{start, end};
                        }
                    }
                }
            }

            if (endPoints != null) {
                drawLineEnding(newLine, canvas, endPoints[0], endPoints[1]);
            } else {
                drawLineEnd(newLine, canvas);
            }
            return;
        }
        else {
            // Other drawing types draw every point as connected straight segments using the paint
            // set here.
            setPaintOptionsForLine(newLine);
        }

        List<PointF> points = newLine.getLinePoints();
        if (points == null || points.size() < 2) return;

        if (newLine.getLineDrawingType() == 3) {
            for (int i = 1; i < points.size(); i++) {
                PointF start = points.get(i - 1);
                PointF end = points.get(i);

                if (start == null || end == null) throw new InvalidParameterException();

                int amp = DisplayUtils.dpToPx(getContext(), 12);
                int wavelength = DisplayUtils.dpToPx(getContext(), 18);

                double dx = start.x - end.x;
                double dy = end.y - start.y;
                double dist = Math.sqrt(dx * dx + dy * dy);
                double angle = Math.toDegrees(Math.atan2((end.y - start.y), (end.x - start.x)));
                if (angle < 0) angle += 360;

                canvas.save();
                canvas.translate(start.x, start.y);
                canvas.rotate((float) angle);

                Path path = new Path();
                path.moveTo(0, 0);
                float packetIndex = 0;
                while (packetIndex < dist) {
                    float nextCycleEndX = Math.min(packetIndex + wavelength, (float) dist);
                    float controlX = packetIndex + (nextCycleEndX - packetIndex) / 2f;
                    int currentPacketIndex = (int) (packetIndex / wavelength);
                    float controlY = currentPacketIndex % 2 == 0 ? -amp : amp;

                    path.quadTo(controlX, controlY, nextCycleEndX, 0);
                    packetIndex += wavelength;
                }

                canvas.drawPath(path, linePaint);
                canvas.restore();
            }
            drawLineEnd(newLine, canvas);
            return;
        }

        Path linePath = new Path();

        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i == 0) {
                linePath.moveTo(point.x, point.y);
            } else {
                linePath.lineTo(point.x, point.y);
            }
        }

        canvas.drawPath(linePath, linePaint);
        drawLineEnd(newLine, canvas);
    }

    /**
     * Finds a point about 2.5 ending lengths back along the line and draws the ending from there
     * to the last point, so its direction follows the end of the stroke rather than a small jitter
     * at the tip.
     */
    public final void drawLineEnd(Line newLine, Canvas canvas) {
        if (newLine == null || newLine.getLinePoints() == null || newLine.getLinePoints().size() < 2)
            return;

        List<PointF> points = newLine.getLinePoints();
        PointF lastPoint = points.get(points.size() - 1);

        // Compute adaptive backtrack to anchor the ending around arrowhead size (approx 2.5x length)
        float backtrackLength = lineEndingLength * 2.5f;

        PointF backtrackPoint = null;
        if (points.size() >= 2) {
            float remaining = backtrackLength;
            // Walks segments backward from the end, using up the remaining distance, until one
            // segment contains the backtrack point.
            for (int i = points.size() - 1; i > 0; i--) {
                PointF a = points.get(i);
                PointF b = points.get(i - 1);
                float dx = a.x - b.x;
                float dy = a.y - b.y;
                float segLen = (float) Math.sqrt(dx * dx + dy * dy);
                // Segments under one pixel are skipped so repeated or nearly equal points cannot
                // set the direction.
                if (segLen < 1) continue;

                if (remaining <= segLen) {
                    // Interpolates from b toward a so the point is exactly `remaining` before a.
                    // With remaining 25 and a 40 px segment, t is 0.375 and the point is 25 px
                    // before a.
                    float t = (segLen - remaining) / segLen;
                    backtrackPoint = new PointF(b.x + dx * t, b.y + dy * t);
                    break;
                }
                remaining -= segLen;
            }
            // If the whole line is shorter than the backtrack distance, the first point gives the
            // direction.
            if (backtrackPoint == null) {
                backtrackPoint = points.get(0);
            }
        } else {
            backtrackPoint = null;
        }

        drawLineEnding(newLine, canvas, backtrackPoint, lastPoint);
    }

    /**
     * Draws the ending at lastPoint, pointing from backtrackPoint to lastPoint. Ending type 0
     * draws nothing and only types 1, 2 and 4 have a shape; any other type also draws nothing.
     */
    public final void drawLineEnding(Line newLine, Canvas canvas, PointF backtrackPoint, PointF lastPoint) {
        if (newLine == null || canvas == null || backtrackPoint == null || lastPoint == null)
            return;
        if (newLine.getLineEndingType() == 0) return;

        float dx = lastPoint.x - backtrackPoint.x;
        float dy = lastPoint.y - backtrackPoint.y;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // Under one pixel apart the direction cannot be worked out, so no ending is drawn.
        if (len < 1) return;

        // Unit direction along the line; the ending geometry is built from it and its
        // perpendicular.
        float ux = dx / len;
        float uy = dy / len;

        // Perpendicular unit (rotate by 90 degrees)
        float perpX = -uy;
        float perpY = ux;

        float arrowSize = lineEndingLength * 1.4f;

        switch (newLine.getLineEndingType()) {
            case 1: {
                // Open arrowhead drawn as two strokes meeting at the tip
                Path arrowhead = new Path();

                // Moves the tip ahead of the last point by 35% of the stroke width so the arrow
                // point sits past the line's round cap.
                PointF tip = new PointF(
                        lastPoint.x + ux * linePaint.getStrokeWidth() * 0.35f,
                        lastPoint.y + uy * linePaint.getStrokeWidth() * 0.35f
                );

                // Each arm starts one arrowSize back from the tip and 0.55 arrowSize to one side,
                // giving an open V about 1.1 arrowSize wide.
                PointF p1 = new PointF(
                        tip.x - ux * arrowSize + perpX * (arrowSize * 0.55f),
                        tip.y - uy * arrowSize + perpY * (arrowSize * 0.55f)
                );
                PointF p2 = new PointF(
                        tip.x - ux * arrowSize - perpX * (arrowSize * 0.55f),
                        tip.y - uy * arrowSize - perpY * (arrowSize * 0.55f)
                );

                arrowhead.moveTo(p1.x, p1.y);
                arrowhead.lineTo(tip.x, tip.y);
                arrowhead.lineTo(p2.x, p2.y);

                // Uses a copy so the round join and cleared path effect apply only to the
                // arrowhead and lineEndingPaint is left as it was.
                Paint arrowPaint = new Paint(lineEndingPaint);
                arrowPaint.setStyle(Paint.Style.STROKE);
                arrowPaint.setPathEffect(null);
                arrowPaint.setStrokeCap(Paint.Cap.ROUND);
                arrowPaint.setStrokeJoin(Paint.Join.ROUND);
                canvas.drawPath(arrowhead, arrowPaint);
                break;
            }
            case 2: {
                Path perpPath = new Path();
                // A bar across the end of the line, reaching 0.9 arrowSize to each side of the
                // last point.
                float offset = arrowSize * 0.9f;
                PointF p1 = new PointF(lastPoint.x - perpX * offset, lastPoint.y - perpY * offset);
                PointF p2 = new PointF(lastPoint.x + perpX * offset, lastPoint.y + perpY * offset);
                perpPath.moveTo(p1.x, p1.y);
                perpPath.lineTo(p2.x, p2.y);
                canvas.drawPath(perpPath, lineEndingPaint);
                break;
            }
            case 4: {
                Path star = new Path();
                // Draws an X: the two diagonals of a square centred on the last point, with
                // half-side 0.65 arrowSize, turned to follow the line.
                float half = arrowSize * 0.65f;

                PointF a = new PointF(lastPoint.x - ux * half - perpX * half, lastPoint.y - uy * half - perpY * half);
                PointF b = new PointF(lastPoint.x + ux * half + perpX * half, lastPoint.y + uy * half + perpY * half);
                PointF c = new PointF(lastPoint.x - ux * half + perpX * half, lastPoint.y - uy * half + perpY * half);
                PointF d = new PointF(lastPoint.x + ux * half - perpX * half, lastPoint.y + uy * half - perpY * half);

                star.moveTo(a.x, a.y); star.lineTo(b.x, b.y);
                star.moveTo(c.x, c.y); star.lineTo(d.x, d.y);
                canvas.drawPath(star, lineEndingPaint);
                break;
            }
        }
    }

    /**
     * Drawing and shape dragging are set as opposites, so one gesture cannot both move a shape and
     * draw a line.
     */
    public void setDrawingMode(boolean enabled) {
        setShapeDraggingEnabled(!enabled);
        setIsDrawingEnabled(enabled);
    }

    public void setIsDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;

        // Turning drawing off drops any line in progress and redraws without it.
        if (!drawingEnabled) {
            currentLine = null;
            invalidate();
        }
    }
    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }

    public int getLineColor() {
        // A colour of 0 is treated as unset and replaced by the platform's black.
        if (lineColor == 0) {
            return BoardView.this.getContext().getColor(android.R.color.black);
        }
        return this.lineColor;
    }

    public int getLineThickness() {
        return lineThickness;
    }

    public void setShapeDraggingEnabled(boolean shapeDraggingEnabled) {
        this.shapeDraggingEnabled = shapeDraggingEnabled;
    }

    public void setBoardListener(BoardListener listener) {
        this.boardListener = listener;
    }

    public void setBoardPresenter(BoardAnimationController boardPresenter) {
        this.boardPresenter = boardPresenter;
    }

    public BoardListener boardListener;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical lines start at the centre and step right; each one also adds the line mirrored
        // one spacing further left. With width 1000 and spacing 50 this gives x = 500, 550, …, 950
        // and 450, 400, …, 50, so the grid stays centred; mirror positions at 0 or less are
        // skipped.
        if (gridMode && gridEnabled) {
            Path path = new Path();
            int width = getWidth();
            int height = getHeight();

            for (int i = width / 2; i < width; i += gridSpacing) {
                path.moveTo(i, 0);
                path.lineTo(i, height);

                int mirrorX = width - i - gridSpacing;
                if (mirrorX > 0) {
                    path.moveTo(mirrorX, 0);
                    path.lineTo(mirrorX, height);
                }
            }

            // Horizontal lines start at the top edge and are not centred.
            for (int i = 0; i < height; i += gridSpacing) {
                path.moveTo(0, i);
                path.lineTo(width, i);
            }

            canvas.drawPath(path, gridPaint);
        }

        for (Shape shape : shapes) {
            // Shapes with no vertex list are skipped.
            if (shape == null || shape.getShapeVertexes() == null) continue;

            Path shapePath = new Path();

            for (int i = 0; i < shape.getShapeVertexes().size(); i++) {
                ShapeVertex vertex = shape.getShapeVertexes().get(i);

                if (i == 0) {
                    shapePath.moveTo(vertex.getX(), vertex.getY());
                } else {
                    shapePath.lineTo(vertex.getX(), vertex.getY());
                }
            }

            // Closing the path joins the last vertex to the first, so the fill and the border both
            // cover the whole outline.
            shapePath.close();
            shapeFillPaint.setStyle(Paint.Style.FILL);
            shapeFillPaint.setColor(shape.getColor());
            // The shape's alpha is scaled by 255 to a paint alpha and replaces the colour's own
            // alpha, so it is used as a 0 to 1 fraction.
            shapeFillPaint.setAlpha((int) (shape.getAlpha() * 255));
            shapeFillPaint.setPathEffect(null);
            canvas.drawPath(shapePath, shapeFillPaint);

            shapeFillPaint.setStyle(Paint.Style.STROKE);
            // The border width is shapeBorderWidth times 0.3 for thickness 1, 0.6 for thickness 2
            // and 0.2 for any other value.
            shapeFillPaint.setStrokeWidth(shapeBorderWidth * switch (shape.getBorderThickness()) {
                case 1 -> 0.3f;
                case 2 -> 0.6f;
                default -> 0.2f;
            });
            shapeFillPaint.setColor(Color.BLACK);
            shapeFillPaint.setAlpha(255);

            // Border style 1 is dashed; any other value sets a solid border, which also clears a
            // dash left by the previous shape.
            switch(shape.getBorderStyle()) {
                case 1:
                    shapeFillPaint.setPathEffect(borderDashEffect);
                    break;
                default:
                    shapeFillPaint.setPathEffect(null);
            }

            canvas.drawPath(shapePath, shapeFillPaint);
        }

        // Handles are drawn before the lines, so a line can cover a handle.
        if (vertexHandlesVisible && selectedShape != null && selectedShape.getShapeVertexes() != null) {
            for (ShapeVertex v : selectedShape.getShapeVertexes()) {
                vertexPaint.setStyle(Paint.Style.FILL);
                vertexPaint.setColor(Color.BLACK);
                canvas.drawCircle(v.getX(), v.getY(), vertexRadius, vertexPaint);

                vertexPaint.setStyle(Paint.Style.STROKE);
                vertexPaint.setColor(Color.WHITE);
                canvas.drawCircle(v.getX(), v.getY(), vertexRadius, vertexPaint);
            }
        }

        for (Line line : finishedLines) {
            drawLine(line, canvas);
        }

        // The line in progress is drawn last, over everything else.
        if (currentLine != null) {
            drawLine(currentLine, canvas);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first, even ones later consumed by the drag or
        // drawing logic.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        // Checked after the detector has run, so a cancel raised while it handles this event takes
        // effect at once.
        if (cancelRequested) {
            currentLine = null;
            cancelRequested = false;
            invalidate();
            return true;
        }

        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        if (shapeDraggingEnabled) {

            // On touch down with handles shown, the first vertex within the touch radius is
            // selected for resizing; hitting one consumes the event and stops the hide timer.
            if (action == MotionEvent.ACTION_DOWN && vertexHandlesVisible && selectedShape != null) {
                selectedVertexIndex = -1;
                if (selectedShape.getShapeVertexes() != null) {
                    for (int i = 0; i < selectedShape.getShapeVertexes().size(); i++) {
                        ShapeVertex v = selectedShape.getShapeVertexes().get(i);
                        float dx = x - v.getX();
                        float dy = y - v.getY();
                        float distance = (float) Math.sqrt(dx * dx + dy * dy);
                        if (distance <= vertexTouchRadius) {
                            selectedVertexIndex = i;
                            break;
                        }
                    }
                }
                if (selectedVertexIndex != -1) {
                    handler.removeCallbacks(hideHandlesRunnable);
                    return true;
                }
            }

            // While a vertex is held, it follows the finger's absolute position.
            if (action == MotionEvent.ACTION_MOVE && selectedVertexIndex != -1 && selectedShape != null) {
                ShapeVertex v = selectedShape.getShapeVertexes().get(selectedVertexIndex);
                v.setX(x);
                v.setY(y);
                invalidate();
                return true;
            }

            // Releasing a vertex clears the selection and restarts the 3-second timer that hides
            // the handles.
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && selectedVertexIndex != -1) {
                selectedVertexIndex = -1;
                handler.removeCallbacks(hideHandlesRunnable);
                handler.postDelayed(hideHandlesRunnable, 3000);
                invalidate();
                return true;
            }

            if (action == MotionEvent.ACTION_DOWN) {
                // A touch on a shape selects it, shows its handles and starts a drag; a touch on
                // empty space falls through to line drawing.
                draggedShape = findShapeAt(x, y);
                if (draggedShape != null) {
                    isDraggingShape = true;
                    dragStartX = x;
                    dragStartY = y;
                    touchDownPoint = new PointF(x, y);

                    if (draggedShape != null) {
                        selectedShape = draggedShape;
                        vertexHandlesVisible = true;
                        handler.removeCallbacks(hideHandlesRunnable);
                        handler.postDelayed(hideHandlesRunnable, 3000);
                        invalidate();
                    }

                    // Removing the timer again keeps the handles visible for the whole drag; it is
                    // restarted when the shape is released.
                    handler.removeCallbacks(hideHandlesRunnable);
                    return true;
                }
            }

            if (action == MotionEvent.ACTION_MOVE && isDraggingShape && draggedShape != null) {
                // Shifts the shape by the movement since the last event, not since touch down, so
                // each step adds only its own delta.
                float dx = x - dragStartX;
                float dy = y - dragStartY;
                draggedShape.offsetBy(dx, dy);
                dragStartX = x;
                dragStartY = y;
                invalidate();
                return true;
            }

            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isDraggingShape) {
                // The undo action stores the opposite of the total move. A drag from (100, 100) to
                // (160, 80) stores dx -60 and dy 20, which puts the shape back.
                float totalDx = x - touchDownPoint.x;
                float totalDy = y - touchDownPoint.y;
                // Record the inverse offset so the move can be undone
                UndoHistory undoHistory = boardPresenter.undoHistory;
                MoveShapeAction moveAction = new MoveShapeAction(11);
                moveAction.dx = -totalDx;
                moveAction.dy = -totalDy;
                moveAction.shape = draggedShape;
                undoHistory.addAction(moveAction);
                boardPresenter.onBoardChanged();
                isDraggingShape = false;
                draggedShape = null;
                handler.removeCallbacks(hideHandlesRunnable);
                handler.postDelayed(hideHandlesRunnable, 3000);
                invalidate();
                return true;
            }
        }

        // With drawing off, every event is consumed here even if no shape logic handled it.
        if (!drawingEnabled) return true;

        if (action == MotionEvent.ACTION_CANCEL) {
            currentLine = null;
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            // Each new line takes the current drawing type, ending type, colour and thickness, and
            // starts at the touch point.
            currentLine = new Line(lineDrawingType, lineEndingType);
            currentLine.setLineColor(getLineColor());
            currentLine.setLineThickness(getLineThickness());
            currentLine.addPoint(new PointF(x, y));
            invalidate();
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (currentLine == null) return true;
            PointF newPoint = new PointF(x, y);

            // In mode 1 the list is kept to the first point plus the latest one: [p0, p1] plus p2
            // becomes [p0, p2], so the line stays straight.
            if (lineMode == 1) {
                if (isFarFromLastPoint(newPoint)) {
                    List<PointF> points = currentLine.linePoints;
                    if (points.size() > 1) {
                        points.remove(1);
                    }
                    currentLine.addPoint(newPoint);
                    invalidate();
                }
            } else if (currentLine != null && isFarFromLastPoint(newPoint)) {
                currentLine.addPoint(newPoint);
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // A tap leaves a single point and is dropped; only lines with two or more points are
            // kept.
            if (currentLine != null && currentLine.getLinePoints().size() >= 2) {
                finishedLines.add(currentLine);
                if (boardListener != null) {
                    // The listener must be the MainActivity; its play controller receives the line
                    // in its board state and an undo entry, and is then notified of the change.
                    BoardAnimationController presenter = ((MainActivity) boardListener).playController;
                    presenter.boardState.lines.add(currentLine);
                    UndoHistory undoHistory = presenter.undoHistory;
                    AddLineAction addAction = new AddLineAction(4);
                    addAction.line = currentLine;
                    undoHistory.addAction(addAction);
                    // Logs an analytics event for each line added.
                    App.instance.analytics.logEvent("board_line_added", null);
                    presenter.onBoardChanged();
                }
            }

            currentLine = null;
            invalidate();
        }

        // Move and up events return false here; touch down already returned true, so the rest of
        // the gesture still reaches this view.
        return false;
    }

    /**
     * Searches from the end of the list so the topmost shape wins where shapes overlap. Shapes
     * with fewer than three vertices cannot enclose an area and are skipped.
     */
    public final Shape findShapeAt(float x, float y) {
        for (int i = shapes.size() - 1; i >= 0; i--) {
            Shape shape = shapes.get(i);
            if (shape == null || shape.getShapeVertexes() == null || shape.getShapeVertexes().size() < 3)
                continue;

            Path path = new Path();
            for (int j = 0; j < shape.getShapeVertexes().size(); j++) {
                ShapeVertex v = shape.getShapeVertexes().get(j);
                if (j == 0) path.moveTo(v.getX(), v.getY());
                else path.lineTo(v.getX(), v.getY());
            }
            path.close();

            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            Region region = new Region();
            // A Region needs a clip, so the path is turned into pixels inside its own bounds, cast
            // to int; the touch point is also cast to int before the test.
            region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            if (region.contains((int) x, (int) y)) {
                return shape;
            }
        }
        return null;
    }

    /**
     * Tests a square, not a circle: a point counts as far once it leaves the box of half-size
     * minPointDistance around the last point. With a distance of 10 and last point (100, 100),
     * (107, 108) is near and (111, 100) is far. A line with no points counts every point as far.
     */
    public final boolean isFarFromLastPoint(PointF newPoint) {
        if (currentLine == null || currentLine.getLinePoints() == null || currentLine.getLinePoints().isEmpty()) {
            return true;
        }
        PointF lastPoint = currentLine.getLinePoints().get(currentLine.getLinePoints().size() - 1);

        float minDistance = minPointDistance;
        hitBounds.left = lastPoint.x - minDistance;
        hitBounds.right = lastPoint.x + minDistance;
        hitBounds.top = lastPoint.y - minDistance;
        hitBounds.bottom = lastPoint.y + minDistance;

        return !hitBounds.contains(newPoint.x, newPoint.y);
    }
}
