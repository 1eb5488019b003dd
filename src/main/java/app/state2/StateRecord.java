/*
 * Mutable StateHolder with a public int count and an ActionTarget, neither validated on write.
 */
package app.state2;

import app.action.ActionTarget;

public final class StateRecord implements StateHolder {
    public int count;
    public ActionTarget target;
}
