package unnamed;

import java.util.Stack;

/**
 * The board's undo and redo stacks. Recording a new change empties the redo stack, because the
 * undone changes no longer follow from the board as it is.
 */
public final class UndoHistory {
    public final Stack undoStack = new Stack();
    public final Stack redoStack = new Stack();

    public final void push(UndoAction action) {
        undoStack.push(action);
        redoStack.clear();
    }

    public final void add(UndoAction action) {
        push(action);
    }

    public final void addAction(UndoAction action) {
        push(action);
    }

    public final void record(UndoAction action) {
        push(action);
    }

    public final void clear() {
        undoStack.clear();
        redoStack.clear();
    }
}
