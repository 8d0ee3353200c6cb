package unnamed;

import com.ralsarex.coachboard.ui.tactics.model.Tactic;

/**
 * Posted when a formation is chosen, to place the team in it.
 */
public final class TacticsAppliedEvent {
    public Tactic tactic;


    public TacticsAppliedEvent(Tactic tactic) {
        this.tactic = tactic;
    }
}
