/*
 * Writes the session through the view model's loader, reads the whole list back, logs a created or
 * edited analytics event, and passes the list to the main handler through model.pending. The
 * posted runnable then makes that list current, clears the loaded and dirty state, and opens the
 * reloaded copy of the session.
 */
package unnamed;

import android.os.Bundle;

import com.ralsarex.coachboard.app.App;

/**
 * Saves the edited training session (a copy of the draft), then shows it in the preview with the
 * list read again.
 */
public final class SessionSaveTask implements ThrowingTask {
    public final TrainingSessionsViewModel viewModel;
    public final Session session;
    public final boolean isPro;
    public final boolean isNew;

    public SessionSaveTask(TrainingSessionsViewModel viewModel, Session session, boolean isPro, boolean isNew) {
        this.viewModel = viewModel;
        this.session = session;
        this.isPro = isPro;
        this.isNew = isNew;
    }

    @Override
    public final void run() throws java.sql.SQLException {
        TrainingSessionsViewModel model = this.viewModel;
        model.sampleLoader.save(this.session);
        java.util.ArrayList<Session> sessions = model.sampleLoader.loadSessions();
        Session saved = this.session;
        // The reloaded instance with the same id is shown when there is one. If no id matches, the
        // in-memory session is used; if several match, the last one wins.
        for (Session s : sessions) {
            if (s.id == this.session.id) {
                saved = s;
            }
        }
        final Session shown = saved;
        // The list waits in pending until the posted runnable moves it into sessions, so sessions
        // is only replaced on the handler's thread.
        model.pending = sessions;
        Bundle params = new Bundle();
        params.putBoolean("pro", this.isPro);
        // The count comes from the session that was passed in, not from the reloaded copy.
        params.putInt("drills", this.session.drills.size());
        App.instance.analytics.logEvent(this.isNew ? "training_session_created" : "training_session_edited", params);
        model.mainHandler.post(() -> {
            model.sessions = model.pending;
            // A new list replaces pending after the hand-off, so the list now held as sessions is
            // no longer reachable through pending.
            model.pending = new java.util.ArrayList();
            model.loaded = true;
            model.dirty = false;
            model.openScreen(shown, 3);
        });
    }
}
