package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Hands a repository query's result to its handler on the main thread. Kind 14: a team's player
 * list to a PlayersLoadedHandler; a failed query is logged and the list is left as it was.
 */
public final class QueryResultCallback implements TaskListener {
    public final Object handler;
    public final int kind;

    public QueryResultCallback(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        ((PlayersLoadedHandler) handler).onPlayersLoaded((List) result);
    }

    @Override
    public final void onError(Exception e) {
        Log.e("QueryResultCallback", "players not loaded", e);
    }
}
