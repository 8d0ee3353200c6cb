/*
 * Abstract base that adds no members beyond the Converter interface.
 */
package unnamed;

public abstract class AbstractConverter implements Converter {}
