package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceConnectionHelper extends sc0 {

    public final AtomicBoolean connecting = new AtomicBoolean(false);
    public Context context;
    public z96 client;
    public rc0 binding;
    public co5 session;

    @Override
    public final void a(rc0 binding) {
        this.binding = binding;
        try {
            ((bg1) binding.a).m0();
        } catch (RemoteException remoteException) {
        }
        this.session = binding.b(new va5(this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.binding = null;
        this.session = null;
    }
}
