/*
 * The screen combines a presenter that loads the list, a DialogHolder for the backup actions, and
 * an AuthState whose user LiveData reloads the list on every sign-in change. All views are looked
 * up once in onViewCreated, and the presenter and holder share one UserRepository. onStart and
 * onStop bracket the auth listener. onDestroyView clears the back-references, so answers that
 * arrive after the view is gone find no fragment, and BackupCallback returns without touching any
 * view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

import java.util.List;

/**
 * Cloud backup of the app's data (premium, and signed in): the user's backups, newest first, to
 * restore or delete; a new backup while fewer than six exist.
 */
public final class BackupFragment extends BaseFragment {
    public BackupPresenter presenter;
    public DialogHolder dialogHolder;
    /**
     * Created with the fragment, so its LiveData starts at the current user. Observing it delivers
     * that value once the view is started, which triggers the first load.
     */
    public final AuthState authState = new AuthState();
    public View signInPrompt;
    public View content;
    public Button backupButton;
    public ProgressBar progressBar;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public FolderListAdapter backupList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_backup, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> getParentFragmentManager().popBackStack());
        toolbar.setTitle(R.string.backup_title);
        View accountButton = view.findViewById(R.id.btnAccount);
        accountButton.setOnClickListener(new ViewClickHandler(new FragmentHolder(this), 3));
        this.signInPrompt = view.findViewById(R.id.signInPrompt);
        this.content = view.findViewById(R.id.backupContent);
        this.backupButton = view.findViewById(R.id.btnBackup);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.emptyView = view.findViewById(R.id.tvEmpty);
        this.recyclerView = view.findViewById(R.id.rvBackups);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.backupList = new FolderListAdapter(this);
        this.recyclerView.setAdapter(this.backupList);
        // One repository serves both the presenter and the dialog holder.
        UserRepository repository = new UserRepository(requireContext());
        this.presenter = new BackupPresenter(this, repository);
        this.dialogHolder = new DialogHolder(this, repository);
        this.backupButton.setOnClickListener(new ButtonClickHandler(this, 0));
        view.findViewById(R.id.btnSignIn).setOnClickListener(new ButtonClickHandler(this, 1));
        // Signing in or out shows the list or the sign-in prompt again.
        this.authState.userSource.observe(getViewLifecycleOwner(), user -> this.presenter.loadBackups());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // FirebaseAuth calls a listener once when it is added, so each start sets userSource again
        // and the observer reloads the list, even if nothing changed while the screen was stopped.
        this.authState.start();
    }

    @Override
    public final void onStop() {
        this.authState.stop();
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        if (this.presenter != null) {
            // Pending storage callbacks can outlive the view. With the reference nulled,
            // loadBackups and BackupCallback return early instead of using views that no longer
            // exist.
            this.presenter.view = null;
        }
        this.dialogHolder.fragment = null;
        super.onDestroyView();
    }

    public final void setLoading(boolean loading) {
        this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Nothing is shown: no list, no prompt, no progress. */
    public final void resetViews() {
        setLoading(false);
        this.signInPrompt.setVisibility(View.GONE);
        this.content.setVisibility(View.GONE);
    }

    public final void resetList() {
        // Signed out, the list and the backup count are emptied, so nothing of the previous user's
        // backups stays on screen.
        resetViews();
        ((java.util.ArrayList) this.backupList.items).clear();
        this.backupList.notifyDataSetChanged();
        // With no list loaded, the count the backup button checks starts again from zero.
        this.dialogHolder.attempts = 0;
    }

    public final void showBackups(List<BackupEntry> entries) {
        resetViews();
        this.content.setVisibility(View.VISIBLE);
        // The button is enabled again whenever a fresh list arrives, whatever state an earlier
        // action left it in.
        this.backupButton.setEnabled(true);
        java.util.ArrayList items = (java.util.ArrayList) this.backupList.items;
        items.clear();
        items.addAll(entries);
        this.backupList.notifyDataSetChanged();
        // For an empty list the content area is still shown, with the empty-list text in place of
        // rows.
        this.emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        // The backup button refuses a new backup once this many exist.
        this.dialogHolder.attempts = entries.size();
    }
}
