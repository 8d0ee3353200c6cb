/*
 * Presents an Executor or an ExecutorService as an ExecutorService whose submit methods return
 * Guava ListenableFutures. AbstractExecutorService.submit builds each task through newTaskFor and
 * then hands it to execute, and both newTaskFor overrides here produce a ListenableFutureTask.
 * Lifecycle calls are forwarded when the delegate is a service. For a plain Executor, isShutdown
 * and isTerminated report false and the other lifecycle methods throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Adapts a plain Executor (kind 0) or an ExecutorService (kind 1). The submit casts rely on
 * newTaskFor always returning a ListenableFutureTask.
 */
public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    // 0 wraps a plain Executor, 1 delegates to an ExecutorService.
    public final int kind;
    /**
     * Cast to ExecutorService only on kind 1 paths.
     */
    public final Executor delegate;

    public DelegatingExecutorService(Executor executor) {
        this.kind = 0;
        this.delegate = executor;
    }

    public DelegatingExecutorService(ExecutorService executorService) {
        this.kind = 1;
        // getClass() throws NullPointerException for a null service, so a null argument fails here
        // rather than at first use; the Executor constructor has no such check.
        executorService.getClass();
        this.delegate = executorService;
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) this.delegate).awaitTermination(j, timeUnit);
        }
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                this.delegate.execute(runnable);
                return;
            default:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
        }
    }

    public final ListenableFuture submitTask(Runnable runnable) {
        // Returns the same future as submit(Runnable), already typed as ListenableFuture, so
        // callers need no cast.
        return (ListenableFuture) super.submit(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return ((ExecutorService) this.delegate).isShutdown();
        }
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return ((ExecutorService) this.delegate).isTerminated();
        }
    }

    public final ListenableFuture submitCall(Callable callable) {
        // Callable counterpart of submitTask, also relying on newTaskFor to produce a
        // ListenableFutureTask.
        return (ListenableFuture) super.submit(callable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                ((ExecutorService) this.delegate).shutdown();
                return;
        }
    }

    @Override // java.util.concurrent.ExecutorService
    public final List<Runnable> shutdownNow() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) this.delegate).shutdownNow();
        }
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(final Runnable runnable, final Object obj) {
        // Turns the runnable and its result into a Callable, so both submit paths build a
        // ListenableFutureTask.
        return ListenableFutureTask.create(Executors.callable(runnable, obj));
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 1:
                ExecutorService executorService = (ExecutorService) this.delegate;
                String obj = super.toString();
                String valueOf = String.valueOf(executorService);
                int length = String.valueOf(obj).length();
                int length2 = valueOf.length();
                return new StringBuilder(length + 1 + length2 + 1).append(obj).append("[").append(valueOf).append("]").toString();
            default:
                return super.toString();
        }
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(final Callable callable) {
        // Wraps the callable directly, so callable submits also yield a ListenableFuture.
        return ListenableFutureTask.create(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(final Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }
}
