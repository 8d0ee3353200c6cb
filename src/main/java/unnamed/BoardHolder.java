/*
 * Mutable holder for a single Board reference that callers read and replace.
 */
package unnamed;

import com.ralsarex.coachboard.data.models.Board;

public final class BoardHolder {
    public Board board;
}
