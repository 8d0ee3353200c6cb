/*
 * Abstract base holding a single public, mutable int index for subclasses.
 */
package unnamed;

public abstract class IndexHolder2 {
   public int index;
}
