/*
 * Draws a regular polygon centred in the view, sized to the smaller side less the border width,
 * from the sides, colour, alpha, border thickness and style that the shape dialog sets. The
 * setters only store values, and onDraw rebuilds the path on each draw, so a change shows at the
 * next redraw.
 */
package com.ralsarex.coachboard.ui.main_board.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the shape being set up in the shape dialog: a regular polygon with the chosen number
 * of sides, filled with the colour at the chosen alpha and outlined solid (style 0) or dashed
 * (style 1) in the chosen thickness.
 */
public class ShapePreviewView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int sides = 4;
    private int borderStyle;
    private int borderThickness;
    private int fillColor = Color.WHITE;
    private float shapeAlpha = 0.5F;

    public ShapePreviewView(Context context) {
        this(context, null);
    }

    public ShapePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    public void setSides(int sides) {
        // Fewer than three sides are raised to three, so the polygon always has an area.
        this.sides = Math.max(3, sides);
    }

    public void setBorderStyle(int borderStyle) {
        this.borderStyle = borderStyle;
    }

    public void setBorderThickness(int borderThickness) {
        this.borderThickness = borderThickness;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setShapeAlpha(float shapeAlpha) {
        this.shapeAlpha = shapeAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // Thickness 0 at density 2 gives (0 + 1) * 2 * 2 = 4 px, and each further step adds 2 dp.
        float stroke = (borderThickness + 1) * 2 * density;
        float cx = getWidth() / 2.0F;
        float cy = getHeight() / 2.0F;
        // The stroke is subtracted so the border stays inside the view: a 100 by 200 px view with
        // a 4 px stroke gets radius 50 - 4 = 46.
        float radius = Math.min(getWidth(), getHeight()) / 2.0F - stroke;
        // A view too small for the stroke draws nothing.
        if (radius <= 0) {
            return;
        }
        path.reset();
        for (int i = 0; i < sides; i++) {
            // The first corner points straight up.
            double angle = -Math.PI / 2 + 2 * Math.PI * i / sides;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        fillPaint.setColor(fillColor);
        // A fully transparent colour stays invisible; otherwise the chosen alpha replaces the
        // colour's own, so 0.5 gives round(127.5) = 128.
        fillPaint.setAlpha(Color.alpha(fillColor) == 0 ? 0 : Math.round(shapeAlpha * 255));
        canvas.drawPath(path, fillPaint);
        borderPaint.setStrokeWidth(stroke);
        // Dashes are three strokes long with gaps of two, so a 4 px stroke gives 12 px on and 8 px
        // off; any style other than 1 draws solid.
        borderPaint.setPathEffect(borderStyle == 1 ? new DashPathEffect(new float[]{stroke * 3, stroke * 2}, 0) : null);
        canvas.drawPath(path, borderPaint);
    }
}
