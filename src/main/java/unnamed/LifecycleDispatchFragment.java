/*
 * Fragment that passes its lifecycle callbacks on to LifecycleListener objects kept under string
 * keys in lifecycleHelper's listeners map. Start, resume, stop and destroy each first store a
 * numeric state in the helper (2, 3, 4 and 5). Each then calls the matching method on every
 * registered listener, in the map's iteration order. Saved state goes through the helper's save
 * and restore. Activity results and dump output are forwarded the same way after the base class
 * handles them.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleDispatchFragment extends BaseFragment implements LifecycleProvider {

    public static final WeakHashMap instances = new WeakHashMap();

    public final DialogHolder lifecycleHelper = new DialogHolder('\0', 18);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every listener gets the result, whatever request code it carries; listeners must ignore
        // codes that are not theirs.
        Iterator it = ((Map)this.lifecycleHelper.listeners).values().iterator();
        while (it.hasNext()) {
            ((LifecycleListener)it.next()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore runs after super.onCreate; savedInstanceState is passed through even when it is
        // null on a fresh create.
        this.lifecycleHelper.restore(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Sets calledSuper directly instead of calling the base onDestroy, and state 5 is stored
        // before any listener is called.
        this.calledSuper = true;
        DialogHolder dialogHolder = this.lifecycleHelper;
        dialogHolder.state = 5;
        Iterator it = ((Map)dialogHolder.listeners).values().iterator();
        while (it.hasNext()) {
            ((LifecycleListener)it.next()).onDestroy();
        }
    }

    @Override
    public final void onResume() {
        this.calledSuper = true;
        DialogHolder dialogHolder = this.lifecycleHelper;
        // Same pattern as onStart and onStop: the state is recorded first, then each listener is
        // notified.
        dialogHolder.state = 3;
        Iterator it = ((Map)dialogHolder.listeners).values().iterator();
        while (it.hasNext()) {
            ((LifecycleListener)it.next()).onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the helper's state is written; the base onSaveInstanceState is not called here.
        this.lifecycleHelper.save(outState);
    }

    @Override
    public final void onStart() {
        this.calledSuper = true;
        DialogHolder dialogHolder = this.lifecycleHelper;
        dialogHolder.state = 2;
        Iterator it = ((Map)dialogHolder.listeners).values().iterator();
        while (it.hasNext()) {
            ((LifecycleListener)it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        this.calledSuper = true;
        DialogHolder dialogHolder = this.lifecycleHelper;
        dialogHolder.state = 4;
        Iterator it = ((Map)dialogHolder.listeners).values().iterator();
        while (it.hasNext()) {
            ((LifecycleListener)it.next()).onStop();
        }
    }

    @Override
    public final void registerListener(String str, LifecycleListener lifecycleListener) {
        // Registration is keyed by the string, which getListener later uses for lookup.
        this.lifecycleHelper.register(str, lifecycleListener);
    }

    @Override
    public final LifecycleListener getListener(Class cls, String str) {
        // Returns null when nothing is stored under the key; a listener of another class makes
        // cls.cast throw ClassCastException.
        return (LifecycleListener)cls.cast(((Map)this.lifecycleHelper.listeners).get(str));
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        Iterator it = ((Map)this.lifecycleHelper.listeners).values().iterator();
        while (it.hasNext()) {
            ((LifecycleListener)it.next()).dump(str, fileDescriptor, printWriter, strArr);
        }
    }
}
