/*
 * Maps the view id of a tapped extra-objects menu item to the board object type it adds. The ids
 * are checked one after another, and the first match decides the type. The types 1 to 41 run in
 * unbroken order down the chain, and the note's 99 stands apart. A view that is not in the chain
 * gives null rather than a number, so callers can tell a tap outside these items from a real type.
 */
package unnamed;

import com.ralsarex.coachboard.R;

/**
 * Board object types of the items of the extra-objects menus, found by the item's view id. The
 * types match MainActivity.addBoardObjectView (1 to 41, 99 for a note).
 */
public final class ObjectTypes {
    /**
     * Holds only a static lookup, so no instance is ever made.
     */
    private ObjectTypes() {
    }

    /**
     * Returns null for a view that is no menu item.
     */
    public static Integer fromViewId(int viewId) {
        // Each id appears once, so the order of the tests changes no result. It only has to keep
        // each id paired with its number.
        if (viewId == R.id.extra_cone_blue) {
            return 1;
        } else if (viewId == R.id.extra_cone_yellow) {
            return 2;
        } else if (viewId == R.id.extra_cone_red) {
            // The big cones run blue, yellow, red (1 to 3), while the small cones further down run
            // yellow, blue, red (14 to 16). A type's colour cannot be worked out from its place
            // within a group.
            return 3;
        } else if (viewId == R.id.extra_goal_oval) {
            return 4;
        } else if (viewId == R.id.extra_goal_small) {
            return 5;
        } else if (viewId == R.id.extra_hoop_blue) {
            return 6;
        } else if (viewId == R.id.extra_hoop_yellow) {
            return 7;
        } else if (viewId == R.id.extra_hurdle_big) {
            return 8;
        } else if (viewId == R.id.extra_hurdle_small) {
            return 9;
        } else if (viewId == R.id.extra_manequinn) {
            return 10;
        } else if (viewId == R.id.extra_marker_blue) {
            return 11;
        } else if (viewId == R.id.extra_marker_red) {
            return 12;
        } else if (viewId == R.id.extra_marker_yellow) {
            return 13;
        } else if (viewId == R.id.extra_small_cone_yellow) {
            return 14;
        } else if (viewId == R.id.extra_small_cone_blue) {
            return 15;
        } else if (viewId == R.id.extra_small_cone_red) {
            return 16;
        } else if (viewId == R.id.extra_ball) {
            return 17;
        } else if (viewId == R.id.extra_referee) {
            return 18;
        } else if (viewId == R.id.extra_pole) {
            return 19;
        } else if (viewId == R.id.extra_arc) {
            return 20;
        } else if (viewId == R.id.extra_arc_2) {
            return 21;
        } else if (viewId == R.id.extra_ladder) {
            return 22;
        } else if (viewId == R.id.extra_marker_top_blue) {
            // The top markers come in two sets, 23 to 25 and 33 to 35, which are separate types
            // although they share colours.
            return 23;
        } else if (viewId == R.id.extra_marker_top_red) {
            return 24;
        } else if (viewId == R.id.extra_marker_top_yellow) {
            return 25;
        } else if (viewId == R.id.extra_card_yellow) {
            return 26;
        } else if (viewId == R.id.extra_card_red) {
            return 27;
        } else if (viewId == R.id.extra_card_blue) {
            return 28;
        } else if (viewId == R.id.extra_card_black) {
            return 29;
        } else if (viewId == R.id.extra_ball_small) {
            return 30;
        } else if (viewId == R.id.extra_ball_rugby) {
            return 31;
        } else if (viewId == R.id.extra_ball_rugby_small) {
            return 32;
        } else if (viewId == R.id.extra_marker_top_blue_2) {
            return 33;
        } else if (viewId == R.id.extra_marker_top_red_2) {
            return 34;
        } else if (viewId == R.id.extra_marker_top_yellow_2) {
            return 35;
        } else if (viewId == R.id.extra_goal_rugby_1) {
            return 36;
        } else if (viewId == R.id.extra_goal_rugby_2) {
            return 37;
        } else if (viewId == R.id.extra_ball_gaelic) {
            return 38;
        } else if (viewId == R.id.extra_ball_gaelic_small) {
            return 39;
        } else if (viewId == R.id.extra_ball_australian) {
            return 40;
        } else if (viewId == R.id.extra_ball_australian_small) {
            return 41;
        } else if (viewId == R.id.extra_note) {
            // 99 is outside ObjectTypeLookup's range of 1 to 41, so ObjectTypeLookup.find(99)
            // returns -1 even though this menu offers the note.
            return 99;
        }
        // A null here must be checked before it is unboxed to an int, or that unboxing throws a
        // NullPointerException.
        return null;
    }
}
