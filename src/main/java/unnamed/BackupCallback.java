package unnamed;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.ralsarex.coachboard.R;

/**
 * The answers of the backup work. On the backup button's holder: kind 0 a backup was made, 1 it
 * failed. On the presenter: 4 a backup was deleted, 5 deleting failed, 6 a backup was restored,
 * 7 restoring failed, 8 the list arrived, 9 the list failed.
 */
public final class BackupCallback {
    public final Object owner;
    public final int kind;

    public BackupCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void handle(Object value) {
        BackupFragment fragment = this.owner instanceof DialogHolder
                ? (BackupFragment) ((DialogHolder) this.owner).fragment
                : (BackupFragment) ((BackupPresenter) this.owner).view;
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        switch (this.kind) {
            case 0:
            case 4:
                fragment.presenter.loadBackups();
                return;
            case 6:
                fragment.setLoading(false);
                showAlert(fragment, R.string.success_alert_title, R.string.backup_restored_msg);
                return;
            case 8:
                fragment.showBackups((java.util.List<BackupEntry>) value);
                return;
            default: {
                Log.e("Backup", "Backup operation " + this.kind + " failed", value instanceof Throwable ? (Throwable) value : null);
                fragment.backupButton.setEnabled(true);
                fragment.setLoading(false);
                showAlert(fragment, R.string.error_title, R.string.error_unknown_msg);
            }
        }
    }

    private static void showAlert(BackupFragment fragment, int title, int message) {
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
