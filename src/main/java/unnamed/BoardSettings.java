package unnamed;

/**
 * The board settings the board screen reads, as the settings screens store them in Hawk: sport,
 * ball, grid, the two teams' marker shape and colour and the players' style and size.
 */
public final class BoardSettings {
    public BoardSettings() {
    }

    private static int getInt(String key, int defaultValue) {
        Object value = CommonUtils.getFromHawk(defaultValue, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        Object value = CommonUtils.getFromHawk(defaultValue, key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** 0 soccer, 1 rugby union, 2 rugby league, 3 gaelic, 4 australian football. */
    public final int getSport() {
        return getInt("PARAMETER_BOARD_SPORT", 0);
    }

    public final boolean isBallHidden() {
        return getBoolean("PARAMETER_BALL_HIDDEN", false);
    }

    public final boolean isGridShown() {
        return getBoolean("PARAMETER_BOARD_GRID_ENABLED", false);
    }

    public final boolean isSnapToGrid() {
        return getBoolean("PARAMETER_BOARD_MAGNETIC_GRID_ENABLED", false);
    }

    /** Marker colour of the first team. */
    public final int homeShirtColor() {
        return getInt("TEAM_A_COLOR", 1);
    }

    public final int awayShirtColor() {
        return getInt("TEAM_B_COLOR", 2);
    }

    /** Marker shape of the first team. */
    public final int homeNumberColor() {
        return getInt("TEAM_A_SHAPE", 1);
    }

    public final int awayNumberColor() {
        return getInt("TEAM_B_SHAPE", 1);
    }

    /** Player style picked in the board settings. */
    public final int shirtStyle() {
        return getInt("PARAMETER_PLAYER_STYLE", 0);
    }

    /** Player size picked in the board settings. */
    public final int numberStyle() {
        return getInt("PARAMETER_PLAYER_SIZE", 0);
    }
}
