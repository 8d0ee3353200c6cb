/*
 * Creates calls for one channel entry: getName returns the entry's authority, and newStream builds
 * a PendingCall from the method, the options and the channel's shared settings.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TransportStreamFactory extends Log2 {
    public final ChannelEntry transport;

    public TransportStreamFactory(ChannelEntry transport) {
        super(0);
        this.transport = transport;
    }

    @Override
    public final String getName() {
        return this.transport.authority;
    }

    @Override
    public final CallCallback newStream(RpcMethod methodDescriptor, CallSettings callOptions) {
        Object defaults = PendingCall.DEFAULTS;
        ChannelHost transportFactory = this.transport.channel;
        Logger logger = ChannelHost.logger;
        // An executor set in the call options takes precedence; otherwise the channel's default
        // executor is used.
        Executor executor = (callOptions.executor == null)
                ? transportFactory.defaultExecutor
                : callOptions.executor;
        PendingCall stream = new PendingCall(methodDescriptor, executor,
                callOptions,
                transportFactory.callStats,
                transportFactory.isShutdown ? null : transport.channel.transportHolder.factory.scheduledExecutor(),
                transport.channel.deadlineTimer);
        // Stream options are copied from the channel after the call is constructed.
        stream.streamOptions = transport.channel.streamOptions;
        return stream;
    }
}
