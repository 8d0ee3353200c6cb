package com.ralsarex.coachboard.ui.messenger.functions;

import android.content.Context;

/** A chat server function answered without what it must return, or failed. */
public class FunctionsAPIException extends Exception {
    public FunctionsAPIException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The answer lacks the named field. */
    public static FunctionsAPIException create(Context context, String field) {
        return new FunctionsAPIException("The server answer has no " + field, null);
    }
}
