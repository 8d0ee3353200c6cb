/*
 * Checked exception for failures while unpacking a shared board, optionally wrapping the
 * underlying cause.
 */
package com.ralsarex.coachboard.data.board_share;

public class BoardShareUnpackingException extends Exception {
    public BoardShareUnpackingException(final String s) {
        super(s);
    }

    public BoardShareUnpackingException(final String s, final Throwable t) {
        super(s, t);
    }
}
