/*
 * Turns EventListener2 callbacks into events passed to dispatchEvent, inherited from
 * AbstractHolder, which is built from the given Set. Each callback sends one fixed event constant,
 * except onStatusCode, which wraps its code in a new Logger2. Only some callbacks are synchronized
 * on this adapter, so only those exclude each other.
 */
package unnamed;

import java.util.Set;

public final class EventHubAdapter extends AbstractHolder implements EventListener2 {
    @Override
    public final void onError() {
        dispatchEvent(ErrorEvent.ERROR);
    }

    @Override
    public final void onBufferStart() {
        dispatchEvent(BufferEvent.START);
    }

    @Override
    public final synchronized void onStatusCode(int code) {
        // A new Logger2 is built for each code, with 7 and a zero byte passed through unchanged.
        dispatchEvent(new Logger2(code, 7, (byte) 0));
    }

    @Override
    public final synchronized void onRetry() {
        dispatchEvent(RetryEvent.RETRY);
    }

    @Override
    public final synchronized void onLogMessage() {
        dispatchEvent(LogMessages.MESSAGE);
    }

    @Override
    public final void onBufferEnd() {
        dispatchEvent(BufferEvent.END);
    }

    @Override
    public final synchronized void onSeek() {
        dispatchEvent(SeekEvent.SEEK);
    }

    @Override
    public final synchronized void onErrorCleared() {
        dispatchEvent(ErrorEvent.CLEARED);
    }

    public EventHubAdapter(Set set) {
        super(set);
    }

    @Override
    public final void onTimeout() {
        dispatchEvent(PlaybackEvent.TIMEOUT);
    }

    @Override
    public final synchronized void onPause() {
        dispatchEvent(ExtensionSchema.PAUSE);
    }

    @Override
    public final void onBegin() {
        dispatchEvent(PlaybackEvent.BEGIN);
    }
}
