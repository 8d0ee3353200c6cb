/*
 * Works on the undo history's stacks directly. After one change is moved to the redo stack,
 * recording a new change must empty the redo stack and push the change onto the undo stack. clear
 * must then empty the undo stack.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UndoHistoryTest {

    @Test
    public void aNewChangeDropsTheChangesThatWereUndone() {
        UndoHistory history = new UndoHistory();
        UndoAction line = new UndoAction(4);
        UndoAction move = new UndoAction(5);
        history.push(line);
        history.push(move);

        // Undo moves the newest change over to the redo stack.
        history.redoStack.push(history.undoStack.pop());
        assertSame(move, history.redoStack.peek());

        UndoAction note = new UndoAction(8);
        history.record(note);

        // Two entries remain: the line and the new note, since the undone move went to the redo
        // stack.
        assertEquals(2, history.undoStack.size());
        assertSame(note, history.undoStack.peek());
        assertTrue(history.redoStack.isEmpty());

        history.clear();
        assertTrue(history.undoStack.isEmpty());
    }
}
