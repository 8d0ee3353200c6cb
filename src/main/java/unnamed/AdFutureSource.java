package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts an ad-side load and hands back its future. */
public interface AdFutureSource {
    ListenableFuture zza();
}
