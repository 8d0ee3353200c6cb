/*
 * Shows a full-screen dialog that lists tactics grouped by player count. onCreate reads the
 * preferences and logs the opening once; onViewCreated builds the toolbar and the list, links the
 * presenter to this fragment, and starts loading from the repository with the progress bar shown.
 * selectPlayerCount looks up a count in groupViews, marks the matching group view as selected,
 * saves the choice when the user made it, and jumps the list to the mapped position. onDestroyView
 * drops the view references and unlinks the presenter.
 */
package unnamed;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.Insets;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.tactics.utils.TacticsAssetLoader;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.WeakHashMap;

public class TacticsListFragment extends BaseDialogFragment implements PositionDialogListener {
    public RecyclerView tacticsList;
    public ProgressBar progressBar;
    public PositionAdapter adapter;
    public LinearLayout formationGroups;
    public HorizontalScrollView formationGroupScroll;
    /**
     * Created with the fragment, so it outlives each view; its fragment link is set in
     * onViewCreated and cleared in onDestroyView.
     */
    public ListView presenter = new ListView(new TacticsRepository(App.instance));
    public AppPreferences2 preferences;
    /**
     * Maps a player count to a list position, as read by selectPlayerCount; it is cleared together
     * with the views.
     */
    public final LinkedHashMap groupViews = new LinkedHashMap<>();

    public final void selectPlayerCount(int selectedPlayers, boolean fromUser) {
        // The int is boxed to an Integer key. An unknown count returns before anything is saved or
        // selected.
        Integer position = (Integer) this.groupViews.get(selectedPlayers);
        if (position == null) {
            return;
        }
        if (fromUser) {
            preferences.sharedPreferences.edit().putInt("formations_player_count", selectedPlayers).apply();
        }
        for (int i = 0; i < formationGroups.getChildCount(); i++) {
            View child = formationGroups.getChildAt(i);
            // Tags are compared as Integer objects, so only views tagged with an Integer equal to
            // the count are marked as selected.
            child.setSelected(Integer.valueOf(selectedPlayers).equals(child.getTag()));
            if (child.isSelected()) {
                formationGroups.post(new PostedAction(21, this, child));
            }
        }
        // Stopping any running scroll first keeps a fling from moving the list past the position
        // it jumps to.
        tacticsList.stopScroll();
        ((LinearLayoutManager) tacticsList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    public final int dpToPx(int dp) {
        // Example: 8 dp at a density of 2.75 is 22.0, which rounds to 22 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AppPreferences2(requireContext().getSharedPreferences(AppPreferences.FILE_NAME, 0));
        setStyle(0, R.style.FormationsTheme);
        // A saved state is present only when the fragment is recreated, so the event is logged
        // once per opening.
        if (savedInstanceState == null) {
            App.instance.analytics.logEvent("tactics_opened", null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.layout_fragment_tactics_list, container, false);
    }

    @Override
    public final void onDestroyView() {
        presenter.fragment = null;
        tacticsList = null;
        progressBar = null;
        formationGroups = null;
        formationGroupScroll = null;
        adapter = null;
        groupViews.clear();
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window != null) {
            // -1 is the platform's match-parent size, so the dialog window fills the screen in
            // both directions.
            window.setLayout(-1, -1);
            int sdkVersion = Build.VERSION.SDK_INT;
            View decorView = window.getDecorView();
            // The library picks the bar controller that fits the SDK level.
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The content keeps clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returning CONSUMED keeps child views from applying the same insets again.
            return WindowInsetsCompat.CONSUMED;
        });

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.formations_title);
        toolbar.setTitleTextColor(requireContext().getColor(R.color.app_gray8));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // mutate() gives this icon its own drawable state, so the tint does not reach other users
        // of the same resource.
        toolbar.getNavigationIcon().mutate().setTint(requireContext().getColor(R.color.app_gray8));
        toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 23));

        progressBar = view.findViewById(R.id.progress);
        formationGroups = view.findViewById(R.id.formationGroups);
        formationGroupScroll = view.findViewById(R.id.formationGroupScroll);

        Context context = requireContext();
        PositionAdapter adapter = new PositionAdapter(3);
        adapter.listener = this;
        adapter.context = context;
        this.adapter = adapter;

        tacticsList = view.findViewById(R.id.rvTacticsList);
        RecyclerView recyclerView = tacticsList;
        context = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView = tacticsList;
        Object lock = DividerDecoration.LOCK;
        context = requireContext();
        DividerDecoration divider = new DividerDecoration();
        divider.divider = context.getDrawable(R.drawable.list_divider);
        recyclerView.addItemDecoration(divider);
        tacticsList.addItemDecoration(new TacticsItemDecoration(this));
        tacticsList.addOnLayoutChangeListener(new LayoutChangeHandler(this, 1));
        tacticsList.setAdapter(adapter);

        ListView listView = presenter;
        // The presenter needs this link before loading starts; onDestroyView sets it back to null.
        listView.fragment = this;
        progressBar.setVisibility(View.VISIBLE);
        TacticsRepository tacticsRepository = (TacticsRepository) listView.repository;
        CallbackHolder callback = new CallbackHolder(listView, 20);
        Observable observable = (Observable) tacticsRepository.source;
        TacticsAssetLoader tacticsAssetLoader = (TacticsAssetLoader) tacticsRepository.assetLoader;
        Objects.requireNonNull(tacticsAssetLoader);
        // Loading runs through the repository's source with its asset loader, and the result
        // reaches the presenter through the wrapped callback.
        observable.subscribe(new AsyncCall(tacticsAssetLoader, 20), new MultiTypeDelegate(callback, 12));
    }

}
