/*
 * Forwards calls to a remote tn6 object obtained once, in the constructor, from an me2 built with
 * the event dispatcher's b, the context and adUnitId. a passes the request along with a ua6
 * wrapping this object; zzb registers a va6 and then calls P2. A RemoteException in either is
 * logged through o96.l and swallowed; zzc does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class RemoteAdWrapper implements pa6 {
    public final long timestamp;
    public final ts4 callback;
    public final tn6 remoteAd;

    public RemoteAdWrapper(long timestamp, Context context, ts4 callback, gu5 eventDispatcher, String adUnitId) {
        this.timestamp = timestamp;
        this.callback = callback;
        gu5 parent = eventDispatcher.b;
        this.remoteAd = (tn6) ((cv7) new me2(parent, context, adUnitId).c).zzb();
    }

    @Override
    public final void a(n28 adRequest) {
        try {
            this.remoteAd.l1(adRequest, new ua6(this));
        } catch (RemoteException e) {
            int i = o96.b;
            o96.l(e, "#007 Could not call remote method.");
        }
    }

    @Override
    public final void zzb() {
        try {
            tn6 remote = this.remoteAd;
            remote.q2(new va6(this));
            remote.P2(new jb2(null));
        } catch (RemoteException e2) {
            int i = o96.b;
            o96.l(e2, "#007 Could not call remote method.");
        }
    }

    @Override
    public final void zzc() {
    }
}
