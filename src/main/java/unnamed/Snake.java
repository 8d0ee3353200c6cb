package unnamed;

/** A diagonal run of matching items in a list diff: size items from oldStart in the old list and newStart in the new. */
public final class Snake {
    public final int oldStart;
    public final int newStart;
    public final int size;

    public Snake(int oldStart, int newStart, int size) {
        this.oldStart = oldStart;
        this.newStart = newStart;
        this.size = size;
    }
}
