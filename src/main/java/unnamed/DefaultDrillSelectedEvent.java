package unnamed;

/** Posted when a built-in drill is picked in the playbook; the playbook closes. */
public class DefaultDrillSelectedEvent {
}
