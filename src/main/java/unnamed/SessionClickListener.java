/*
 * Handles taps on a training session row. A tap either opens the session's preview, or opens a
 * popup menu with edit and delete. Delete asks for confirmation in a dialog, then removes the
 * session through the view model's sample loader and reloads. Every action goes through
 * TrainingSessionsViewModel, and none starts while the model's loadStarted flag is set.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;

/**
 * A row of the training sessions list: kind 0 opens the session's preview; any other kind opens
 * its menu (edit, delete).
 */
public final class SessionClickListener implements View.OnClickListener {
    public final TrainingSectionAdapter adapter;
    public final Session session;
    public final int kind;

    public SessionClickListener(TrainingSectionAdapter adapter, Session session, int kind) {
        this.adapter = adapter;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TrainingSessionFragment fragment = this.adapter.fragment;
        TrainingSessionsViewModel model = fragment.viewModel;
        // While loadStarted is set, a tap does nothing: no screen opens and no menu appears.
        if (model.loadStarted) {
            return;
        }
        if (this.kind == 0) {
            // openScreen's second argument picks the screen: 3 here for preview, 2 below for
            // editing.
            model.openScreen(this.session, 3);
            return;
        }
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.getMenu().add(R.string.training_edit_session).setOnMenuItemClickListener(item -> {
            model.openScreen(this.session, 2);
            return true;
        });
        menu.getMenu().add(R.string.training_delete_session).setOnMenuItemClickListener(item -> {
            new AlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.training_delete_session)
                    .setMessage(fragment.getString(R.string.training_delete_session_msg, this.session.name))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.training_delete_session, (dialog, which) -> {
                        // The id is read when the user confirms, so the load's lambda captures a
                        // plain long.
                        long id = this.session.id;
                        // load runs the delete and then model::reload as its follow-up.
                        model.load(() -> model.sampleLoader.delete(id), model::reload);
                    })
                    .show();
            return true;
        });
        menu.show();
    }
}
