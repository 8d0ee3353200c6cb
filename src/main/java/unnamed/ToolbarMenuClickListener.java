/*
 * Handles toolbar menu clicks for several screens, chosen by action. 0 opens the folder edit
 * dialog for a FolderItem, and 1 asks to confirm deleting a FolderItem. Any other value validates
 * a training session draft and saves it. owner and target are cast by action, so the creator must
 * pair them correctly or a ClassCastException follows.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment;

import java.util.List;

public final class ToolbarMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final androidx.fragment.app.Fragment owner;
    public final Object target;

    public ToolbarMenuClickListener(androidx.fragment.app.Fragment owner, Object target, int action) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (action) {
            case 0:
                PlaybookHomeFragment screen = (PlaybookHomeFragment) owner;
                Object ctx = target;
                String title = ((FolderItem) ctx).name;
                int id = ((FolderItem) ctx).id;
                Bundle data = new Bundle();
                // A null folder name leaves the bundle empty, so the dialog opens without edit
                // arguments.
                if (title != null) {
                    data.putString("folder_name_to_edit", title);
                    data.putInt("folder_id_to_edit", id);
                }
                AddFolderDialogFragment dialog = new AddFolderDialogFragment();
                dialog.setArguments(data);
                dialog.show(((PlaybookHomeFragment) screen).getChildFragmentManager(), "edit_folder");
                return true;
            case 1:
                PlaybookHomeFragment screen2 = (PlaybookHomeFragment) owner;
                Object ctx2 = target;
                AlertDialogBuilder builder = new AlertDialogBuilder(((PlaybookHomeFragment) screen2).requireContext());
                builder.setTitle(R.string.boardsDeleteFolder);
                builder.setMessage(R.string.boardsDeleteFolderMsg);
                builder.setNegativeButton(R.string.cancel);
                // Nothing is deleted yet. The work waits for the positive button, which gets the
                // screen and folder through DialogClickListener2 with code 3.
                DialogClickListener2 deleteClick = new DialogClickListener2(3, screen2, (FolderItem) ctx2);
                builder.setPositiveButton(R.string.delete, deleteClick);
                builder.show();
                return true;
            default:
                TrainingSessionFragment session = (TrainingSessionFragment) owner;
                TrainingDetailView detail = (TrainingDetailView) target;
                AppCompatEditText nameField = detail.nameEdit;
                // A name that is blank after trimming puts the error on the name field and focuses
                // it, and nothing is saved.
                if (!detail.trainingModel.name.trim().isEmpty()) {
                    List<Drill> drills = session.viewModel.getDraft().drills;
                    // Fewer than two drills shows an alert and stops. For example, a draft with
                    // one drill can't be saved.
                    if (drills.size() < 2) {
                        AlertDialogBuilder builder2 = new AlertDialogBuilder(session.requireContext());
                        builder2.setTitle(R.string.session_no_drills_alert_title);
                        builder2.setMessage(R.string.session_no_drills_alert_message);
                        builder2.setPositiveButton(android.R.string.ok, null);
                        builder2.show();
                    } else {
                        TrainingSessionsViewModel vm = session.viewModel;
                        // The current draft goes into savedState under "draft" before the save job
                        // starts.
                        vm.savedState.set("draft", vm.getDraft());
                        vm = session.viewModel;
                        boolean isPro = session.hasFullAccess();
                        Session current = vm.getDraft();
                        // The copy is what gets saved. An id of 0 marks it as a new session.
                        Session copy = TrainingSessionsViewModel.copyDraft(current);
                        boolean isNew = copy.id == 0L;
                        SessionSaveTask job = new SessionSaveTask(vm, copy, isPro, isNew);
                        // load receives the save job paired with SessionErrorCallback.
                        vm.load(job, new SessionErrorCallback(vm, 1));
                    }
                } else {
                    nameField.setError(detail.getContext().getString(R.string.training_invalid_name));
                    nameField.requestFocus();
                }
                // Every branch reports the click as handled.
                return true;
        }
    }
}
