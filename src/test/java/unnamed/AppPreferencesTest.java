/*
 * Checks how three stored purchase flags map to access levels, writing the flags straight into the
 * preferences file the class reads. A full purchase or a team subscription also counts as premium,
 * while plain premium grants neither of the others.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    /**
     * Opens the file through the class's own file-name constant, so writes made here are seen by
     * the instance under test.
     */
    private SharedPreferences store() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppPreferences.FILE_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void nothingBoughtMeansNoPremiumAndNoPro() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        assertFalse(preferences.isPremium());
        assertFalse(preferences.isPro());
        assertFalse(preferences.hasTeamPlan());
    }

    @Test
    public void eachPurchaseFlagGivesItsAccess() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

        // commit() writes synchronously, so the next line already sees the flag, even though the
        // instance was made before the write.
        store().edit().putBoolean("user_premium", true).commit();
        assertTrue(preferences.isPremium());
        assertFalse(preferences.isPro());

        // Premium is cleared here, so the following asserts show that the full flag alone grants
        // premium.
        store().edit().putBoolean("user_premium", false).putBoolean("user_premium_full", true).commit();
        assertTrue(preferences.isPro());
        assertTrue(preferences.isPremium());
        assertFalse(preferences.hasTeamPlan());

        store().edit().putBoolean("user_premium_full", false).putBoolean("user_subscriber", true).commit();
        assertTrue(preferences.hasTeamPlan());
        assertTrue(preferences.isPremium());
    }
}
