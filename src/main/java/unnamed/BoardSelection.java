/*
 * Value object that pairs an index with a Board; equals, hashCode and toString all use both
 * fields.
 */
package unnamed;

import com.ralsarex.coachboard.data.models.Board;

public final class BoardSelection extends IteratorUtils {
    public final int index;
    public final Board board;

    public BoardSelection(int index, Board board) {
        this.index = index;
        this.board = board;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another BoardSelection with the same index and an equal board. A null
        // board in this instance throws NullPointerException.
        return o instanceof BoardSelection && this.index == ((BoardSelection) o).index && this.board.equals(((BoardSelection) o).board);
    }

    @Override
    public int hashCode() {
        // Example: index 2 with a board hash of 100 gives 2 * 31 + 100 = 162.
        int i = this.index * 31;
        return this.board.hashCode() + i;
    }

    @Override
    public String toString() {
        Object[] values = new Object[]{this.index, this.board};
        // Get field names.
        String[] names;
        // The names a and b label the two entries of values in the same order, so index 3 is
        // printed as a=3.
        String fieldNames = "a;b";
        if (fieldNames.length() == 0) {
            names = new String[0];
        } else {
            names = fieldNames.split(";");
        }

        // Combine class name, field names and field values.
        Class<BoardSelection> clazz = BoardSelection.class;
        StringBuilder result = new StringBuilder();
        CurveFactory.appendClassName(clazz, result, "[");
        for (int i = 0; i < names.length; i++) {
            result.append(names[i]);
            result.append("=");
            result.append(values[i]);
            // A separator goes only between pairs, never after the last one.
            if (i != names.length - 1) {
                result.append(", ");
            }
        }
        return result.append("]").toString();
    }
}
