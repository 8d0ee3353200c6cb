package unnamed;

/**
 * Posted when the sport is picked in the board settings, with the field colour to use for it.
 */
public final class BoardSportEvent {
    public int sport;
    public int color;


    public BoardSportEvent(int sport, int color) {
        this.sport = sport;
        this.color = color;
    }
}
