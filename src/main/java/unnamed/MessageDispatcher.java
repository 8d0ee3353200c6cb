/*
 * Sends URLs in one of two ways. fetchUrls turns each URL into a future and schedules a
 * RefreshTask on the primary executor once that future resolves. The future comes from the token
 * provider when the flag allows it and the provider accepts the URL; otherwise it is an already
 * completed future. dispatchUrls hands each URL straight to the action source, unless the session
 * config enables dispatching. In that case it posts a timestamped message to the message queue's
 * event sink.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class MessageDispatcher {
    public final ActionSource urlSender;
    public final ClientInfo clientInfo;
    public final SessionConfig sessionConfig;
    public final MessageQueue messageQueue;
    public final TokenProvider tokenProvider;
    public final SignalSource signalSource;

    public MessageDispatcher(ActionSource urlSender, MessageQueue messageQueue, SessionConfig sessionConfig, ClientInfo clientInfo, TokenProvider tokenProvider, SignalSource signalSource) {
        this.sessionConfig=sessionConfig;
        this.clientInfo=clientInfo;
        this.urlSender=urlSender;
        this.messageQueue=messageQueue;
        this.tokenProvider = tokenProvider;
        this.signalSource = signalSource;
    }

    public final void fetchUrls(int i, ArrayList<String> arrayList) {
        ListenableFuture future;
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // Both conditions must hold, and the flag is read again for each URL, so a flag change
            // during the loop affects only later URLs.
            if ((Boolean) AdSettings.instance.flagStore.getValue(AdFlags.tokenProviderEnabled) && TokenProvider.accepts(next)) {
                future = tokenProvider.fetch(next, RandomHolder.instance.random);
            } else {
                // Wrapping the plain URL in a completed future lets both paths share the listener
                // code below.
                future = CommonUtils.immediateFuture(next);
            }
            // Each URL gets its own listener and RefreshTask carrying index i, so the task runs
            // once per URL.
            future.addListener(new TaskRunner(0,future, new RefreshTask(this, i, 22)), ExecutorsHolder.primary);
        }
    }

    public final void dispatchUrls(ArrayList<String> arrayList, UrlListener urlListener) {
        for (String url : arrayList) {
            // When dispatching is off, the URL goes out at once with the session's subscriber and
            // this dispatcher's signal source.
            if (!this.sessionConfig.dispatchEnabled) {
                this.urlSender.send(url, sessionConfig.subscriber, this.signalSource, urlListener);
            } else {
                String clientId = this.clientInfo.clientId;
                MessageQueue bgEvent = this.messageQueue;
                // getClass() throws NullPointerException on a null queue, so the failure happens
                // before any message is built.
                bgEvent.getClass();
                // Only the clock's presence is checked; the timestamp itself comes from
                // System.currentTimeMillis.
                Objects.requireNonNull(ServiceRegistry.instance.clock);
                QueuedMessage secondQueuedMessage = new QueuedMessage(2, System.currentTimeMillis(), clientId, url);

                AdEventSink adEventSink = bgEvent.eventSink;
                adEventSink.getClass();

                adEventSink.post(new PrimitiveRegistryBuilder(2, adEventSink, secondQueuedMessage));
            }
        }
    }

}
