/*
 * Builds the JSON body of a phone-based auth request. The body carries either a session info with
 * its code or a phone number with a temporary proof. An idToken and a tenantId are added only when
 * they are set. An operation field of 2 is added whenever reauth is false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneAuthRequest implements JsonRequest {
    public Object phoneNumber;
    public boolean reauth;
    public Serializable tenantId;
    public Object temporaryProof;
    public Object sessionInfo;
    public Object verificationCode;
    public Object idToken;

    @Override
    public String toJsonString() throws JSONException {
        String str;
        JSONObject jSONObject = new JSONObject();
        // TextUtils.isEmpty treats null and "" alike, so without a temporary proof the session
        // info and code are sent; otherwise the phone number and proof are sent instead.
        if (TextUtils.isEmpty((String) this.temporaryProof)) {
            jSONObject.put("sessionInfo", (String) this.sessionInfo);
            jSONObject.put("code", (String) this.verificationCode);
        } else {
            jSONObject.put("phoneNumber", (String) this.phoneNumber);
            jSONObject.put("temporaryProof", (String) this.temporaryProof);
        }
        String str2 = (String) this.idToken;
        // A null idToken or tenantId is omitted from the JSON rather than written as null.
        if (str2 != null) {
            jSONObject.put("idToken", str2);
        }
        // operation 2 is included only when reauth is false; a reauth request leaves the field
        // out.
        if (!this.reauth) {
            jSONObject.put("operation", 2);
        }
        String str3 = (String) this.tenantId;
        if (str3 != null) {
            jSONObject.put("tenantId", str3);
        }
        return jSONObject.toString();
    }

    /**
     * Stores the three collaborators in the untyped fields and sets tenantId to
     * TenantDefaults.DEFAULT_TENANT.
     */
    public PhoneAuthRequest(Context context, BillingFlowController billingFlowController, EcKeyFactory ecKeyFactory) {
        int level = SdkInfo.level;
        this.tenantId = TenantDefaults.DEFAULT_TENANT;
        this.phoneNumber = context;
        this.sessionInfo = billingFlowController;
        this.verificationCode = ecKeyFactory;
        this.temporaryProof = new AuthRequestState(this, true);
        this.idToken = new AuthRequestState(this, false);
    }

    /**
     * All fields start null and reauth false, so callers set them before toJsonString.
     */
    public PhoneAuthRequest() {}
}
