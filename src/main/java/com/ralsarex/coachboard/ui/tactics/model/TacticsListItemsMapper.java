/*
 * Flattens grouped tactics into one display list: each group adds a header item whose text is its
 * player count, then one item per tactic in the group's order.
 */
package com.ralsarex.coachboard.ui.tactics.model;

import java.util.ArrayList;
import java.util.List;

public class TacticsListItemsMapper {
    public static List<TacticListItem> map(final List<Tactics> tactics) {
        final List<TacticListItem> result = new ArrayList<>();
        for (final Tactics tacticsById : tactics) {
            result.add(new TacticListItem(String.valueOf(tacticsById.getNumPlayers()), true, null));
            for (final Tactic tactic : tacticsById.getTactics()) {
                result.add(new TacticListItem(null, false, tactic));
            }
        }
        return result;
    }
}
