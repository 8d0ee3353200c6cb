/*
 * Builds a new ChatScreen each time zzb is called, taking each dependency from its own provider or
 * module at that moment. The fields are stored under general provider types and cast back to
 * concrete types in zzb, so each cast must match what the matching constructor argument actually
 * supplies.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ChatScreenProvider implements dv7 {

    public final ValueProvider contextProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider schedulerProvider;
    public final ChatModule timeSource;
    public final ChatModule idGenerator;
    public final ValueProvider userProvider;
    public final DoubleCheckProvider lifecycleProvider;
    public final dv7 viewProvider;
    public final dv7 sessionProvider;
    public final ValueProvider boardProvider;
    public final ValueProvider profileProvider;
    public final ValueProvider pageProvider;
    public final ValueProvider configProvider;
    public final DoubleCheckProvider queryProvider;
    public final DoubleCheckProvider limitProvider;
    public final ValueProvider setProvider;

    /**
     * Each argument is kept as given. contextProvider, configProvider and setProvider are later
     * cast back to ContextModule, ProfileModule and SetProvider, so other implementations of those
     * field types would fail in zzb.
     */
    public ChatScreenProvider(
            ContextModule contextProvider,
            DoubleCheckProvider executorProvider,
            DoubleCheckProvider schedulerProvider,
            ChatModule timeSource,
            ChatModule idGenerator,
            DoubleCheckProvider userProvider,
            DoubleCheckProvider lifecycleProvider,
            dv7 viewProvider,
            dv7 sessionProvider,
            DoubleCheckProvider boardProvider,
            DoubleCheckProvider profileProvider,
            DoubleCheckProvider pageProvider,
            ProfileModule configProvider,
            DoubleCheckProvider queryProvider,
            DoubleCheckProvider limitProvider,
            SetProvider setProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.timeSource = timeSource;
        this.idGenerator = idGenerator;
        this.userProvider = userProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.viewProvider = viewProvider;
        this.sessionProvider = sessionProvider;
        this.boardProvider = boardProvider;
        this.profileProvider = profileProvider;
        this.pageProvider = pageProvider;
        this.configProvider = configProvider;
        this.queryProvider = queryProvider;
        this.limitProvider = limitProvider;
        this.setProvider = setProvider;
    }

    @Override
    public final Object zzb() {
        // The context comes straight from the module rather than through zzb.
        Context context = ((ContextModule) contextProvider).context();
        // The UI executor is a shared static instance, not supplied through the constructor, and
        // it is null-checked before use.
        DelegatingExecutorService uiExecutor = ExecutorsHolder.INSTANCE;
        NullChecks.checkNotNull(uiExecutor);
        Executor preloadExecutor = (Executor) executorProvider.zzb();
        ScheduledExecutorService scheduledService = (ScheduledExecutorService) schedulerProvider.zzb();

        // The two ChatModule fields are read through named accessors rather than zzb.
        Timestamper timestamper = timeSource.timestamper();
        MessageIdGenerator messageIdGenerator = idGenerator.messageIdGenerator();
        MessageQueue messageQueue = (MessageQueue) userProvider.zzb();
        MessageDispatcher dispatcher = (MessageDispatcher) lifecycleProvider.zzb();
        // The view comes from a generic provider and is cast, so a provider that yields a non-View
        // fails here with a ClassCastException.
        View recyclerView = (View) viewProvider.zzb();
        AdRenderer parser = (AdRenderer) sessionProvider.zzb();

        CrashReporter crashReporter = (CrashReporter) boardProvider.zzb();
        TouchEventTracker exerciseFeedLoader = (TouchEventTracker) profileProvider.zzb();
        hq6 exerciseFeedParser = (hq6) pageProvider.zzb();
        // The profile manager is read directly from the module's component field instead of
        // through a provider call.
        ProfileManager profileFetcher = (ProfileManager) ((ProfileModule) configProvider).component.profileManager;
        ReadStatusPreparer readStatusPreparer = (ReadStatusPreparer) queryProvider.zzb();
        ProFeedTaskFactory proFeedTaskFactory = (ProFeedTaskFactory) limitProvider.zzb();
        // The filter set is whatever the set provider holds when this call runs.
        Set dynamicFilters = ((SetProvider) setProvider).zzb();

        // Arguments are positional and must follow ChatScreen's constructor order; swapping two
        // arguments of the same type would still compile.
        return new ChatScreen(
                context,
                uiExecutor,
                preloadExecutor,
                scheduledService,
                timestamper,
                messageIdGenerator,
                messageQueue,
                dispatcher,
                recyclerView,
                parser,
                crashReporter,
                exerciseFeedLoader,
                profileFetcher,
                readStatusPreparer,
                proFeedTaskFactory,
                dynamicFilters);
    }
}
