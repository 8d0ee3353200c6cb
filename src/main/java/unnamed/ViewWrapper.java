/*
 * A final subclass of WrapperBase that adds no members.
 */
package unnamed;

public final class ViewWrapper extends WrapperBase {
}
