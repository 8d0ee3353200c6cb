/*
 * Runnable that runs one of three shutdown steps on a ChannelOwner, chosen by the action code
 * fixed at construction. Codes 0 and 1 call owner.z with true or false, and any other code
 * finishes shutting down the owner's channel.
 */
package unnamed;

public final class ChannelShutdownTask implements Runnable {
    public final int action;
    public final ChannelOwner owner;

    public ChannelShutdownTask(ChannelOwner channelOwner, int i) {
        this.action = i;
        this.owner = channelOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.z(true);
                return;
            case 1:
                this.owner.z(false);
                return;
            default:
                // The cast requires the owner's channel to be a ChannelImpl; any other type throws
                // ClassCastException here.
                ChannelImpl channelImpl = (ChannelImpl) this.owner.channel;
                // pendingShutdown is checked before the channel is flagged as shut down and the
                // follow-up calls run.
                ConfigSource.r("Channel must have been shut down", channelImpl.pendingShutdown.get());
                channelImpl.shutdown = true;
                channelImpl.k0(false);
                ChannelImpl.c0(channelImpl);
                ChannelImpl.d0(channelImpl);
                return;
        }
    }
}
