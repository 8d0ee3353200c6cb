package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * The ad code's shared executors: a background pool and one that runs tasks on the calling thread.
 */
public final class AdExecutors {
    public static final ListeningExecutorService BACKGROUND = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
    public static final ListeningExecutorService DIRECT = MoreExecutors.newDirectExecutorService();

    private AdExecutors() {
    }
}
