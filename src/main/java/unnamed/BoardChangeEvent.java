package unnamed;

/** Posted when a saved board was changed; the playbook reloads. */
public class BoardChangeEvent {
}
