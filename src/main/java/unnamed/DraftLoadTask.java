package unnamed;

import com.ralsarex.coachboard.app.App;

import java.sql.SQLException;

/**
 * Reads every training session into the view model's pending list; with openSample, first makes
 * sure the sample session exists and hands it back in opened[0].
 */
public final class DraftLoadTask implements ThrowingTask {
    public final TrainingSessionsViewModel viewModel;
    public final boolean openSample;
    public final Session[] opened;

    public DraftLoadTask(TrainingSessionsViewModel viewModel, boolean openSample, Session[] opened) {
        this.viewModel = viewModel;
        this.openSample = openSample;
        this.opened = opened;
    }

    @Override
    public final void run() throws SQLException {
        long sampleId = 0L;
        if (this.openSample) {
            sampleId = SampleData.initialize(App.instance, App.instance.databaseHelper, 0, 3);
        }
        java.util.ArrayList<Session> sessions = this.viewModel.sampleLoader.loadSessions();
        for (Session session : sessions) {
            if (session.id == sampleId) {
                this.opened[0] = session;
            }
        }
        this.viewModel.pending = sessions;
    }
}
