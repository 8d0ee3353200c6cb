package unnamed;

/** Posted when a board was chosen to be opened; the playbook closes. */
public class BoardChosenEvent {
}
