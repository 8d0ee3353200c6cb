/*
 * Gives the size of a `Tactics` object's tactics list; any other input throws
 * `ClassCastException`.
 */
package unnamed;

import com.ralsarex.coachboard.ui.tactics.model.Tactics;

import java.util.function.ToIntFunction;

public final class TacticsCountFunction implements ToIntFunction
{
    @Override
    public final int applyAsInt(final Object o) {
        return ((Tactics)o).getTactics().size();
    }
}
