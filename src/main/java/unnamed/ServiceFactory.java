/*
 * Builds one component per createComponent call, chosen by variant and mostly from the provider's
 * Context. Cases 0 to 11 each map to one kind of object, and any other value, negative ones
 * included, yields a DefaultPolicy. The context is fetched from the provider on each call rather
 * than stored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ServiceFactory implements ComponentFactory {
    public final ContextProvider contextProvider;
    public final int variant;

    public ServiceFactory(ContextProvider contextProvider, int i) {
        this.variant = i;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object createComponent() {
        ContextProvider contextProvider = this.contextProvider;
        switch (variant) {
            case 0: {
                Context context = contextProvider.getContext();
                return new LocalStore(context);
            }
            case 1: {
                Context context = contextProvider.getContext();
                return new RemoteStore(context);
            }
            case 2: {
                // Returns the app's own ApplicationInfo rather than a new object, after a non-null
                // check.
                ApplicationInfo applicationInfo = contextProvider.getContext().getApplicationInfo();
                SharedUtils.requireNonNull(applicationInfo);
                return applicationInfo;
            }
            case 3: {
                Context context = contextProvider.getContext();
                AdFlag flag = AdFlags.secureStorageFlag;
                // The flag is read from AdSettings on every call. When it is false this case
                // returns null, so callers must cope with a null component.
                return ((Boolean) AdSettings.instance.flags.get(flag)).booleanValue() ? SecureStorage.open(context) : null;
            }
            case 4: {
                Context context = contextProvider.getContext();
                // The settings passed are the ones current when the component is created.
                return new SessionTracker(context, GlobalConfig.instance.settings.current());
            }
            case 5:
                return FileDestination.fromContext(contextProvider.getContext());
            case 6: {
                Context context = contextProvider.getContext();
                return new FeedLoader(context);
            }
            case 7: {
                Context context = contextProvider.getContext();
                return new ConfigLoader(context);
            }
            case 8: {
                Context context = contextProvider.getContext();
                return new ConsentManager(context);
            }
            case 9: {
                Context context = contextProvider.getContext();
                // Cases 9 to 11 need ExecutorsHolder.executor to be set, and the non-null check
                // runs before the component is built.
                BackgroundExecutor executor = ExecutorsHolder.executor;
                SharedUtils.requireNonNull(executor);
                return new AdEventSink(context, executor);
            }
            case 10: {
                BackgroundExecutor executor = ExecutorsHolder.executor;
                SharedUtils.requireNonNull(executor);
                Context context = contextProvider.getContext();
                // Cases 10 and 11 reach different TaskRunner constructors, since executor and
                // context come in opposite order, each with its own integer argument.
                return new TaskRunner(executor, context, 2);
            }
            case 11: {
                Context context = contextProvider.getContext();
                BackgroundExecutor executor = ExecutorsHolder.executor;
                SharedUtils.requireNonNull(executor);
                return new TaskRunner(context, executor, 6);
            }
            // For example, a variant of 12 or -1 falls through to here.
            default: {
                Context context = contextProvider.getContext();
                return new DefaultPolicy(context);
            }
        }
    }
}
