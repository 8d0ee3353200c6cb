/*
 * Runs one step of loading a native ad, only when the request options enable it. With no content
 * yet, it can wait for both the session's content future and its assets future, then schedule
 * follow-up work on the callback executor. With content, it runs an asset task on the direct
 * executor, using the primary asset source or the fallback when there is none. Session futures are
 * read only under the session's lock.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class PrerequisiteTask implements Dispatchable {

    
    /**
     * Shared with other threads; its futures are read only inside blocks synchronized on it.
     */
    public final NativeAdState session;
    
    public final AdRequestOptions callback;

    
    public final Executor directExecutor;

    
    public final Executor callbackExecutor;

    public PrerequisiteTask(NativeAdState session, AdRequestOptions callback, Executor directExecutor, DelegatingExecutorService callbackExecutor) {
        this.session = session;
        this.callback = callback;
        this.directExecutor = directExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final void dispatch() {
        // When the options are disabled the call does nothing.
        if (callback.enabled) {
            AdContent content = session.getContent();

            // Without content, wait for both pending futures when the flag is on.
            if (content == null) {
                ListenableFuture cachedCallback;
                synchronized (session) {
                    cachedCallback = session.contentFuture;
                }
                // With no content future, or with the flag below off, control reaches the content
                // check, which is skipped because content is null, so the call ends without work.
                if (cachedCallback != null) {
                    BooleanFlagKey requireAchievementAsset = AdFlags.awaitCachedAssets;
                    boolean enableAsync =
                            (Boolean)
                                    AdSettings.instance
                                            .flags
                                            .get(requireAchievementAsset);
                    if (enableAsync) {
                        ListenableFuture contentFuture;
                        // Each future is read in its own synchronized block, so the two reads may
                        // see different moments; the null check below covers either one being
                        // absent.
                        synchronized (session) {
                            contentFuture = session.contentFuture;
                        }
                        PendingAssets assetsFuture;
                        synchronized (session) {
                            assetsFuture = session.assetsFuture;
                        }
                        if (contentFuture != null && assetsFuture != null) {
                            ListenableFuture[] futures = {contentFuture, assetsFuture};
                            // The two futures are gathered into one collecting future; its
                            // listener runs BoundTask for this task on callbackExecutor.
                            FieldHolder whenAllComplete = new CollectingFutureList(ImmutableList2.copyOf(futures), false);
                            whenAllComplete.addListener(
                                    new TaskRunner(
                                            0,
                                            whenAllComplete,
                                            new BoundTask(this, 10)),
                                    callbackExecutor);
                            return;
                        }
                        // If either future is missing, this step ends here and nothing is
                        // scheduled.
                        return;
                    }
                }
            }

            // With content, load from the first available asset source
            if (content != null) {
                AssetSource loadUriAssetsFuture =
                        this.session.getPrimaryAsset();
                AssetSource appEventsFuture =
                        this.session.getFallbackAsset();
                // The primary source is preferred and the fallback is used only when the primary
                // is null; if both are null, nothing runs.
                AssetSource futures =  loadUriAssetsFuture == null ? appEventsFuture : loadUriAssetsFuture;
                if (futures != null) {
                    AssetTask task =
                            new AssetTask(
                                    futures, 5);
                    directExecutor.execute(task);
                }
            }
        }
    }
}
