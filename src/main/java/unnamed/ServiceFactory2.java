/*
 * A Supplier that builds a new object on every get call, choosing the product by switchId and
 * pulling both providers each time. The two constructors differ only in parameter order.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory2 implements Supplier {

    /**
     * 0 to 2 build context, logging and component services; 3 to 10 build an ExecutorTask; 11
     * builds an adapter provider; 12 builds a scheduled future task. Any other value builds a
     * config.
     */
    public final int switchId;
    public final DoubleCheckProvider provider1;
    public final ValueProvider provider2;

    public ServiceFactory2(DoubleCheckProvider provider1, ValueProvider provider2, int switchId) {
        this.switchId = switchId;
        this.provider1 = provider1;
        this.provider2 = provider2;
    }

    public AdapterProviderImpl createResult() {
        // Both providers are read again on every call.
        AdapterRegistry adapterRegistry = (AdapterRegistry) provider1.get();
        AdapterFactory adapterFactory = (AdapterFactory) provider2.get();
        return new AdapterProviderImpl(adapterRegistry, adapterFactory);
    }

    public ServiceFactory2(ValueProvider provider2, DoubleCheckProvider provider1, int switchId) {
        this.switchId = switchId;
        this.provider2 = provider2;
        this.provider1 = provider1;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0:
                // For case 0, provider2 must be an ApplicationContextModule.
                return new ContextService(((ApplicationContextModule) provider2).getContext(), (ServiceConfig) provider1.get());
            case 1:
                return new LoggingService((EventLogger) provider2.get(), (LoggerConfig) provider1.get());
            case 2:
                return new ContextComponent((Context) provider2.get(), (ComponentConfig) provider1.get());
            case 3:
                // Cases 3 to 10 are identical: the task source comes from provider1 and the
                // executor from provider2.
                return new ExecutorTask((TaskSource) provider1.get(), (Executor) provider2.get());
            case 4:
                return new ExecutorTask((TaskSource) provider1.get(), (Executor) provider2.get());
            case 5:
                return new ExecutorTask((TaskSource) provider1.get(), (Executor) provider2.get());
            case 6:
                return new ExecutorTask((TaskSource) provider1.get(), (Executor) provider2.get());
            case 7:
                return new ExecutorTask((TaskSource) provider1.get(), (Executor) provider2.get());
            case 8:
                return new ExecutorTask((TaskSource) provider1.get(), (Executor) provider2.get());
            case 9:
                return new ExecutorTask((TaskSource) provider1.get(), (Executor) provider2.get());
            case 10:
                return new ExecutorTask((TaskSource) provider1.get(), (Executor) provider2.get());
            case 11:
                return createResult();
            case 12:
                ListenableFuture future = (ListenableFuture) provider1.get();
                DelegatingExecutorService executorService = FutureUtils.EXECUTOR;
                // The shared executor is checked for null before the task is built. provider2 must
                // supply a ScheduledExecutorService.
                SharedUtils.checkNotNull(executorService);
                return new ScheduledFutureTask(0, future, executorService, (ScheduledExecutorService) provider2.get());
            default:
                // Also reached for negative or unlisted ids.
                return ConfigFactory.create((Context) provider2.get(), (ConfigSource) provider1.get());
        }
    }


}
