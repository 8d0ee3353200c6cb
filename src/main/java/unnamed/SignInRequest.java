/*
 * Holds sign-in fields and turns them into a JSON string in zza_2. Unless the variant is 1, the
 * constructor passes email and password to zc0.f before storing them. zza_2 writes only fields
 * that are non-null. The clientType entry is tied to the absence of a captcha response.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Credentials serialized to JSON; variant 1 skips the email and password checks.
 */
public final class SignInRequest implements fl4 {

    public final String email;
    public final String password;
    public final String tenantId;
    public final String captchaResponse;
    public final String idToken;

    public SignInRequest(String email, String password, String tenantId, String captchaResponse,
            String idToken, int variant) {
        switch (variant) {
            case 1:
                this.email = email;
                this.password = password;
                this.tenantId = tenantId;
                this.captchaResponse = captchaResponse;
                this.idToken = idToken;
                break;
            default:
                // zc0.f is applied to each value before its field is assigned.
                zc0.f(email);
                this.email = email;
                zc0.f(password);
                this.password = password;
                this.tenantId = tenantId;
                this.captchaResponse = captchaResponse;
                this.idToken = idToken;
                break;
        }
    }

    @Override
    public final String zza_2() throws JSONException {
        JSONObject json = new JSONObject();
        // Null fields are left out entirely rather than written as JSON null.
        if (this.email != null) {
            json.put("email", this.email);
        }
        if (this.password != null) {
            json.put("password", this.password);
        }
        if (this.tenantId != null) {
            json.put("tenantId", this.tenantId);
        }
        if (this.captchaResponse != null) {
            // The captcha response is written through vw.K instead of put. The clientType line
            // runs only when captchaResponse is null.
            vw.K(json, "captchaResponse", this.captchaResponse);
        } else {
            json.put("clientType", "CLIENT_TYPE_ANDROID");
        }
        if (this.idToken != null) {
            json.put("idToken", this.idToken);
        }
        // With only email and password set, the result is an object with the keys email, password
        // and clientType.
        return json.toString();
    }
}
