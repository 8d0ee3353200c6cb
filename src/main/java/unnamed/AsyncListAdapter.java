/*
 * Adapter whose items live in a ListDiffer. setItems hands each new list to the differ, which
 * compares it with the given ItemDiffCallback on a two-thread pool shared by every adapter.
 * getItemCount and getItem both read the list the differ currently holds.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncListAdapter extends AdapterDelegate {
    public final ListDiffer differ;

    public AsyncListAdapter(ItemDiffCallback discreteDiff) {
        ListChangeForwarder callback = new ListChangeForwarder(this);
        Object diffallback = ListDiffer.mainThreadExecutor;
        MultiTypeDelegate delegate = new MultiTypeDelegate(this, 2);

        // The pool is created lazily under ViewHelpers.lock, so constructors racing on different
        // threads create it at most once and then reuse it.
        synchronized (ViewHelpers.lock) {
            if (ViewHelpers.executor == null) {
                ViewHelpers.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService diffExecutor = ViewHelpers.executor;

        DifferConfig taskRunner = new DifferConfig(5, diffExecutor, discreteDiff);

        differ = new ListDiffer(delegate, taskRunner);
        // Registering the forwarder last means it only hears about lists submitted after the
        // differ is fully built.
        differ.listeners.add(callback);
    }

    @Override
    public final int getItemCount() {
        return differ.currentList.size();
    }

    public final Object getItem(int position) {
        return differ.currentList.get(position);
    }

    public final void setItems(List items) {
        differ.submitList(items, null);
    }
}
