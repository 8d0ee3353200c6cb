package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/** A content observer delivered on the given handler, kept with its context and its holder. */
public final class HandlerObserver extends ContentObserver {
    public final Context context;
    public final ObserverHolder holder;

    public HandlerObserver(Handler handler, Context context, ObserverHolder holder) {
        super(handler);
        this.context = context;
        this.holder = holder;
    }
}
