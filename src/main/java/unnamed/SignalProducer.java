package unnamed;

import android.content.Context;
import android.view.View;

/** What an ads signal source (ly6) delivers: it builds the signal string for a context, or for a click on a view. */
public interface SignalProducer {
    String getSignals(Context context);

    String getViewSignals(Context context, String clickString, View view);
}
