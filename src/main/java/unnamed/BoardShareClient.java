package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The one shared service client (BoardShareCodec.getShareClient): the application context, the
 * intent naming the service, its connection and the listeners it is registered with.
 */
public final class BoardShareClient implements ShareClientApi {
    public final Context context;
    public final Intent intent;
    public final ClientListenerHost host = new ClientListenerHost();
    public ShareClientConnection connection;

    public BoardShareClient(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
}
