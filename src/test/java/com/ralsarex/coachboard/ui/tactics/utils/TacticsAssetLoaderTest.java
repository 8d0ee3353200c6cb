/*
 * Loads the bundled tactics under Robolectric and checks both the grouped data and the flat row
 * list built from it. The first test pins the order and contents of the groups. The second passes
 * the same groups to the mapper and checks where the header rows fall. Both depend on the shipped
 * asset holding three groups with seven tactics in all.
 */
package com.ralsarex.coachboard.ui.tactics.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import com.ralsarex.coachboard.ui.tactics.model.Tactic;
import com.ralsarex.coachboard.ui.tactics.model.TacticListItem;
import com.ralsarex.coachboard.ui.tactics.model.Tactics;
import com.ralsarex.coachboard.ui.tactics.model.TacticsListItemsMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TacticsAssetLoaderTest {

    @Test
    public void loadsTheShippedFormationsLargestTeamFirst() {
        List<Tactics> groups = new TacticsAssetLoader(RuntimeEnvironment.getApplication()).loadTactics();

        assertEquals(3, groups.size());
        // The file lists 5, 7 and 11 players; the loader reverses it.
        assertEquals(11, groups.get(0).getNumPlayers());
        Tactic first = groups.get(0).getTactics().get(0);
        assertEquals("4-4-2", first.getName());
        assertEquals(11, first.getPlayers().size());
        assertEquals("GK", first.getPlayers().get(0).getPosName());
        assertEquals(92, first.getPlayers().get(0).getXp());
        assertEquals(27, first.getPlayers().get(0).getYp());
        for (Tactics group : groups) {
            for (Tactic tactic : group.getTactics()) {
                // Passing the tactic name as the message names the formation whose player count
                // differs from its group's size.
                assertEquals(tactic.getName(), group.getNumPlayers(), tactic.getPlayers().size());
            }
        }
    }

    @Test
    public void mapsEachGroupToAHeaderFollowedByItsTactics() {
        List<Tactics> groups = new TacticsAssetLoader(RuntimeEnvironment.getApplication()).loadTactics();

        List<TacticListItem> rows = TacticsListItemsMapper.map(groups);

        // One header per group plus one row per tactic: 3 headers and 7 tactics make 10 rows.
        assertEquals(3 + 7, rows.size());
        assertTrue(rows.get(0).isHeader());
        assertEquals("11", rows.get(0).headerText());
        assertNull(rows.get(0).tactic());
        assertEquals("4-4-2", rows.get(1).tactic().getName());
        // Row 4 is the second header, so the 11-player group holds three tactics in rows 1 to 3,
        // and the 7-player group follows, as the reversed order puts it.
        assertTrue(rows.get(4).isHeader());
        assertEquals("7", rows.get(4).headerText());
    }
}
