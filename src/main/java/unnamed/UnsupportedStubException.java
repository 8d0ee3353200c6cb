/*
 * A checked exception with no message, fields or constructors of its own.
 */
package unnamed;

public final class UnsupportedStubException extends Exception {
}
