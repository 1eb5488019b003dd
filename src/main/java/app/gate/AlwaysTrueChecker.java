/*
 * GateChecker whose isEnabled returns true on every call and keeps no state.
 */
package app.gate;

public final class AlwaysTrueChecker implements GateChecker {
    @Override // app.gate.GateChecker
    public final boolean isEnabled() {
        return true;
    }
}
