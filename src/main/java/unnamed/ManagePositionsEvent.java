package unnamed;

/** Posted by the team settings to open the positions list. */
public class ManagePositionsEvent {
}
