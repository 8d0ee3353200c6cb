/*
 * Base for row styles exposing a label, with two shared instances.
 */
package unnamed;

public abstract class RowStyle {
    public static final CompactStyle FIRST_STYLE = new CompactStyle();
    public static final WideStyle SECOND_STYLE = new WideStyle();

    public abstract String label();
}
