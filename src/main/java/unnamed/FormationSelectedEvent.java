package unnamed;

/** Posted when a formation is picked from the formations list; the playbook closes. */
public class FormationSelectedEvent {
}
