package v1;

/** The marker colours a team can have: 1 to 12 (blue, red, purple ... light blue). */
public final class TeamColors {
    private TeamColors() {
    }

    public static boolean isValid(int color) {
        return color >= 1 && color <= 12;
    }

    public static int defaultColor() {
        return 1;
    }
}
