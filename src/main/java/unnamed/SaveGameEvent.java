package unnamed;

import java.util.ArrayList;

/**
 * Asks the board to save what is on screen as a new board. clubName carries the points and date the progressions of the play.
 */
public final class SaveGameEvent {
    public ArrayList frames;
    public String name;
    public String description;
    public String clubName;
    public String date;


    public SaveGameEvent(ArrayList frames, String name, String description, String clubName, String date) {
        this.frames = frames;
        this.name = name;
        this.description = description;
        this.clubName = clubName;
        this.date = date;
    }
}
