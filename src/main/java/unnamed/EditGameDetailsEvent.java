package unnamed;

/**
 * Posted when the name or description of the board on screen is edited.
 */
public final class EditGameDetailsEvent {
    public String name;
    public String description;


    public EditGameDetailsEvent(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
