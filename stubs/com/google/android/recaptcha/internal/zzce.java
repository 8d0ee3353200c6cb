// A stand-in for the reCAPTCHA client's error, which sign-in uses (the reCAPTCHA library is not
// served here). It keeps its error code, its detail code and its cause.
package com.google.android.recaptcha.internal;

public class zzce extends Exception {
    public final int code;
    public final int detail;

    public zzce(int code, int detail, Throwable cause) {
        super(cause);
        this.code = code;
        this.detail = detail;
    }
}
