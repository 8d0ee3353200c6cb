/*
 * Maps one saved coaching board to the ORMLite "board" table, holding its display settings,
 * thumbnail bytes, free-text notes, points and progressions, the folder it may sit in and the two
 * teams it shows. The element lists (objects, lines, shapes, players, snapshot and video-frame
 * data) are not columns; ORMLite fills each foreign collection with the child rows whose foreign
 * key points back at this board. getInfo is the only method with logic: it joins the three text
 * fields into one readable block, with labels taken from app resources.
 */
package com.ralsarex.coachboard.data.models;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.StringFormatter;

@DatabaseTable(tableName = "board")
public class Board {
    // Primary ID and name
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The column is created NOT NULL, so the database rejects a board row whose name is null.
     */
    @DatabaseField(columnName = "name", canBeNull = false)
    private String name;

    // Board image
    @DatabaseField(columnName = "image", dataType = DataType.BYTE_ARRAY)
    private byte[] image;
    // Board variables
    @DatabaseField(columnName = "board_mode'", canBeNull = false)
    private int boardMode;
    @DatabaseField(columnName = "board_sport", canBeNull = false)
    private int boardSport;
    @DatabaseField(columnName = "board_color", canBeNull = false)
    private int boardColor;
    /**
     * Workspace width and height default to 0 in the database, so a row stored without them reads
     * back as 0 rather than failing.
     */
    @DatabaseField(columnName = "workspaceWidth", canBeNull = false, defaultValue = "0")
    private int workspaceWidth;
    @DatabaseField(columnName = "workspaceHeight", canBeNull = false, defaultValue = "0")
    private int workspaceHeight;
    // Board notes
    @DatabaseField(columnName = "notes", canBeNull = true)
    private String notes;
    // Board points
    @DatabaseField(columnName = "points", canBeNull = true, defaultValue = "")
    private String points;
    // Board progressions
    @DatabaseField(columnName = "progressions", canBeNull = true, defaultValue = "")
    private String progressions;
    // Board timestamp
    @DatabaseField(columnName = "timestamp", canBeNull = false, defaultValue = "0")
    private double timestamp;
    // Reference to folder if part of folder
    @DatabaseField(columnName = "folder_id", canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private Folder folder;
    // Teams
    @DatabaseField(columnName = "teamA", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private Team teamA;
    /**
     * Both teams are NOT NULL foreign keys, so teamA and teamB must be set before the board is
     * inserted; with foreignAutoRefresh ORMLite loads each whole Team when the board is read, not
     * just its id.
     */
    @DatabaseField(columnName = "teamB", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private Team teamB;

    // Board elements
    @DatabaseField(columnName = "frames", canBeNull = false, defaultValue = "0")
    private int frames;
    /**
     * ORMLite assigns each collection when the board is read from the database; for a board built
     * in code they stay unset until assigned, which setObjects, setLines and setFrameObjects allow
     * for three of them.
     */
    @ForeignCollectionField
    private ForeignCollection<BoardObject> objects;
    @ForeignCollectionField
    private ForeignCollection<Line> lines;
    @ForeignCollectionField
    private ForeignCollection<Shape> shapes;
    @ForeignCollectionField
    private ForeignCollection<PlayerOnBoard> players;
    @ForeignCollectionField
    private ForeignCollection<VideoFramePlayer> framePlayers;
    @ForeignCollectionField
    private ForeignCollection<VideoFrameSnapshotPlayer> frameSnapshotPlayers;
    @ForeignCollectionField
    private ForeignCollection<VideoFrameObject> frameObjects;
    @ForeignCollectionField
    private ForeignCollection<SnapshotPlayer> snapshotPlayers;

    public int getBoardColor() {
        return boardColor;
    }

    public int getBoardMode() {
        return boardMode;
    }

    public int getBoardSport() {
        return boardSport;
    }

    public Folder getFolder() {
        return folder;
    }

    public ForeignCollection<VideoFrameObject> getFrameObjects() {
        return frameObjects;
    }

    public ForeignCollection<VideoFramePlayer> getFramePlayers() {
        return framePlayers;
    }

    public ForeignCollection<VideoFrameSnapshotPlayer> getFrameSnapshotPlayers() {
        return frameSnapshotPlayers;
    }

    public int getFrames() {
        return frames;
    }

    public int getId() {
        return id;
    }

    public byte[] getImage() {
        return image;
    }

    /**
     * Builds a summary in up to three sections: notes, then the points label and text, then the
     * progressions label and text. It skips any field that is null or empty, and returns "" if all
     * three are skipped. Each section is appended to the result built so far. For example, notes
     * "Press high", no points and progressions "Step 2" give "Press high", two line breaks, the
     * progressions label, a line break, "Step 2" and a final line break.
     */
    public String getInfo() {
        String result = "";
        if(notes != null && !notes.isEmpty()) {
            // Notes come first with no label, followed by a blank line that sets them off from the
            // next section.
            result = StringFormatter.builder("" + notes).append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator")).toString();
        }
        if(points != null && !points.isEmpty()) {
            // Labels are read through App.instance, so the application object must exist before a
            // board with points or progressions is summarised.
            result = StringFormatter.builder(result).append(App.instance.getResources().getString(R.string.points)).append(System.getProperty("line.separator"))
                    .append(points).append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator")).toString();
        }
        if(progressions != null && !progressions.isEmpty()) {
            // The last section ends with a single line separator, unlike the two that close the
            // notes and points sections.
            result = StringFormatter.builder(result).append(App.instance.getResources().getString(R.string.progressions)).append(System.getProperty("line.separator"))
                    .append(progressions).append(System.getProperty("line.separator")).toString();
        }
        return result;
    }

    public ForeignCollection<Line> getLines() {
        return lines;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public ForeignCollection<BoardObject> getObjects() {
        return objects;
    }

    public ForeignCollection<PlayerOnBoard> getPlayers() {
        return players;
    }

    public String getPoints() {
        return points;
    }

    public String getProgressions() {
        return progressions;
    }

    public ForeignCollection<Shape> getShapes() {
        return shapes;
    }

    public ForeignCollection<SnapshotPlayer> getSnapshotPlayers() {
        return snapshotPlayers;
    }

    public Team getTeamA() {
        return teamA;
    }

    public Team getTeamB() {
        return teamB;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public int getWorkspaceHeight() {
        return workspaceHeight;
    }

    public int getWorkspaceWidth() {
        return workspaceWidth;
    }

    public void setBoardColor(int boardColor) {
        this.boardColor = boardColor;
    }

    public void setBoardMode(int boardMode) {
        this.boardMode = boardMode;
    }

    public void setBoardSport(int boardSport) {
        this.boardSport = boardSport;
    }

    /**
     * Passing null leaves the board outside any folder, as the folder_id column allows null.
     */
    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public void setFrameObjects(ForeignCollection<VideoFrameObject> frameObjects) {
        this.frameObjects = frameObjects;
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setLines(ForeignCollection<Line> lines) {
        this.lines = lines;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setObjects(ForeignCollection<BoardObject> objects) {
        this.objects = objects;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setProgressions(String progressions) {
        this.progressions = progressions;
    }

    public void setTeamA(Team teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(Team teamB) {
        this.teamB = teamB;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public void setWorkspaceHeight(int workspaceHeight) {
        this.workspaceHeight = workspaceHeight;
    }

    public void setWorkspaceWidth(int workspaceWidth) {
        this.workspaceWidth = workspaceWidth;
    }
}
