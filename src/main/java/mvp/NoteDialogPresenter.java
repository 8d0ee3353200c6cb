package mvp;

import android.graphics.Point;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.BoardObject;

import unnamed.AddNoteEvent;
import unnamed.EditNoteEvent;

/**
 * Presenter of the add / edit note screen: shows the note being edited, and hands a new or edited
 * note to the board as an AddNoteEvent / EditNoteEvent.
 */
public class NoteDialogPresenter {
    private NoteDialogView view;

    public void attachView(NoteDialogView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadBoardObject(BoardObject boardObject) {
        if (view != null && boardObject != null) {
            view.onBoardObjectLoaded(boardObject);
        }
    }

    public void addNote(String text, int textStyle, int textSize, Point position) {
        App.getEventBus().post(new AddNoteEvent(text, textStyle, textSize, position));
    }

    public void updateNote(int noteId, String text, int textStyle, int textSize) {
        App.getEventBus().post(new EditNoteEvent(noteId, text, textStyle, textSize));
    }
}
