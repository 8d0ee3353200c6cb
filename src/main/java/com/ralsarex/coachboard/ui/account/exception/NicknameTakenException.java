package com.ralsarex.coachboard.ui.account.exception;

/** The nickname chosen at registration or in the account editor is already used by another user. */
public class NicknameTakenException extends Exception {
    public NicknameTakenException() {
        super("Nickname is already taken");
    }
}
