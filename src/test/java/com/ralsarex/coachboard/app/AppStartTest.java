/*
 * Checks what starting the application leaves behind: a database seeded with 2 folders, 2 teams,
 * 40 players and position rows, and a key-value storage that returns the given default until a
 * value is put, then the stored value.
 */
package com.ralsarex.coachboard.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSeedsTheDatabaseAndConfiguresTheStorage() throws Exception {
        DatabaseHelper database = App.getInstance().getDatabaseHelper();
        assertEquals(2, database.getFolderDao().countOf());
        assertEquals(2, database.getTeamDao().countOf());
        assertEquals(40, database.getPlayerDao().countOf());
        // Sport 0 has 14 positions and the table holds more than 14 rows, so positions exist
        // beyond that sport's.
        assertEquals(14, database.getPositionsForSport(0).size());
        assertTrue(database.getPositionDao().countOf() > 14);

        // Values come back as a Number, so intValue is taken before comparing them as int; 3 is
        // returned here only because nothing is stored yet.
        assertEquals(3, ((Number) CommonUtils.getFromHawk(3, "PARAMETER_BOARD_COLOR")).intValue());
        CommonUtils.putToHawk(5, "PARAMETER_BOARD_COLOR");
        assertEquals(5, ((Number) CommonUtils.getFromHawk(3, "PARAMETER_BOARD_COLOR")).intValue());
    }
}
