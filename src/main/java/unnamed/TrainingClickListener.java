package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Footer buttons of the training sessions dialog: kind 0 starts the previewed session with the
 * drill timer over the board; any other kind begins a new session in the editor.
 */
public final class TrainingClickListener implements View.OnClickListener {
    public final TrainingSessionFragment fragment;
    public final int kind;

    public TrainingClickListener(TrainingSessionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TrainingSessionFragment fragment = this.fragment;
        TrainingSessionsViewModel model = fragment.viewModel;
        if (model.loadStarted) {
            return;
        }
        if (this.kind != 0) {
            model.openScreen(new Session(), 2);
            return;
        }
        Session session = model.getDraft();
        if (session == null || session.drills.isEmpty() || fragment.getParentFragmentManager().isStateSaved()) {
            return;
        }
        TrainingTimerFragment timer = new TrainingTimerFragment();
        Bundle args = new Bundle();
        args.putSerializable("session", TrainingSessionsViewModel.copyDraft(session));
        timer.setArguments(args);
        // The timer runs over the board, so the sessions dialog closes.
        timer.show(fragment.getParentFragmentManager(), "training_timer");
        fragment.dismissInternal(false, false);
    }
}
