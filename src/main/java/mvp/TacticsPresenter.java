/*
 * loadTactics maps the loaded formations into list items, headers included, and keeps them so a
 * tapped position can be looked up in onTacticSelected. The progress indicator is turned on before
 * loading and off again on both success and failure.
 */
package mvp;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.tactics.model.TacticListItem;
import com.ralsarex.coachboard.ui.tactics.model.TacticsListItemsMapper;
import com.ralsarex.coachboard.ui.tactics.utils.TacticsAssetLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.FormationSelectedEvent;
import unnamed.TacticsAppliedEvent;

/**
 * Presenter of the formations list of the older playbook: lists the formations by player count
 * (R.raw.tactics) and puts the picked one on the board.
 */
public class TacticsPresenter {
    private TacticsView view;
    private List<TacticListItem> items = new ArrayList<>();

    public void attachView(TacticsView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadTactics() {
        if (view != null) {
            view.showProgress(true);
        }
        try {
            items = TacticsListItemsMapper.map(new TacticsAssetLoader(App.getInstance()).loadTactics());
            if (view != null) {
                view.showProgress(false);
                view.showTactics(items);
            }
        } catch (RuntimeException e) {
            if (view != null) {
                view.showProgress(false);
                view.showMessage(e.getMessage());
            }
        }
    }

    public void onTacticSelected(int position) {
        // Header rows, out-of-range positions and taps before any load are ignored.
        if (position < 0 || position >= items.size() || items.get(position).isHeader()) {
            return;
        }
        // Two events go out in this order: the formation itself, then a bare
        // FormationSelectedEvent that carries no data.
        App.getEventBus().post(new TacticsAppliedEvent(items.get(position).tactic()));
        App.getEventBus().post(new FormationSelectedEvent());
    }
}
