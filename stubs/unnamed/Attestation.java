// A stand-in for the ads SDK's device attestation service (ads are not rebuilt here): no
// attestation is available on this machine, so every request is answered with a failure.
package unnamed;

import android.content.Context;

public final class Attestation {
    private Attestation() {
    }

    public static void request(Context context, String mechanism, AttestationCallback callback) {
        callback.onFailure("Attestation is not available (mechanism " + mechanism + ")");
    }
}
