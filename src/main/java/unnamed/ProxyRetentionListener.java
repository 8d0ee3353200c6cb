/*
 * On a task's success, stores proxyRetention under "proxy_retention" in the messaging library's
 * private preference file; the task's Void result is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionListener implements OnSuccessListener {
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionListener(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        // The messaging library's own preference file (its getter is private to the library).
        SharedPreferences.Editor editorEdit = this.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
        editorEdit.putBoolean("proxy_retention", this.proxyRetention);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a failed write is not reported to this listener.
        editorEdit.apply();
    }
}
