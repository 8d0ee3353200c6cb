package events;

/**
 * Posted on the event bus after a new team was saved; the team list reloads on it.
 */
public class NewTeamAddedEvent {
}
