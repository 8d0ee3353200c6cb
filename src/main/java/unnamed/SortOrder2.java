package unnamed;

/** How the playbook orders its boards; stored under "playbook_sort_mode" as the ordinal. */
public enum SortOrder2 {
    NEWEST,
    OLDEST,
    NAME_ASC,
    NAME_DESC;

    /** The order stored as value; an unknown value gives NEWEST. */
    public static SortOrder2 fromValue(int value) {
        SortOrder2[] orders = values();
        return value >= 0 && value < orders.length ? orders[value] : NEWEST;
    }
}
