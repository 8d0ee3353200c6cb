/*
 * Handles ad click messages in one of three ways fixed by the constructor: opening a URL through
 * an action source for a weakly held ad view, forwarding to another listener while its weak
 * referent lives, or resolving the URL asynchronously and then running a click task. The four
 * Object fields hold different types per mode, and handleMessage casts them back by mode.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class GmsgClickHandler implements GmsgListener {

	public final int mode;

	public final Object owner;

	public final Object target;

	public final Object adapter;

	public final Object sink;

	public GmsgClickHandler(WebAdView webAdView, ActionSource actionSource, AdSubscriber subscriber, AdLoader loader) {
		mode = 0;
		// Held weakly so this handler does not keep the ad view alive; once it is cleared, clicks
		// are dropped.
		owner = new WeakReference(webAdView);
		target = actionSource;
		adapter = subscriber;
		sink = loader;
	}

	public GmsgClickHandler(MessageDispatcher dispatcher, AdData adData, ActionSource actionSource, AdEventSink eventSink) {
		mode = 2;
		owner = dispatcher;
		adapter = adData;
		target = actionSource;
		sink = eventSink;
	}

	public GmsgClickHandler(WebViewManager manager, WeakReference reference, String key, GmsgListener listener) {
		mode = 1;
		sink = manager;
		owner = reference;
		target = key;
		adapter = listener;
	}

	@Override
	public final void handleMessage(Object source, Map message) {
		switch (mode) {
			case 0: {
				WebAdView webAdView = (WebAdView) ((WeakReference) owner).get();
				String url = (String) message.get("");
				if (webAdView != null && !TextUtils.isEmpty(url)) {
					// Handle the click using ActionSource
					((ActionSource) target).handleClick(url, (AdSubscriber) adapter, (AdLoader) sink, webAdView.adContext);
				}
				return;
			}
			case 1: {
				Object referent = ((WeakReference) owner).get();
				// After the referent is collected the handler removes itself under its key from
				// the manager, so later messages stop reaching it.
				if (referent == null) {
					// The referenced object is gone, so unregister this listener.
					((WebViewManager) sink).removeListener((String) target, this);
				} else {
					((GmsgListener) adapter).handleMessage(referent, message);
				}
				return;
			}
			default: {
				AdRenderer adRenderer = (AdRenderer) source;
				GmsgUtils.notifyDispatcher(message, (MessageDispatcher) owner);
				String url = (String) message.get("");
				// Only a null URL is rejected here; an empty string still goes on to resolution,
				// unlike mode 0.
				if (url == null) {
					int logLevel = AdLog.level;
					AdLog.error("URL missing from click GMSG.");
				} else {
					ListenableFuture future = GmsgUtils.resolveUrl(adRenderer, url);
					ClickTask clickTask = new ClickTask(adRenderer, (AdData) adapter, (ActionSource) target, (AdEventSink) sink, 4);
					DelegatingExecutorService executorService = ExecutorsHolder.defaultExecutor;
					// The click task runs on the default executor only after the URL future
					// completes.
					future.addListener(new TaskRunner(0, future, clickTask), executorService);
				}
				return;
			}
		}
	}
}
