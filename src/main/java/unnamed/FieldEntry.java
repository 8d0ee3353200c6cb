package unnamed;

/**
 * One sub-node of a field group: its position in the group, paired with its reference.
 */
public final class FieldEntry {
    public final int index;
    public final FieldGroup group;
    public final int position;
    public final FieldTable table;
    public final int reference;

    public FieldEntry(int index, FieldGroup group, int position, FieldTable table, int reference) {
        this.index = index;
        this.group = group;
        this.position = position;
        this.table = table;
        this.reference = reference;
    }
}
