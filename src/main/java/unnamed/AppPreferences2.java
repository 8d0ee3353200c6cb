package unnamed;

import android.content.SharedPreferences;

/**
 * AppPreferences built on a SharedPreferences handed in by its owner (the screens that hold the
 * session preferences under this name).
 */
public class AppPreferences2 extends AppPreferences {

    public AppPreferences2(SharedPreferences prefs) {
        super(prefs);
    }

    /**
     * The paywall offer a locked feature opens (UpgradeDialog's mode): the team plans for a
     * session that holds a team plan, the upgrade offer otherwise.
     */
    public final int getLockMessage() {
        return hasTeamPlan() ? 2 : 1;
    }
}
