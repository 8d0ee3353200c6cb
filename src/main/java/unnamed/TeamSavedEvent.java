package unnamed;

/** Posted when a team was added or edited; team lists reload. */
public class TeamSavedEvent {
}
