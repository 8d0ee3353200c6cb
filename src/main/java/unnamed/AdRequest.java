package unnamed;

import android.os.Bundle;

/**
 * The parameters of one ad request as the ad code reads them: its extras bundle, and the payload
 * object and payload string it may carry.
 */
public final class AdRequest {
    public Bundle extras;
    public AdPayload adPayload;
    public String payloadString;
}
