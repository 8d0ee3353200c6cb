/*
 * Stores the coaching app's boards, folders, teams, players, positions and video frames in one
 * SQLite file through ORMLite. It creates and seeds the schema on first open and migrates older
 * files step by step up to version 8. Each entity's DAO is fetched lazily by a getter and cached
 * in a public field until closeConnection clears them all together with the connection. Deleting a
 * board or folder walks the child rows itself and removes them before the board row, while teams,
 * players and positions are soft-deleted through a deleted flag that the queries filter on.
 * restoreBoard either relinks an existing board into a folder or rebuilds a board and its children
 * from a BoardImage.
 */
package com.ralsarex.coachboard.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.FolderEntry;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.LinePoint;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Position;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.ShapeVertex;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BoardImage;
import unnamed.SharedUtils;
import unnamed.ThumbnailUtils;

/**
 * Follows the SQLiteOpenHelper contract: onCreate runs for a file with no schema, and onUpgrade
 * runs when the stored version is below the one passed to super.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Used for the localized names of seeded rows and for deleting thumbnails after a folder
     * delete.
     */
    public final Context context;

    /**
     * DAO caches filled lazily by the getters below; null means the next getter call fetches a
     * fresh DAO from getDao, and closeConnection resets every one to null.
     */
    public Dao folderDao;
    public Dao positionDao;
    public Dao boardDao;
    public Dao lineDao;
    public Dao linePointDao;
    public Dao boardObjectDao;
    public Dao teamDao;
    public Dao playerDao;
    public Dao playerOnBoardDao;
    public Dao imageDao;
    public Dao videoFrameObjectDao;
    public Dao videoFramePlayerDao;
    public Dao folderEntryDao;
    public Dao shapeDao;
    public Dao shapeVertexDao;
    public Dao snapshotPlayerDao;
    public Dao videoFrameSnapshotPlayerDao;

    public DatabaseHelper(Context context) {
        // This version 8 is the newV seen by onUpgrade; raising it needs a matching oldV < n step
        // there, and onCreate must build the same final schema directly.
        super(context, "coachboard_database", null, 8);
        this.context = context;
    }

    /**
     * Closes the database file and drops the connection and the DAOs cached on it, so that the
     * next use opens the file afresh (a restored backup put in its place).
     */
    public final void closeConnection() {
        getWritableDatabase().close();
        // The inherited connectionSource is replaced, so DAOs bound to the old source must not be
        // reused; clearCache drops DaoManager's own copies of them.
        connectionSource = new AndroidConnectionSource(this);
        DaoManager.clearCache();
        // Nulling the fields makes each getter call getDao again against the new source;
        // snapshotPlayerDao and videoFrameSnapshotPlayerDao have no getter and are refilled inline
        // in deleteBoardContents.
        folderDao = positionDao = boardDao = lineDao = linePointDao = boardObjectDao = teamDao = playerDao = playerOnBoardDao = imageDao = null;
        videoFrameObjectDao = videoFramePlayerDao = folderEntryDao = shapeDao = shapeVertexDao = snapshotPlayerDao = videoFrameSnapshotPlayerDao = null;
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        Log.d("DATABASE", "onCreate");
        try {
            // Tables come from the ORMLite model classes; this list must include every class the
            // upgrade steps add, because a fresh install never runs onUpgrade.
            TableUtils.createTable(connectionSource, Folder.class);
            TableUtils.createTable(connectionSource, Position.class);
            TableUtils.createTable(connectionSource, Board.class);
            TableUtils.createTable(connectionSource, Line.class);
            TableUtils.createTable(connectionSource, LinePoint.class);
            TableUtils.createTable(connectionSource, BoardObject.class);
            TableUtils.createTable(connectionSource, Team.class);
            TableUtils.createTable(connectionSource, Player.class);
            TableUtils.createTable(connectionSource, PlayerOnBoard.class);
            TableUtils.createTable(connectionSource, Image.class);
            TableUtils.createTable(connectionSource, VideoFrameObject.class);
            TableUtils.createTable(connectionSource, VideoFramePlayer.class);
            TableUtils.createTable(connectionSource, FolderEntry.class);
            TableUtils.createTable(connectionSource, Shape.class);
            TableUtils.createTable(connectionSource, ShapeVertex.class);
            TableUtils.createTable(connectionSource, SnapshotPlayer.class);
            TableUtils.createTable(connectionSource, VideoFrameSnapshotPlayer.class);

            // The training session tables have no model class and are written in raw SQL; the
            // version 8 upgrade step repeats the same statements so new and upgraded files match,
            // and IF NOT EXISTS makes a rerun harmless.
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS trainingSessions (" +
                    "row INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "name VARCHAR NOT NULL, " +
                    "notes VARCHAR, " +
                    "createdAt REAL, " +
                    "updatedAt REAL)");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS trainingSessionItems (" +
                    "row INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "sessionID INTEGER NOT NULL, " +
                    "drillID INTEGER NOT NULL, " +
                    "sortOrder INTEGER NOT NULL DEFAULT 0, " +
                    "durationMinutes INTEGER NOT NULL DEFAULT 0, " +
                    "notes VARCHAR)");
            // The composite index suits reading one session's items ordered by sortOrder.
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS trainingSessionItems_session_order " +
                    "ON trainingSessionItems(sessionID, sortOrder)");

            // Seeding runs last, so its inserts find every table in place.
            seedDefaultData();

        } catch (SQLException exception) {
            // A failure is only logged, so onCreate returns normally even if part of the schema or
            // seed data is missing.
            Log.e("ERROR", exception.getSQLState());
            exception.printStackTrace();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldV, int newV) {
        // The steps are separate ifs in ascending order. A file at version 1 runs all seven steps,
        // 2 through 8, in turn, and a file at version 5 runs only steps 6, 7 and 8.
        Log.d("DATABASE", "onUpgrade: old version: " + oldV + " new version: " + newV);
        //add position table
        if (oldV < 2 && newV >= 2) {
            try {
                TableUtils.createTable(connectionSource, Position.class);
                // Seeding is done here because onCreate never runs for an existing file, so the
                // new table would otherwise stay empty.
                seedPositions();
                // Existing players get positionID -1, whereas createPlayers uses 0 when the sport
                // has no positions.
                sqLiteDatabase.execSQL("ALTER TABLE Player ADD COLUMN positionID INTEGER DEFAULT -1");

                Log.i("DATABASE UPDATE", "DB UPDATED (2)");
            }
            catch(SQLException exception) {
                exception.printStackTrace();
            }
        }
        //add BoardObject.textStyle, BoardObject.textSize, Board.frames, Line.frame, Line.lineThickness, BoardObject.aniObjID, VideoFrameObject table, VideoFramePlayer table
        if (oldV < 3 && newV >= 3) {

            try {
                sqLiteDatabase.execSQL("ALTER TABLE BoardObject ADD COLUMN textStyle INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE BoardObject ADD COLUMN textSize INTEGER DEFAULT 12");

                sqLiteDatabase.execSQL("ALTER TABLE Board ADD COLUMN frames INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE Line ADD COLUMN frame INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE BoardObject ADD COLUMN aniObjID INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE PlayerOnBoard ADD COLUMN aniObjID INTEGER DEFAULT 0");
                // Copies each existing row's own id into aniObjID, so older rows get distinct
                // values instead of all sharing the default 0; it must run after the ADD COLUMN
                // above.
                sqLiteDatabase.execSQL("UPDATE PlayerOnBoard SET aniObjID = id");

                TableUtils.createTable(connectionSource, VideoFrameObject.class);
                TableUtils.createTable(connectionSource, VideoFramePlayer.class);
                sqLiteDatabase.execSQL("ALTER TABLE Line ADD COLUMN lineThickness INTEGER DEFAULT 0");
                Log.i("DATABASE UPDATE", "DB UPDATED (3)");
            } catch (SQLException exception) {
                exception.printStackTrace();
            }
        }
        if (oldV < 4 && newV >= 4) {
            // Unlike most other steps, these statements are not inside a try, so a failure here
            // leaves onUpgrade with the exception.
            sqLiteDatabase.execSQL("ALTER TABLE Board ADD COLUMN points TEXT DEFAULT ''");
            sqLiteDatabase.execSQL("ALTER TABLE Board ADD COLUMN progressions TEXT DEFAULT ''");
            sqLiteDatabase.execSQL("ALTER TABLE Team ADD COLUMN shape INTEGER DEFAULT 1");
            Log.i("DATABASE UPDATE", "DB UPDATED (4)");
        }
        if (oldV < 5 && newV >= 5) {
            Log.d("DATABASE UPDATE", "addVersion5Changes");
            try {
                TableUtils.createTable(connectionSource, FolderEntry.class);
                int rank = 0;
                // Each existing board gets one entry in the folder its Board row points to. The
                // rank counts across all boards, not per folder: three boards spread over two
                // folders get ranks 0, 1 and 2.
                for (Board b : (List<Board>) getBoardDao().queryForAll()){
                    FolderEntry folderEntry = new FolderEntry(b, b.getFolder(), rank);
                    getFolderEntryDao().create(folderEntry);
                    Log.i("DATABASE UPDATE", "entry created");
                    rank++;
                }
                Log.d("DATABASE UPDATE", "DB UPDATED (5) ");
            }
            catch(SQLException exception) {
                Log.e("DATABASE UPDATE", exception.getLocalizedMessage());
                exception.printStackTrace();
            }

            // This log line runs even when the try above failed.
            Log.i("DATABASE UPDATE", "DB UPDATED (5)");
        }

        if (oldV < 6 && newV >= 6) {
            Log.d("DATABASE UPDATE", "addVersion6Changes");
            try {
                TableUtils.createTable(connectionSource, Shape.class);
                TableUtils.createTable(connectionSource, ShapeVertex.class);
                sqLiteDatabase.execSQL("ALTER TABLE Board ADD COLUMN board_sport INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE Player ADD COLUMN libero INTEGER DEFAULT 0");
                // From version 1, the version 2 step already created Position with this column
                // and these positions.
                if (oldV >= 2) {
                    sqLiteDatabase.execSQL("ALTER TABLE Position ADD COLUMN sport INTEGER DEFAULT 0");

                    // Only the three SharedUtils groups are appended here; positions already in
                    // the table stay and take the new sport column's default of 0.
                    ArrayList<Position> positionList = new ArrayList<>();
                    SharedUtils.addRugbyUnionPositions(positionList);
                    SharedUtils.addGaelicPositions(positionList);
                    SharedUtils.addAustralianFootballPositions(positionList);
                    for (Position p : positionList) {
                        getPositionDao().create(p);
                    }
                }


            }
            catch(SQLException exception) {
                Log.e("DATABASE UPDATE", exception.getLocalizedMessage());
                exception.printStackTrace();
            }

            Log.i("DATABASE UPDATE", "DB UPDATED (6)");
        }

        if (oldV < 7 && newV >= 7) {
            Log.d("DATABASE UPDATE", "addVersion7Changes");
            try {

                // SQLite requires a non-null default when adding a NOT NULL column, which each of
                // these statements supplies; existing rows take those values, 1 for textAlpha and
                // 0 for the rest.
                sqLiteDatabase.execSQL("ALTER TABLE Board ADD COLUMN timestamp REAL NOT NULL DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE Board ADD COLUMN workspaceWidth INTEGER NOT NULL DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE Board ADD COLUMN workspaceHeight INTEGER NOT NULL DEFAULT 0");

                sqLiteDatabase.execSQL("ALTER TABLE PlayerOnBoard ADD COLUMN unused INTEGER NOT NULL DEFAULT 0");

                sqLiteDatabase.execSQL("ALTER TABLE BoardObject ADD COLUMN textRed REAL NOT NULL DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE BoardObject ADD COLUMN textGreen REAL NOT NULL DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE BoardObject ADD COLUMN textBlue REAL NOT NULL DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE BoardObject ADD COLUMN textAlpha REAL NOT NULL DEFAULT 1");


                TableUtils.createTable(connectionSource, SnapshotPlayer.class);
                TableUtils.createTable(connectionSource, VideoFrameSnapshotPlayer.class);



            }
            catch(SQLException exception) {
                Log.e("DATABASE UPDATE", exception.getLocalizedMessage());
                exception.printStackTrace();
            }

            Log.i("DATABASE UPDATE", "DB UPDATED (7)");
        }
        if (oldV < 8 && newV >= 8) {
            // Repeats the onCreate statements so an upgraded file gains the same training tables;
            // like step 4, it runs without a try.
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS trainingSessions (" +
                    "row INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "name VARCHAR NOT NULL, " +
                    "notes VARCHAR, " +
                    "createdAt REAL, " +
                    "updatedAt REAL)");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS trainingSessionItems (" +
                    "row INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "sessionID INTEGER NOT NULL, " +
                    "drillID INTEGER NOT NULL, " +
                    "sortOrder INTEGER NOT NULL DEFAULT 0, " +
                    "durationMinutes INTEGER NOT NULL DEFAULT 0, " +
                    "notes VARCHAR)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS trainingSessionItems_session_order " +
                    "ON trainingSessionItems(sessionID, sortOrder)");
        }
    }

    /**
     * Inserts the two starting folders and the two teams with fixed ids 1 and 2, the seed
     * positions, and 20 players per team; names come from string resources, so they follow the
     * device language.
     */
    public final void seedDefaultData() throws SQLException {
        String defaultFolderName = context.getString(R.string.default_folder_name);
        Folder folder = new Folder(defaultFolderName);
        // Only the first folder is set not deletable here, so deleteFolder(1) throws as long as
        // that flag stays false.
        folder.setDeletable(false);
        folder.setId(1);
        getFolderDao().create(folder);

        String drillsFolderName = context.getString(R.string.drills);
        folder = new Folder(drillsFolderName);
        folder.setId(2);
        getFolderDao().create(folder);

        // Positions must exist before createPlayers runs, because it reads the sport 0 positions
        // to assign to the players.
        seedPositions();

        Team teamA = new Team();
        teamA.setId(1);
        teamA.setColor(1);
        teamA.setShape(1);
        teamA.setName(context.getString(R.string.team_a));
        teamA.setNote("");
        teamA.setDeletable(false);
        getTeamDao().create(teamA);

        // Seeded players are not deletable and take their positions from sport 0.
        createPlayers(teamA, 0, false);

        Team teamB = new Team();
        teamB.setId(2);
        teamB.setColor(2);
        teamB.setShape(1);
        teamB.setName(context.getString(R.string.team_b));
        teamB.setNote("");
        teamB.setDeletable(false);
        getTeamDao().create(teamB);

        createPlayers(teamB, 0, false);
    }

    /**
     * Builds one list from the fourteen codes below followed by the three SharedUtils groups, then
     * inserts it in list order.
     */
    public final void seedPositions() throws SQLException {
        ArrayList<Position> positionList = new ArrayList<>();
        positionList.add(new Position("GK", 0, 0));
        positionList.add(new Position("CB", 1, 0));
        positionList.add(new Position("LB", 2, 0));
        positionList.add(new Position("RB", 3, 0));
        positionList.add(new Position("LWB", 4, 0));
        positionList.add(new Position("RWB", 5, 0));
        positionList.add(new Position("SW", 6, 0));
        positionList.add(new Position("DM", 7, 0));
        positionList.add(new Position("CM", 8, 0));
        positionList.add(new Position("AM", 9, 0));
        positionList.add(new Position("LW", 10, 0));
        positionList.add(new Position("RW", 11, 0));
        positionList.add(new Position("CF", 12, 0));
        positionList.add(new Position("WF", 13, 0));

        SharedUtils.addRugbyUnionPositions(positionList);
        SharedUtils.addGaelicPositions(positionList);
        SharedUtils.addAustralianFootballPositions(positionList);

        // Each create is its own insert, so a failure part way leaves the earlier positions
        // written and the rest missing.
        for (Position p : positionList) {
            getPositionDao().create(p);
        }
    }

    /**
     * Creates 20 players, named and numbered 1 to 20, and spreads the sport's live positions over
     * them round-robin.
     */
    public final void createPlayers(Team team, int sport, boolean deletable) throws SQLException {
        String playerName = context.getString(R.string.player);
        List<Position> positions = getPositionsForSport(sport);
        for (int i = 0; i < 20; i++) {
            Player player = new Player();
            player.setName(playerName + " " + (i + 1));
            player.setTeam(team);
            player.setNumber(i + 1);
            player.setPosition("?");
            if (positions != null && !positions.isEmpty()) {
                // i % size cycles through the list. With 3 positions, players take indices 0, 1,
                // 2, 0, 1 and so on: player 4 (i 3) gets index 0 and player 20 (i 19) gets index
                // 1.
                player.setPositionID(positions.get(i % positions.size()).getId());
            } else {
                // When the sport has no positions, every player gets positionID 0.
                player.setPositionID(0);
            }
            player.setDeletable(deletable);
            getPlayerDao().create(player);
        }
    }

    /**
     * In one transaction, deletes a folder and its entries, deletes each of its boards that is in
     * no other folder, and returns the ids of the boards removed.
     */
    public final ArrayList deleteFolder(int folderID) throws SQLException {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<Integer> deletedBoardIds = new ArrayList<>();
        // The ORMLite DAOs write through this helper's database, so their writes fall inside this
        // transaction; a throw skips setTransactionSuccessful, and endTransaction then rolls all
        // of them back.
        db.beginTransaction();
        try {
            Folder currentFolder = (Folder) getFolderDao().queryForId(folderID);

            // For a missing folder nothing is deleted, the empty transaction commits and an empty
            // list is returned.
            if (currentFolder != null) {
                if (currentFolder.isDeletable()) {
                    List<FolderEntry> folderEntryList;
                    // The LinkedHashSet keeps first-seen order and collapses a board that has
                    // several entries in this folder, so each board is handled once.
                    Set<Integer> boardIds = new LinkedHashSet<>();

                    folderEntryList = getFolderEntryDao().queryForEq("folderId", folderID);
                    Iterator<FolderEntry> iterator = folderEntryList.iterator();
                    while (iterator.hasNext()) {
                        FolderEntry folderEntry = iterator.next();
                        if (folderEntry.getBoard() != null){
                            boardIds.add(folderEntry.getBoard().getId());
                        }

                    }

                    // The folder's own entries are removed first, so the per-board lookup below
                    // sees only entries in other folders.
                    DeleteBuilder deleteBuilder = getFolderEntryDao().deleteBuilder();
                    deleteBuilder.where().eq("folderId", folderID);
                    deleteBuilder.delete();

                    for (Integer b : boardIds) {

                        Board board = (Board) getBoardDao().queryForId(b);
                        if (board != null) {
                            folderEntryList = getFolderEntryDao().queryForEq("boardId", b);
                            // No entry left means the board was only in this folder, so its
                            // children, its row and its id go. Example: folder 5 holds boards 10
                            // and 11, and 11 is also in folder 1; board 10 is deleted and
                            // returned, while 11 survives.
                            if (folderEntryList.isEmpty()) {
                                deleteBoardContents(board);
                                getBoardDao().delete(board);
                                deletedBoardIds.add(b);
                            } else {
                                // A surviving board whose own folder field points at the deleted
                                // folder moves to the folder of its first remaining entry, which
                                // is folder 1 for board 11 in the example above.
                                if (board.getFolder() != null && board.getFolder().getId() == folderID) {
                                    board.setFolder(folderEntryList.get(0).getFolder());
                                    getBoardDao().update(board);
                                }
                            }
                        }

                    }
                    getFolderDao().deleteById(folderID);

                } else {
                    // Nothing has been written at this point, and the throw skips
                    // setTransactionSuccessful before reaching the caller.
                    throw new SQLException("This folder cannot be deleted");
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Thumbnails are removed only after the transaction ends; a rollback leaves by exception
        // before this loop, so no file is lost for rows that remain.
        for (int id : deletedBoardIds) {
            ThumbnailUtils.deleteThumbnail(context, id);
        }
        return deletedBoardIds;
    }

    /**
     * Deletes every row that hangs off the board, children before their parents (points before
     * lines, vertices before shapes), one delete per row from the board's loaded collections.
     * Players on board are the exception and go in one bulk delete by board_id. The board row and
     * its folder entries are left to the caller.
     */
    public final void deleteBoardContents(Board board) throws SQLException {

        for (Line line : board.getLines()) {
            for (LinePoint point : line.getPoints()) {
                getLinePointDao().delete(point);
            }
            getLineDao().delete(line);
        }
        for (Shape shape : board.getShapes()){
            for (ShapeVertex vertex : shape.getVertexes()){
                getShapeVertexDao().delete(vertex);
            }
            getShapeDao().delete(shape);
        }
        for (BoardObject object : board.getObjects()) {
            getBoardObjectDao().delete(object);
        }
        for (SnapshotPlayer snapshotPlayer : board.getSnapshotPlayers()){
            // This DAO has no getter, so it is fetched inline and cached in the field.
            if (snapshotPlayerDao == null) {
                snapshotPlayerDao = getDao(SnapshotPlayer.class);
            }
            snapshotPlayerDao.delete(snapshotPlayer);
        }
        DeleteBuilder deleteBuilder = getPlayerOnBoardDao().deleteBuilder();
        deleteBuilder.where().eq("board_id", board.getId());
        deleteBuilder.delete();

        for (VideoFrameObject object : board.getFrameObjects()) {
            getVideoFrameObjectDao().delete(object);
        }

        for (VideoFramePlayer player : board.getFramePlayers()) {
            getVideoFramePlayerDao().delete(player);
        }
        for (VideoFrameSnapshotPlayer player : board.getFrameSnapshotPlayers()){
            if (videoFrameSnapshotPlayerDao == null){
                videoFrameSnapshotPlayerDao = getDao(VideoFrameSnapshotPlayer.class);
            }
            videoFrameSnapshotPlayerDao.delete(player);
        }

    }

    /**
     * folderID -1 removes the board from every folder and deletes the board row with all its
     * contents. Any other id only unlinks the board from that folder, and the board row stays.
     */
    public final void removeBoardFromFolder(int folderID, Board board) throws SQLException {

        // Unlinking leaves the board row in place even when this was its last folder entry.
        if (folderID != -1) {
            DeleteBuilder deleteBuilder = getFolderEntryDao().deleteBuilder();
            deleteBuilder.where()
                    .eq("boardId", board.getId())
                    .and().eq("folderId", folderID);
            int i = deleteBuilder.delete();
            Log.d("delete folder entries: ", String.valueOf(i));
        } else {
            // Entries are cleared before the contents and the row, so no entry is left pointing at
            // a removed board.
            DeleteBuilder deleteBuilder = getFolderEntryDao().deleteBuilder();
            deleteBuilder.where()
                    .eq("boardId", board.getId());
            deleteBuilder.delete();

            deleteBoardContents(board);
            getBoardDao().delete(board);
        }

    }

    /**
     * Like every DAO getter here, it fetches from getDao on first use and returns the cached field
     * afterwards, until closeConnection clears it.
     */
    public final Dao getFolderDao() throws SQLException {
        if (folderDao == null) {
            folderDao = getDao(Folder.class);
        }
        return folderDao;
    }

    /**
     * Counts by loading every matching entry and taking the list size; restoreBoard uses the count
     * as the next rank, so a folder with 3 entries gives the new entry rank 3.
     */
    public final int countFolderEntries(int folderID) throws SQLException {
        QueryBuilder<FolderEntry, Integer> queryBuilder = getFolderEntryDao().queryBuilder();
        queryBuilder.where()
                .eq("folderId", folderID);
        List<FolderEntry> folderEntries = queryBuilder.query();
        return folderEntries.size();
    }

    public final Dao getFolderEntryDao() throws SQLException {
        if (folderEntryDao == null) {
            folderEntryDao = getDao(FolderEntry.class);
        }
        return folderEntryDao;
    }

    public final Dao getVideoFrameObjectDao() throws SQLException {
        if (videoFrameObjectDao == null) {
            videoFrameObjectDao = getDao(VideoFrameObject.class);
        }
        return videoFrameObjectDao;
    }

    public final Dao getVideoFramePlayerDao() throws SQLException {
        if (videoFramePlayerDao == null) {
            videoFramePlayerDao = getDao(VideoFramePlayer.class);
        }
        return videoFramePlayerDao;
    }

    public final Dao getImageDao() throws SQLException {
        if (imageDao == null) {
            imageDao = getDao(Image.class);
        }
        return imageDao;
    }

    /**
     * Returns only the live positions of that sport, with no ordering set, so createPlayers
     * assigns them in whatever order the query returns.
     */
    public final List<Position> getPositionsForSport(int sport) throws SQLException {
        QueryBuilder<Position, Integer> queryBuilder = getPositionDao().queryBuilder();
        queryBuilder.where().eq("sport", sport).and().eq("deleted", 0);
        return queryBuilder.query();
    }

    /**
     * Every position in posOrder order; those flagged deleted only when withDeleted is true.
     */
    public final List<Position> getPositions(boolean withDeleted) throws SQLException {
        QueryBuilder<Position, Integer> queryBuilder = getPositionDao().queryBuilder();
        queryBuilder.orderBy("posOrder", true);
        if (!withDeleted) {
            queryBuilder.where().eq("deleted", 0);
        }
        return queryBuilder.query();
    }

    /**
     * A soft delete, undone by restorePosition.
     */
    public final void deletePosition(int positionId) throws SQLException {
        UpdateBuilder updateBuilder = getPositionDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 1).where().idEq(positionId);
        updateBuilder.update();
    }

    public final void restorePosition(int positionId) throws SQLException {
        UpdateBuilder updateBuilder = getPositionDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 0).where().idEq(positionId);
        updateBuilder.update();
    }

    public final Dao getPositionDao() throws SQLException {
        if (positionDao == null) {
            positionDao = getDao(Position.class);
        }
        return positionDao;
    }

    public final Dao getShapeDao() throws SQLException {
        if (shapeDao == null) {
            shapeDao = getDao(Shape.class);
        }
        return shapeDao;
    }

    public final Dao getShapeVertexDao() throws SQLException {
        if (shapeVertexDao == null) {
            shapeVertexDao = getDao(ShapeVertex.class);
        }
        return shapeVertexDao;
    }

    public final Dao getBoardDao() throws SQLException {
        if (boardDao == null) {
            boardDao = getDao(Board.class);
        }
        return boardDao;
    }

    /**
     * Returns null when no board has that id.
     */
    public final Board getBoard(int id) throws SQLException {
        return (Board) getBoardDao().queryForId(id);
    }

    public final Dao getBoardObjectDao() throws SQLException {
        if (boardObjectDao == null) {
            boardObjectDao = getDao(BoardObject.class);
        }
        return boardObjectDao;
    }

    public final Dao getLineDao() throws SQLException {
        if (lineDao == null) {
            lineDao = getDao(Line.class);
        }
        return lineDao;
    }

    public final Dao getLinePointDao() throws SQLException {
        if (linePointDao == null) {
            linePointDao = getDao(LinePoint.class);
        }
        return linePointDao;
    }

    public final Dao getPlayerOnBoardDao() throws SQLException {
        if (playerOnBoardDao == null) {
            playerOnBoardDao = getDao(PlayerOnBoard.class);
        }
        return playerOnBoardDao;
    }

    public final Dao getTeamDao() throws SQLException {
        if (teamDao == null) {
            teamDao = getDao(Team.class);
        }
        return teamDao;
    }

    /**
     * The teams not flagged deleted.
     */
    public final List<Team> getTeams() throws SQLException {
        QueryBuilder<Team, Integer> queryBuilder = getTeamDao().queryBuilder();
        queryBuilder.where().eq("deleted", 0);
        return queryBuilder.query();
    }

    public final Team getTeam(int id) throws SQLException {
        return (Team) getTeamDao().queryForId(id);
    }

    public final Dao getPlayerDao() throws SQLException {
        if (playerDao == null) {
            playerDao = getDao(Player.class);
        }
        return playerDao;
    }

    /**
     * Returns the team's live players, ascending by their order column.
     */
    public final List<Player> getPlayersForTeam(int teamId) throws SQLException {
        QueryBuilder<Player, Integer> queryBuilder = getPlayerDao().queryBuilder();
        queryBuilder.orderBy("order", true);
        queryBuilder.where().eq("teamId", teamId).and().eq("deleted", 0);
        return queryBuilder.query();
    }

    /**
     * A soft delete of one player (deleted set to 1), undone by restorePlayer.
     */
    public final void deletePlayer(int playerId) throws SQLException {
        UpdateBuilder updateBuilder = getPlayerDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 1).where().idEq(playerId);
        updateBuilder.update();
    }

    public final void restorePlayer(int playerId) throws SQLException {
        UpdateBuilder updateBuilder = getPlayerDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 0).where().idEq(playerId);
        updateBuilder.update();
    }

    /**
     * Soft-deletes the team and flags every one of its players, using two separate updates with no
     * transaction around them.
     */
    public final void deleteTeam(int teamId) throws SQLException {
        UpdateBuilder updateBuilder = getTeamDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 1).where().idEq(teamId);
        updateBuilder.update();

        updateBuilder = getPlayerDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 1).where().eq("teamId", teamId);
        updateBuilder.update();
    }

    /**
     * Clears the flag on all of the team's players, including those deleted on their own earlier:
     * a player removed with deletePlayer comes back when its team is restored.
     */
    public final void restoreTeam(int teamId) throws SQLException {
        UpdateBuilder updateBuilder = getTeamDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 0).where().idEq(teamId);
        updateBuilder.update();

        updateBuilder = getPlayerDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 0).where().eq("teamId", teamId);
        updateBuilder.update();
    }

    /**
     * Works in two modes. With a folder id, the board is taken to still exist and only gets a new
     * entry at the end of that folder. With -1, the board row, its lines with their points, its
     * objects and its players on board, plus the frame rows when the board has more than one
     * frame, are inserted again from the BoardImage.
     */
    public final Board restoreBoard(BoardImage boardImage, int folderID) throws SQLException {
        Board board = (Board) boardImage.board;
        if (folderID != -1) {
            Folder folder = (Folder) getFolderDao().queryForId(folderID);
            // The rank is the folder's current entry count, which places the new entry last.
            FolderEntry folderEntry = new FolderEntry(board, folder, countFolderEntries(folder.getId()));
            int i = getFolderEntryDao().create(folderEntry);
            Log.d("restore folder entry: ", String.valueOf(i));

            // Rereading from the database returns the Board as stored rather than the BoardImage's
            // copy.
            return getBoard(board.getId());

        } else {

            // The board is inserted before its children, which point at it through setBoard.
            getBoardDao().create(board);


            List<Line> lines = (List<Line>) boardImage.lines;
            for (Line line : lines) {
                // A failing line is only logged and skipped; a failure in the later loops leaves
                // the method with the exception, and the rows already inserted stay.
                try {
                    line.setBoard(board);
                    getLineDao().create(line);
                    for (LinePoint point : line.getPoints()) {
                        point.setLine(line);
                        getLinePointDao().create(point);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            List<BoardObject> objects = (List<BoardObject>) boardImage.objects;
            for (BoardObject object : objects) {
                object.setBoard(board);
                getBoardObjectDao().create(object);
            }

            List<PlayerOnBoard> playerOnBoards = (List<PlayerOnBoard>) boardImage.playersOnBoard;
            for (PlayerOnBoard playerOnBoard : playerOnBoards) {
                playerOnBoard.setBoard(board);
                getPlayerOnBoardDao().create(playerOnBoard);
            }

            // Frame rows are restored only for boards with more than one frame; with 0 or 1
            // frames, the image's frame lists are ignored.
            if (board.getFrames() > 1) {
                List<VideoFrameObject> frameObjects = (List<VideoFrameObject>) boardImage.frameObjects;
                for (VideoFrameObject object : frameObjects) {
                    object.setBoard(board);
                    getVideoFrameObjectDao().create(object);
                }

                List<VideoFramePlayer> framePlayers = (List<VideoFramePlayer>) boardImage.framePlayers;
                for (VideoFramePlayer player : framePlayers) {
                    player.setBoard(board);
                    getVideoFramePlayerDao().create(player);
                }
            }
            return getBoard(board.getId());
        }
    }

}
