/*
 * An ad loader builder in which every setter except setAdListener ignores its argument and keeps
 * nothing. setAdListener stores the listener in callback, and zze hands this builder to a new
 * StubAdLoader, so that callback is the only state the loader can reach here.
 */
package unnamed;

public final class CallbackStub extends AdLoaderBuilderBase {
    public NativeAdListener2 callback;

    @Override
    public final void setAppInstallAdListener(AppInstallAdListener listener) {
    }

    @Override
    public final void setContentAdListener(ContentAdListener listener) {
    }

    @Override
    public final void setUnifiedAdListener(UnifiedAdListener listener) {
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptions options) {
    }

    @Override
    public final void setInstreamAdListener(InstreamAdListener listener) {
    }

    @Override
    public final void setViewOptions(AdViewOptions options) {
    }

    @Override
    public final void setBannerListener(BannerAdListener listener, AdSizeInfo adSizeInfo) {
    }

    @Override
    public final void setAppEventOptions(AppEventParcelable appEventParcelable) {
    }

    @Override
    public final void addCustomFormatListener(String str, NativeAdListener nativeAdListener, CustomClickListener clickListener) {
    }

    @Override
    public final void setCorrelator(CorrelationProvider provider) {
    }

    @Override
    public final void setAdListener(NativeAdListener2 listener) {
        // Later calls replace the stored listener, and null is stored as given.
        this.callback = listener;
    }

    @Override
    public final void setPublisherOptions(PublisherOptions options) {
    }

    @Override
    public final AdLoaderHandle zze() {
        // Each call creates a separate loader that shares this builder.
        return new StubAdLoader(this);
    }
}
