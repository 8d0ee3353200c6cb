package unnamed;

import java.util.ArrayList;

/**
 * Asks the board to overwrite the saved board gameId with what is on screen.
 */
public final class EditGameEvent {
    public int gameId;
    // The folders to file the board in.
    public ArrayList frames;
    public String name;
    public String description;
    // The points and the progressions of the play.
    public String clubName;
    public String date;


    public EditGameEvent(int gameId, ArrayList frames, String name, String description, String clubName, String date) {
        this.gameId = gameId;
        this.frames = frames;
        this.name = name;
        this.description = description;
        this.clubName = clubName;
        this.date = date;
    }
}
