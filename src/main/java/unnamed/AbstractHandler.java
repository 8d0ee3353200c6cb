/*
 * Abstract base type with no members of its own that implements EventHandler.
 */
package unnamed;

public abstract class AbstractHandler implements EventHandler { }
