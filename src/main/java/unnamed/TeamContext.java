package unnamed;

/**
 * The board and team settings the board is laid out with, read from Hawk in one pass (off the
 * main thread by DispatchRunnable kind 9) and then kept: sport, field colour and lines, grid, the
 * ids, marker shapes and colours and player counts of the first and second team, player style
 * and size, the selected team and the ball. The teams seeded by DatabaseHelper (ids 1 and 2) are
 * the defaults.
 */
public final class TeamContext {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public int seventhValue;
    public int eighthValue;
    public int ninthValue;
    public int tenthValue;
    public int eleventhValue;
    public int twelfthValue;
    public int thirteenthValue;
    public int fourteenthValue;
    public int fifteenthValue;
    public int sixteenthValue;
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
            firstValue = readFirstValue();
            secondValue = readSecondValue();
            thirdValue = readThirdValue();
            fourthValue = readFourthValue();
            fifthValue = readFifthValue();
            sixthValue = readSixthValue();
            seventhValue = readSeventhValue();
            eighthValue = readEighthValue();
            ninthValue = readNinthValue();
            tenthValue = readTenthValue();
            eleventhValue = readEleventhValue();
            twelfthValue = readTwelfthValue();
            thirteenthValue = readThirteenthValue();
            fourteenthValue = readFourteenthValue();
            fifteenthValue = readFifteenthValue();
            sixteenthValue = readSixteenthValue();
            loaded = true;
        }
    }

    /** Sport */
    public final int readFirstValue() {
        return read("PARAMETER_BOARD_SPORT", 0);
    }

    /** BoardColor */
    public final int readSecondValue() {
        return read("PARAMETER_BOARD_COLOR", 3);
    }

    /** BoardMode */
    public final int readThirdValue() {
        return read("PARAMETER_BOARD_MODE", 1);
    }

    /** GridMode */
    public final int readFourthValue() {
        return readFlag("PARAMETER_BOARD_GRID_ENABLED");
    }

    /** FirstTeamId */
    public final int readFifthValue() {
        return read("TEAM_A_ID", 1);
    }

    /** SecondTeamId */
    public final int readSixthValue() {
        return read("TEAM_B_ID", 2);
    }

    /** FirstTeamShape */
    public final int readSeventhValue() {
        return read("TEAM_A_SHAPE", 1);
    }

    /** FirstTeamColor */
    public final int readEighthValue() {
        return read("TEAM_A_COLOR", 1);
    }

    /** SecondTeamShape */
    public final int readNinthValue() {
        return read("TEAM_B_SHAPE", 1);
    }

    /** SecondTeamColor */
    public final int readTenthValue() {
        return read("TEAM_B_COLOR", 2);
    }

    /** PlayerStyle */
    public final int readEleventhValue() {
        return read("PARAMETER_PLAYER_STYLE", 0);
    }

    /** PlayerSize */
    public final int readTwelfthValue() {
        return read("PARAMETER_PLAYER_SIZE", 0);
    }

    /** FirstTeamCount */
    public final int readThirteenthValue() {
        return read("TEAM_A_PLAYERS_COUNT", 11);
    }

    /** SecondTeamCount */
    public final int readFourteenthValue() {
        return read("TEAM_B_PLAYERS_COUNT", 11);
    }

    /** SelectedTeam */
    public final int readFifteenthValue() {
        return read("SELECTED_TEAM", 1);
    }

    /** BallHidden */
    public final int readSixteenthValue() {
        return readFlag("PARAMETER_BALL_HIDDEN");
    }

    /** Sport. */
    public final int getBoardType() {
        ensureLoaded();
        return firstValue;
    }

    /** Field colour. */
    public final int getPrimaryStyle() {
        ensureLoaded();
        return secondValue;
    }

    /** Field lines. */
    public final int getSecondaryStyle() {
        ensureLoaded();
        return thirdValue;
    }

    public final int getFirstTeamId() {
        ensureLoaded();
        return fifthValue;
    }

    public final int getSecondTeamId() {
        ensureLoaded();
        return sixthValue;
    }

    /** Marker shape of the first team. */
    public final int getFirstX() {
        ensureLoaded();
        return seventhValue;
    }

    /** Marker shape of the second team. */
    public final int getFirstY() {
        ensureLoaded();
        return ninthValue;
    }

    /** Marker colour of the first team. */
    public final int getSecondX() {
        ensureLoaded();
        return eighthValue;
    }

    /** Marker colour of the second team. */
    public final int getSecondY() {
        ensureLoaded();
        return tenthValue;
    }

    /** Player style. */
    public final int getSubsX() {
        ensureLoaded();
        return eleventhValue;
    }

    /** Player size. */
    public final int getSubsY() {
        ensureLoaded();
        return twelfthValue;
    }

    /** Marker shape of the first team. */
    public final int getFirstTeamPlayerWidth() {
        ensureLoaded();
        return seventhValue;
    }

    /** Marker colour of the first team. */
    public final int getFirstTeamPlayerHeight() {
        ensureLoaded();
        return eighthValue;
    }

    /** Marker shape of the second team. */
    public final int getSecondTeamPlayerWidth() {
        ensureLoaded();
        return ninthValue;
    }

    /** Marker colour of the second team. */
    public final int getSecondTeamPlayerHeight() {
        ensureLoaded();
        return tenthValue;
    }

    /** Player style. */
    public final int getFieldWidth() {
        ensureLoaded();
        return eleventhValue;
    }

    /** Player size. */
    public final int getFieldHeight() {
        ensureLoaded();
        return twelfthValue;
    }

    /** Id of the first team. */
    public final int getTeamIndex() {
        ensureLoaded();
        return fifthValue;
    }

    /** Id of the second team. */
    public final int getTeamCount() {
        ensureLoaded();
        return sixthValue;
    }

    /** The team chosen in the settings. */
    public final int getSelectedTeam() {
        ensureLoaded();
        return fifteenthValue;
    }

    public final boolean getGridMode() {
        ensureLoaded();
        return fourthValue != 0;
    }

    /** Marker shape and colour of the first team, as a board's home team is drawn. */
    public final int[] getHomeTeamStyle() {
        return new int[]{getFirstX(), getSecondX()};
    }

    /** Marker shape and colour of the second team. */
    public final int[] getAwayTeamStyle() {
        return new int[]{getFirstY(), getSecondY()};
    }
}
