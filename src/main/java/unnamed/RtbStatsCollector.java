/*
 * Relays ad events and load outcomes, with every method synchronized on this instance. Ad events
 * go to delegate when one is set and are dropped otherwise. Load outcomes go to completer, which
 * onComplete installs. Each error path is guarded by the handler's finished flag, so the first
 * failure is the only one applied. onAdLoaded does both: it tells the delegate, then completes the
 * handler's result.
 */
package unnamed;

public final class RtbStatsCollector extends MediationListenerBase implements CompletionListener2 {
    /**
     * Null until onComplete runs; until then load outcomes are ignored.
     */
    public LoadResultHandler completer;
    /**
     * Null until setDelegate runs; events before that are lost.
     */
    public MediationListener delegate;

    @Override
    public final synchronized void onAdClicked() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void onAppEvent(String str, String str2) {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAppEvent(str, str2);
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final synchronized void onCustomClick(CustomTemplateAd templateAd, String str) {
    }

    @Override
    public final synchronized void onRewardReceived(RewardParcel reward) {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onRewardReceived(reward);
        }
    }

    @Override
    public final synchronized void onAdFailedToLoad(int i) {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdFailedToLoad(i);
        }
    }

    @Override
    public final synchronized void onMessage(String str) {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onMessage(str);
        }
    }

    @Override
    public final synchronized void onRewardItem(RewardItemParcel rewardItem) {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onRewardItem(rewardItem);
        }
    }

    @Override
    public final synchronized void onVideoEnd() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoEnd();
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onVideoStart() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    @Override
    public final synchronized void onLoadFailedWithCode(int i) {
        LoadResultHandler handler = this.completer;
        if (handler != null) {
            // This path calls failWithCode directly and does not consult or set finished.
            handler.failWithCode(i);
        }
    }

    @Override
    public final synchronized void onVideoPlay() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoPlay();
        }
    }

    @Override
    public final synchronized void onVideoPause() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public final synchronized void onAdLoaded() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLoaded();
        }
        LoadResultHandler handler = this.completer;
        if (handler != null) {
            // The handler's own lock is taken while this object's lock is held, in that order, as
            // in the failure paths below.
            synchronized (handler) {
                ((AdLoadTask) handler.result).complete(null);
            }
        }
    }

    @Override
    public final synchronized void onVideoComplete() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public final synchronized void onAdMetadataChanged() {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdMetadataChanged();
        }
    }

    @Override
    public final synchronized void onLoadError(AdErrorParcel adErrorParcel) {
        LoadResultHandler handler = this.completer;
        if (handler != null) {
            synchronized (handler) {
                // Only the first failure is applied; later ones see finished and do nothing.
                if (!handler.finished) {
                    handler.finished = true;
                    handler.fail(adErrorParcel);
                }
            }
        }
    }

    @Override
    public final synchronized void onAdFailedWithError(AdErrorParcel adErrorParcel) {
        MediationListener listener = this.delegate;
        if (listener != null) {
            listener.onAdFailedWithError(adErrorParcel);
        }
    }

    @Override
    public final synchronized void onLoadFailure(int i, String str) {
        LoadResultHandler handler = this.completer;
        if (handler != null) {
            synchronized (handler) {
                if (!handler.finished) {
                    handler.finished = true;
                    if (str == null) {
                        // A missing message is built from the code and the adapter's name.
                        str = ErrorMessages.describe(i, ((AdapterWrapper) handler.adapter).adapterName);
                    }
                    // For example, onLoadFailure(0, "no fill") fails with code 0, message "no
                    // fill" and domain "undefined".
                    handler.fail(new AdErrorParcel(i, str, "undefined", null, null));
                }
            }
        }
    }

    @Override
    public final synchronized void onComplete(LoadResultHandler handler) {
        this.completer = handler;
    }

    public final synchronized void setDelegate(RtbMediationListener delegate) {
        this.delegate = delegate;
    }
}
