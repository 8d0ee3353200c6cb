/*
 * Abstract predicate: subclasses report through isReady whether their condition holds.
 */
package unnamed;

public abstract class ConditionCheck {
    public abstract boolean isReady();
}
