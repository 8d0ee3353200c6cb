package unnamed;

/** Posted when a sort order is picked in the playbook's menu. */
public final class SortChangedEvent {
    public final SortOrder2 order;

    public SortChangedEvent(SortOrder2 order) {
        this.order = order;
    }
}
