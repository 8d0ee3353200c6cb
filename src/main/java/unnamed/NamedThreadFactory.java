/*
 * Creates threads through the platform default factory and renames each with a prefix chosen by
 * the constructor, followed by a running number.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final int mode;
    public final ThreadFactory delegate;
    /**
     * Per-factory counter starting at 1, so threads get suffixes 1, 2, 3 in creation order;
     * getAndIncrement keeps numbers unique across calling threads.
     */
    public final AtomicInteger counter;

    public NamedThreadFactory() {
        mode = 0;
        delegate = (ThreadFactory) Executors.defaultThreadFactory();
        counter = new AtomicInteger(1);
  }

    public NamedThreadFactory(FactoryArg factoryArg) {
        mode = 1;
        delegate = (ThreadFactory) Executors.defaultThreadFactory();
        counter = new AtomicInteger(1);
  }

    @Override
    public Thread newThread(Runnable r) {
        switch (mode) {
            case 0: {
                Thread thread = delegate.newThread(r);
                thread.setName("gads-" + counter.getAndIncrement());
                return thread;
            }
            // Mode 1, set by the FactoryArg constructor.
            default: {
                Thread thread = delegate.newThread(r);
                thread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
                return thread;
            }

        }

  }
}
