/*
 * Abstract UndoAction base that keeps its constructor size in a public field.
 */
package unnamed;

public abstract class SizedBase extends UndoAction
{
    public final int size;

    public SizedBase(final int size) {
        super(size);
        this.size = size;
    }
}
