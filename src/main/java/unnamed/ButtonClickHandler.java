/*
 * Handles a button tap in one of two ways chosen by clickMode: mode 0 starts a cloud backup for
 * the signed-in Firebase user, and every other mode opens an AuthChoiceDialogFragment. Both paths
 * reach the fragment through owner.dialogHolder and skip all UI work when that fragment is null.
 * The backup path checks sign-in first, then the attempt count, and only then hands the work to a
 * BackupTask on a new thread, passing two BackupCallback objects built over the same holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ralsarex.coachboard.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the backup flow, and any other value shows the sign-in
     * choice dialog.
     */
    public final int clickMode;
    public final BackupFragment owner;

    public ButtonClickHandler(BackupFragment owner, int mode) {
        this.clickMode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (clickMode) {
            case 0: {
                BackupFragment fragment;
                DialogHolder holder = owner.dialogHolder;
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Without a signed-in user nothing is backed up; the views are reset and the
                // sign-in prompt is shown instead.
                if (user == null) {
                    if ((fragment = (BackupFragment) holder.fragment) != null) {
                        fragment.resetViews();
                        fragment.signInPrompt.setVisibility(View.VISIBLE);
                    }
                } else if (holder.attempts > 5) {
                    if ((fragment = (BackupFragment) holder.fragment) != null) {
                        Object[] formatArgs = {
                                5
                        };
                        String title = fragment.getString(R.string.backup_limit_error_title, formatArgs);
                        String message = fragment.getString(R.string.backup_limit_alert_msg, formatArgs);
                        new AlertDialog.Builder(fragment.getActivity())
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                } else if ((fragment = (BackupFragment) holder.fragment) != null) {
                    // The button is disabled and loading is shown before the thread starts, so
                    // further taps can't start a second backup until the button is enabled again.
                    fragment.backupButton.setEnabled(false);
                    fragment.setLoading(true);
                    UserRepository repo = (UserRepository) holder.repository;
                    String uid = user.getUid();
                    BackupCallback onSuccess = new BackupCallback(holder, 0);
                    BackupCallback onError = new BackupCallback(holder, 1);
                    // The backup runs off the UI thread; the two callbacks share the holder and
                    // differ only in their second argument.
                    new Thread(new BackupTask(repo, uid, onSuccess, onError, 1)).start();
                }
            }
            break;
            default: {
                BackupFragment fragment = (BackupFragment) owner.dialogHolder.fragment;
                if (fragment != null) {
                    new AuthChoiceDialogFragment()
                            .show(fragment.getChildFragmentManager(), "AuthChoiceDialogFragment");
                }
            }
        }
    }
}
