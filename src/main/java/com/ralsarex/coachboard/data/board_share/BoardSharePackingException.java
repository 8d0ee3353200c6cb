/*
 * Checked exception for failures while packing a board for sharing, with an optional cause.
 */
package com.ralsarex.coachboard.data.board_share;

public class BoardSharePackingException extends Exception {
    public BoardSharePackingException(final String s) {
        super(s);
    }

    public BoardSharePackingException(final String s, final Throwable t) {
        super(s, t);
    }
}
