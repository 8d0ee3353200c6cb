/*
 * Builds and runs a request task for one of three request kinds, chosen by the constructor used: a
 * ServiceRequest, a TokenRequest or an ExtraRequest. Each execute call writes the call's input,
 * extras and a new ProcessorAdapter into the shared SessionDetails, copies optional data into it
 * when AdSettings flags allow, and wraps it in a ProcessorDescriptor. A pipeline is then built
 * from the builder's inner TaskBuilder, a RetryPolicy(4), the ConfigSets and a DefaultClock. Its
 * TaskRunner runs the task it builds, and that TaskResult is returned.
 */
package unnamed;

import android.os.Bundle;

public final class RequestTaskFactory extends BaseTaskFactory {
    /**
     * Fixed by the constructor used: 0 for ServiceRequest, 1 for TokenRequest, 2 for ExtraRequest.
     * Value 2 falls to the default branch of execute.
     */
    public final int type;
    /**
     * Typed as Object because its class depends on type; execute casts it back to the class that
     * type implies, so the two must stay in step.
     */
    public final Object request;
    public final TaskBuilder builder;
    public final SessionDetails details;
    public final CallbackHolder callbacks;
    public final ConfigSets configs;
    public final TaskProvider provider;

    public RequestTaskFactory(TaskBuilder builder, ServiceRequest serviceRequest, SessionDetails details, ConfigSets configSets, TaskProvider provider, CallbackHolder callbacks) {
        this.type = 0;
        this.builder = builder;
        this.request = serviceRequest;
        this.details = details;
        this.configs = configSets;
        this.provider = provider;
        this.callbacks = callbacks;
    }

    public RequestTaskFactory(TaskBuilder builder, SessionDetails details, TokenRequest tokenRequest, ConfigSets configSets, TaskProvider provider, CallbackHolder callbacks) {
        this.type = 1;
        this.builder = builder;
        this.details = details;
        this.request = tokenRequest;
        this.configs = configSets;
        this.provider = provider;
        this.callbacks = callbacks;
    }

    /**
     * The ExtraRequest may be null; execute copies it into the session only when it is non-null.
     */
    public RequestTaskFactory(TaskBuilder builder, SessionDetails details, ConfigSets configSets, ExtraRequest request, TaskProvider provider, CallbackHolder callbacks) {
        this.type = 2;
        this.builder = builder;
        this.details = details;
        this.configs = configSets;
        this.request = request;
        this.provider = provider;
        this.callbacks = callbacks;
    }

    @Override
    public final TaskResult execute(RequestInput requestInput, Bundle bundle, RequestWrapper requestWrapper, ResponseOutput responseOutput) {
        FlagKey flagKey;
        switch (this.type) {
            case 0: {
                // The same SessionDetails object is overwritten on every call, so each execute
                // replaces the input, extras and processor left by the previous one.
                this.details.input = requestInput;
                this.details.extras = bundle;
                this.details.processor = new ProcessorAdapter(17, responseOutput, requestWrapper, this.provider);
                flagKey = AdFlags.FLAG_B;
                // When FLAG_B is off, the callbacks field is not cleared, so a value set by an
                // earlier call stays in place.
                if (((Boolean) AdSettings.INSTANCE.settings.get(flagKey)).booleanValue()) {
                    this.details.callbacks = this.callbacks;
                }
                TaskBuilder inner = this.builder.inner;
                ProcessorDescriptor descriptor = new ProcessorDescriptor(this.details);
                ServiceRequest serviceRequest = (ServiceRequest) this.request;
                DefaultTaskConfig taskConfig = new DefaultTaskConfig(null, 7);
                BuilderChecks.requireSet(ConfigSets.class, this.configs);
                BuilderChecks.requireSet(ServiceRequest.class, serviceRequest);
                // Only this pipeline also takes a DefaultTaskConfig(null, 7) ahead of the request;
                // the runner comes from its resultProvider.
                TaskRunner runner = (TaskRunner) new ServiceTaskPipeline(inner, taskConfig, serviceRequest, new RetryPolicy(4), this.configs, descriptor, new DefaultClock(), null, null).resultProvider.get();
                return runner.run(runner.build());
            }
            case 1: {
                this.details.input = requestInput;
                this.details.extras = bundle;
                this.details.processor = new ProcessorAdapter(17, responseOutput, requestWrapper, this.provider);
                flagKey = AdFlags.FLAG_B;
                if (((Boolean) AdSettings.INSTANCE.settings.get(flagKey)).booleanValue()) {
                    this.details.callbacks = this.callbacks;
                }
                TaskBuilder inner = this.builder.inner;
                ProcessorDescriptor descriptor = new ProcessorDescriptor(this.details);
                TokenRequest tokenRequest = (TokenRequest) this.request;
                BuilderChecks.requireSet(ConfigSets.class, this.configs);
                BuilderChecks.requireSet(TokenRequest.class, tokenRequest);
                TaskRunner runner = (TaskRunner) new TokenTaskPipeline(inner, new RetryPolicy(4), this.configs, descriptor, new DefaultClock(), tokenRequest, null, null).resultProvider.get();
                return runner.run(runner.build());
            }
            default: {
                this.details.input = requestInput;
                this.details.extras = bundle;
                this.details.processor = new ProcessorAdapter(17, responseOutput, requestWrapper, this.provider);
                flagKey = AdFlags.FLAG_A;
                // extraData is set only when FLAG_A is on and a request was given; otherwise the
                // field keeps whatever it held before.
                if (((Boolean) AdSettings.INSTANCE.settings.get(flagKey)).booleanValue() && this.request != null) {
                    this.details.extraData = (ExtraRequest) this.request;
                }
                flagKey = AdFlags.FLAG_B;
                if (((Boolean) AdSettings.INSTANCE.settings.get(flagKey)).booleanValue()) {
                    this.details.callbacks = this.callbacks;
                }
                TaskBuilder inner = this.builder.inner;
                ProcessorDescriptor descriptor = new ProcessorDescriptor(this.details);
                BuilderChecks.requireSet(ConfigSets.class, this.configs);
                // The default pipeline takes no request object and hands out its runner through
                // create() rather than resultProvider.
                TaskRunner runner = new DefaultTaskPipeline(inner, new RetryPolicy(4), this.configs, descriptor, new DefaultClock(), null, null).create();
                return runner.run(runner.build());
            }
        }
    }
}
