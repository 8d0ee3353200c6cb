package unnamed;

import java.io.Serializable;

/**
 * One drill of a training session: a saved play (board id) with its minutes and a note for this
 * session. Name, description, points and progressions are read from the play; available is false
 * when the play no longer exists.
 */
public final class Drill implements Serializable {
    /** The play's board id. */
    public int id;
    public String name = "";
    public String description = "";
    public String points = "";
    public String progressions = "";
    /** The note written for this drill in this session. */
    public String note = "";
    public int minutes;
    public boolean available = true;
    /** True when the play has no saved picture to show. */
    public boolean imageHidden;
}
