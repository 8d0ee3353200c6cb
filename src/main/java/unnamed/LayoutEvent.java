package unnamed;

/** Posted when a sport is picked for the board: the sport and the field variant that goes with it. */
public final class LayoutEvent {
    public int sport;
    public int variant;
}
