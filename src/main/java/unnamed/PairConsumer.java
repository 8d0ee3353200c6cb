/*
 * Callback taking two untyped arguments and returning nothing.
 */
package unnamed;

public interface PairConsumer {
   void accept(Object p0, Object p1);
}
