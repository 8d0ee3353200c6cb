package unnamed;

import android.util.Pair;

import com.ralsarex.coachboard.data.models.Board;

import java.util.List;

/**
 * Hands a result on to the caller's callback (target). Kind 7: the team read again after its
 * players' order changed goes to an OrderChangedCallback. Kind 13: the board read for the save /
 * edit board screen (a Pair of the board and its folder entries) goes to a FolderCallback, a
 * failure to the target as a LoadFailureCallback.
 */
public final class CallbackAdapter implements TeamOrderListener, TaskListener {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTeamSet(TeamSet team) {
        ((OrderChangedCallback) target).onTeamSet(team);
    }

    @Override
    public final void onSuccess(Object result) {
        Pair<Board, List> loaded = (Pair<Board, List>) result;
        ((FolderCallback) target).bindBoard(loaded.first, loaded.second);
    }

    @Override
    public final void onError(Exception e) {
        ((LoadFailureCallback) target).onFailure(new LoadFailure(e));
    }
}
