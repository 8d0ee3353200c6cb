package unnamed;

/** Posted by the team settings to open the teams list. */
public class ManageTeamsEvent {
}
