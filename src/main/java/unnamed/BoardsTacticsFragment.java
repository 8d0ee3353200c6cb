/*
 * Shows the playbook as a dialog with its own toolbar and a child back stack, starting with
 * PlaybookHomeFragment in playbookContent. onViewCreated makes the toolbar the activity's action
 * bar and sends its navigation click to navigateBack. It also attaches a back-pressed handler, a
 * back-stack listener and a menu provider, all tied to the view lifecycle. updateTitle sets the
 * title and the sort item's visibility from the child stack. While started, the fragment listens
 * on EventBus, and opening a board or choosing a drill or formation closes the dialog.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

public class BoardsTacticsFragment extends BaseDialogFragment {
    /**
     * Null until onViewCreated; updateTitle checks for null, so calling it before the view exists
     * is harmless.
     */
    public Toolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_fragment_boards_tactics, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged only on a fresh open; a recreation that passes a saved state skips it.
        if(savedInstanceState == null){
            App.instance.analytics.logEvent("plays_opened", null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the @Subscribe handlers below run only
        // while the fragment is started and it is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.boardsTactics);
        ((AppCompatActivity) requireActivity())
                .setSupportActionBar(toolbar);
        ActionBar callback = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // getSupportActionBar can return null, in which case the up button isn't configured.
        if (callback != null) {
            callback.setDisplayHomeAsUpEnabled(true);
            callback.setHomeButtonEnabled(true);
        }

        toolbar.setNavigationOnClickListener(v -> navigateBack());
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Bound to the view lifecycle so the callback leaves the activity's dispatcher when this
        // view is destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressedHandler(this, 1));
        getChildFragmentManager().addOnBackStackChangedListener(new PlaybookBackStackListener(this));
        // After recreation the child manager restores its own fragments and stack, so the home
        // screen is added only the first time.
        if (savedInstanceState == null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.playbookContent, new PlaybookHomeFragment(), null);
            transaction.commit();
        }
        requireActivity().addMenuProvider(new PlaybookMenuProvider(this), getViewLifecycleOwner());
        // Called here because a restored child stack may already hold entries.
        updateTitle();
    }

    /**
     * Leaves the innermost level first: a child stack of 2 pops to 1, an empty child stack pops
     * the parent, and with both empty the dialog is dismissed.
     */
    public final void navigateBack() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            dismissInternal(false, false);
        }
    }

    public final void updateTitle() {
        if (toolbar != null) {
            int count = getChildFragmentManager().getBackStackEntryCount();
            String title;
            // With no child entries the default title shows; otherwise the top entry's name, as
            // given when that entry was added.
            if (count == 0) {
                title = getString(R.string.boardsTactics);
            } else {
                FragmentManager childFragmentManager = getChildFragmentManager();
                // Reads the top entry; while a transaction is in transition, that one.
                int index = count - 1;
                FragmentManager.BackStackEntry entry = childFragmentManager.getBackStackEntryAt(index);
                title = entry.getName();
            }
            toolbar
                    .setTitle(title);

            MenuItem sort = toolbar.getMenu().findItem(R.id.action_sort);

            if (sort != null) {
                // Sort shows only inside a child entry, and not while NewFolderFragment fills the
                // content area.
                sort.setVisible(count > 0 && !(getChildFragmentManager().findFragmentById(R.id.playbookContent) instanceof NewFolderFragment));
            }
        }
    }


    @Subscribe
    public void onBoardSelectedEvent(BoardSelectedEvent data) {
        // A board selection dismisses only when the event asks for it.
        if (data.shouldDismiss) {
            dismissInternal(false, false);
        }
    }

    /**
     * Same name as the handler above; EventBus picks the handler by parameter type, and an opened
     * board always dismisses.
     */
    @Subscribe
    public void onBoardSelectedEvent(BoardOpenEvent data) {
        dismissInternal(false, false);
    }

    @Subscribe
    public void onDefaultDrillSelected(DefaultDrillSelectedEvent drillEvent) {
        dismissInternal(false, false);
    }

    @Subscribe
    public void onFormationSelected(FormationSelectedEvent event) {
        dismissInternal(false, false);
    }
}
