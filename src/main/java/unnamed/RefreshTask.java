package unnamed;

/**
 * What a finished save or reorder reports back to: the screen or presenter it was started from
 * (target) and the board or team id it worked on. kind tells which caller made it.
 */
public final class RefreshTask {
    public final Object target;
    public final int boardId;
    public final int kind;

    public RefreshTask(Object target, int boardId, int kind) {
        this.target = target;
        this.boardId = boardId;
        this.kind = kind;
    }
}
