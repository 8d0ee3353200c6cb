package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored point of a drawn Line, read back through Line.points.
 */
@DatabaseTable
public class LinePoint {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "x")
    private float x;
    @DatabaseField(columnName = "y")
    private float y;
    @DatabaseField(columnName = "lineId", foreign = true)
    private Line line;

    /**
     * No-argument constructor required by ORMLite to build points from rows.
     */
    public LinePoint() {
    }

    public LinePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public int getId() {
        return id;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }
}
