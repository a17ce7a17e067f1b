/*
 * Abstract filter; each subclass decides through accept whether a given Condition passes.
 */
package unnamed;

public abstract class ConditionChecker {

    public abstract boolean accept(Condition scheduledJob);
}
