package unnamed;

/**
 * Base of the record-like value classes (IntKey, ElementRect, ...): they hold final fields and
 * give equals, hashCode and a "Name[a=1, b=2]" toString of their own.
 */
public abstract class IteratorUtils {
}
