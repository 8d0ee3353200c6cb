package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A training session: its name, notes and drills in order. A row of the trainingSessions table,
 * with its trainingSessionItems as drills; id 0 marks a session never saved.
 */
public final class Session implements Serializable {
    public long id;
    public String name = "";
    public String notes = "";
    public ArrayList<Drill> drills = new ArrayList<>();

    /** The sum of the drills' minutes. */
    public final long totalDuration() {
        long total = 0;
        for (Drill drill : drills) {
            total += drill.minutes;
        }
        return total;
    }
}
