package unnamed;

/** Posted when a play's details were edited: the board id (-1 if none) and whether it has several frames. */
public final class PlayEditedEvent {
    public int boardId;
    public boolean hasMultipleFrames;
}
