package unnamed;

/** Why an account action failed; the screens pick their message by it. */
public enum AuthErrorType {
    MISSING_EMAIL,
    MISSING_PASSWORD,
    PASSWORD_MISMATCH,
    MISSING_NICKNAME,
    INVALID_NICKNAME,
    NICKNAME_TAKEN,
    NOT_SIGNED_IN,
    PERMISSION_DENIED,
    UNAVAILABLE,
    AVATAR_PROCESSING,
    AVATAR_UPLOAD,
    INVALID_CREDENTIALS,
    EMAIL_ALREADY_IN_USE,
    TOO_MANY_REQUESTS,
    NETWORK_ERROR,
    FIREBASE_ERROR
}
