// A stand-in for the ads SDK's error for a module it could not load (the SDK version served here
// lacks it). It wraps the failure met while loading.
package com.google.android.gms.ads.internal.util.client;

public class zzr extends Exception {
    public zzr(Throwable cause) {
        super(cause);
    }
}
