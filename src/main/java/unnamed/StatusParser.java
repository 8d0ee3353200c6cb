/*
 * Maps the error message of a failed backend call to a Status carrying a FirebaseError code. parse
 * splits off the code part, looks it up in codeOf and chooses the status message from the detail
 * or, failing that, the code itself.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseError;

/**
 * Turns the error message of a failed sign-in backend call ("CODE" or "CODE : detail") into a
 * status with the matching sign-in error code; the detail, when given, is the status message.
 */
public final class StatusParser {
    private StatusParser() {
    }

    public static Status parse(String message) {
        // A null or empty message yields an internal error with no message text.
        if (TextUtils.isEmpty(message)) {
            return new Status(FirebaseError.ERROR_INTERNAL_ERROR);
        }
        // The limit of 2 splits only at the first colon, so the detail may hold colons:
        // "INVALID_EMAIL : bad: x" gives code "INVALID_EMAIL" and detail "bad: x".
        String[] parts = message.split(":", 2);
        String code = parts[0].trim();
        String detail = parts.length > 1 ? parts[1].trim() : null;
        // A blank detail falls back to the code: "WEAK_PASSWORD :" splits into "WEAK_PASSWORD "
        // and "", so the message is "WEAK_PASSWORD" with the weak-password error code.
        return new Status(codeOf(code), TextUtils.isEmpty(detail) ? code : detail);
    }

    /**
     * A backend error name not listed here is an internal error.
     */
    private static int codeOf(String code) {
        // Matching is exact and case-sensitive on the trimmed code, so "invalid_email" falls to
        // the default internal error.
        switch (code) {
            case "INVALID_CUSTOM_TOKEN":
                return FirebaseError.ERROR_INVALID_CUSTOM_TOKEN;
            case "CREDENTIAL_MISMATCH":
                return FirebaseError.ERROR_CUSTOM_TOKEN_MISMATCH;
            case "INVALID_IDP_RESPONSE":
            // Several backend names share one error code, as these two do.
            case "INVALID_LOGIN_CREDENTIALS":
                return FirebaseError.ERROR_INVALID_CREDENTIAL;
            case "USER_DISABLED":
                return FirebaseError.ERROR_USER_DISABLED;
            case "OPERATION_NOT_ALLOWED":
                return FirebaseError.ERROR_OPERATION_NOT_ALLOWED;
            case "EMAIL_EXISTS":
                return FirebaseError.ERROR_EMAIL_ALREADY_IN_USE;
            case "INVALID_EMAIL":
                return FirebaseError.ERROR_INVALID_EMAIL;
            case "INVALID_PASSWORD":
                return FirebaseError.ERROR_WRONG_PASSWORD;
            case "TOO_MANY_ATTEMPTS_TRY_LATER":
                return FirebaseError.ERROR_TOO_MANY_REQUESTS;
            case "EMAIL_NOT_FOUND":
            case "USER_NOT_FOUND":
                return FirebaseError.ERROR_USER_NOT_FOUND;
            case "CREDENTIAL_TOO_OLD_LOGIN_AGAIN":
                return FirebaseError.ERROR_REQUIRES_RECENT_LOGIN;
            case "PROVIDER_ALREADY_LINKED":
                return FirebaseError.ERROR_PROVIDER_ALREADY_LINKED;
            case "NO_SUCH_PROVIDER":
                return FirebaseError.ERROR_NO_SUCH_PROVIDER;
            case "INVALID_ID_TOKEN":
                return FirebaseError.ERROR_INVALID_USER_TOKEN;
            case "TOKEN_EXPIRED":
                return FirebaseError.ERROR_USER_TOKEN_EXPIRED;
            case "INVALID_API_KEY":
                return FirebaseError.ERROR_INVALID_API_KEY;
            case "FEDERATED_USER_ID_ALREADY_LINKED":
                return FirebaseError.ERROR_CREDENTIAL_ALREADY_IN_USE;
            case "WEAK_PASSWORD":
                return FirebaseError.ERROR_WEAK_PASSWORD;
            default:
                return FirebaseError.ERROR_INTERNAL_ERROR;
        }
    }
}
