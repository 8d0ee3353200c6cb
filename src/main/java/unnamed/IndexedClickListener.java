package unnamed;

import android.view.View;

import com.ralsarex.coachboard.app.App;

/**
 * Tap on a row of a list adapter; kind 5 is a built-in drill of the drills folder: the board loads
 * it (and checks Pro for the locked ones) and the playbook closes.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public IndexedClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BoardSelection drill = (BoardSelection) item;
        App.getEventBus().post(new LoadDefaultDrillEvent(drill));
        App.getEventBus().post(new DefaultDrillSelectedEvent());
    }
}
