/*
 * Abstract base with no members that binds subclasses to the RequestFactory interface.
 */
package unnamed;

public abstract class AbstractRequestBase implements RequestFactory {}
