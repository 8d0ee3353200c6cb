package unnamed;

import java.util.ArrayList;

/**
 * Asks the board to save what is on screen as a new board.
 */
public final class SaveGameEvent {
    // The folders to file the board in.
    public ArrayList frames;
    public String name;
    public String description;
    // The points and the progressions of the play.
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
