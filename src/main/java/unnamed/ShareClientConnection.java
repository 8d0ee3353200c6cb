package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection of a BoardShareClient to its service: the binder while connected, null otherwise.
 */
public final class ShareClientConnection implements ServiceConnection {
    public final BoardShareClient client;
    public IBinder binder;

    public ShareClientConnection(BoardShareClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
