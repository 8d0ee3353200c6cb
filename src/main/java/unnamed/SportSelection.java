package unnamed;

/** The sport picked for a new board and the field variant that goes with it (SportsView.selection). */
public final class SportSelection {
    public int sport;
    public int variant;

    public final int getVariant() {
        return this.variant;
    }
}
