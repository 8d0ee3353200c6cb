package unnamed;

/**
 * The board and team settings the board is laid out with, read from Hawk in one pass (off the
 * main thread by DispatchRunnable kind 9) and then kept: sport, field colour and lines, grid, the
 * ids, marker shapes and colours and player counts of the first and second team, player style
 * and size, the selected team and the ball. The teams seeded by DatabaseHelper (ids 1 and 2) are
 * the defaults.
 */
public final class TeamContext {
    public int sport;
    public int boardColor;
    public int boardMode;
    public int gridMode;
    public int firstTeamId;
    public int secondTeamId;
    public int firstTeamShape;
    public int firstTeamColor;
    public int secondTeamShape;
    public int secondTeamColor;
    public int playerStyle;
    public int playerSize;
    public int firstTeamPlayersCount;
    public int secondTeamPlayersCount;
    public int selectedTeam;
    public int ballHidden;
    public volatile boolean loaded;
    // Players shown on the field for the first team, set when the count changes on the board.
    public int teamAPlayerCount = -1;

    private static int read(String key, int defaultValue) {
        Object value = CommonUtils.getFromHawk(defaultValue, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    private static int readFlag(String key) {
        Object value = CommonUtils.getFromHawk(false, key);
        return Boolean.TRUE.equals(value) ? 1 : 0;
    }

    public final int getId() {
        return System.identityHashCode(this);
    }

    /** Reads every value now unless the background pass has already done it. */
    private void ensureLoaded() {
        if (!loaded) {
            sport = readSport();
            boardColor = readBoardColor();
            boardMode = readBoardMode();
            gridMode = readGridMode();
            firstTeamId = readFirstTeamId();
            secondTeamId = readSecondTeamId();
            firstTeamShape = readFirstTeamShape();
            firstTeamColor = readFirstTeamColor();
            secondTeamShape = readSecondTeamShape();
            secondTeamColor = readSecondTeamColor();
            playerStyle = readPlayerStyle();
            playerSize = readPlayerSize();
            firstTeamPlayersCount = readFirstTeamPlayersCount();
            secondTeamPlayersCount = readSecondTeamPlayersCount();
            selectedTeam = readSelectedTeam();
            ballHidden = readBallHidden();
            loaded = true;
        }
    }

    /** Sport */
    public final int readSport() {
        return read("PARAMETER_BOARD_SPORT", 0);
    }

    /** BoardColor */
    public final int readBoardColor() {
        return read("PARAMETER_BOARD_COLOR", 3);
    }

    /** BoardMode */
    public final int readBoardMode() {
        return read("PARAMETER_BOARD_MODE", 1);
    }

    /** GridMode */
    public final int readGridMode() {
        return readFlag("PARAMETER_BOARD_GRID_ENABLED");
    }

    /** FirstTeamId */
    public final int readFirstTeamId() {
        return read("TEAM_A_ID", 1);
    }

    /** SecondTeamId */
    public final int readSecondTeamId() {
        return read("TEAM_B_ID", 2);
    }

    /** FirstTeamShape */
    public final int readFirstTeamShape() {
        return read("TEAM_A_SHAPE", 1);
    }

    /** FirstTeamColor */
    public final int readFirstTeamColor() {
        return read("TEAM_A_COLOR", 1);
    }

    /** SecondTeamShape */
    public final int readSecondTeamShape() {
        return read("TEAM_B_SHAPE", 1);
    }

    /** SecondTeamColor */
    public final int readSecondTeamColor() {
        return read("TEAM_B_COLOR", 2);
    }

    /** PlayerStyle */
    public final int readPlayerStyle() {
        return read("PARAMETER_PLAYER_STYLE", 0);
    }

    /** PlayerSize */
    public final int readPlayerSize() {
        return read("PARAMETER_PLAYER_SIZE", 0);
    }

    /** FirstTeamCount */
    public final int readFirstTeamPlayersCount() {
        return read("TEAM_A_PLAYERS_COUNT", 11);
    }

    /** SecondTeamCount */
    public final int readSecondTeamPlayersCount() {
        return read("TEAM_B_PLAYERS_COUNT", 11);
    }

    /** SelectedTeam */
    public final int readSelectedTeam() {
        return read("SELECTED_TEAM", 1);
    }

    /** BallHidden */
    public final int readBallHidden() {
        return readFlag("PARAMETER_BALL_HIDDEN");
    }

    /** Sport. */
    public final int getBoardType() {
        ensureLoaded();
        return sport;
    }

    /** Field colour. */
    public final int getBoardColor() {
        ensureLoaded();
        return boardColor;
    }

    /** Field lines. */
    public final int getBoardMode() {
        ensureLoaded();
        return boardMode;
    }

    public final int getFirstTeamId() {
        ensureLoaded();
        return firstTeamId;
    }

    public final int getSecondTeamId() {
        ensureLoaded();
        return secondTeamId;
    }

    /** Marker shape of the first team. */
    public final int getFirstTeamShape() {
        ensureLoaded();
        return firstTeamShape;
    }

    /** Marker shape of the second team. */
    public final int getSecondTeamShape() {
        ensureLoaded();
        return secondTeamShape;
    }

    /** Marker colour of the first team. */
    public final int getFirstTeamColor() {
        ensureLoaded();
        return firstTeamColor;
    }

    /** Marker colour of the second team. */
    public final int getSecondTeamColor() {
        ensureLoaded();
        return secondTeamColor;
    }

    /** Player style. */
    public final int getPlayerStyle() {
        ensureLoaded();
        return playerStyle;
    }

    /** Player size. */
    public final int getPlayerSize() {
        ensureLoaded();
        return playerSize;
    }

    /** The team chosen in the settings. */
    public final int getSelectedTeam() {
        ensureLoaded();
        return selectedTeam;
    }

    public final boolean getGridMode() {
        ensureLoaded();
        return gridMode != 0;
    }

    /** Marker shape and colour of the first team, as a board's home team is drawn. */
    public final int[] getHomeTeamStyle() {
        return new int[]{getFirstTeamShape(), getFirstTeamColor()};
    }

    /** Marker shape and colour of the second team. */
    public final int[] getAwayTeamStyle() {
        return new int[]{getSecondTeamShape(), getSecondTeamColor()};
    }
}
