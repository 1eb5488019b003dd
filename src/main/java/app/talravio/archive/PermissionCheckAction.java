/*
 * Before navigating back, checks whether the tracker holds a value other than -1; if so it resets
 * both tracker and counter to -1 and then runs the deferred permissions action. Navigation back
 * happens on every call, whether or not that action ran.
 */
package app.talravio.archive;

import app.gallery.DeferredActionLambda;

import app.state3.m0_2;

import Za.Unit;

import nb.Function0;

public final class PermissionCheckAction implements Function0 {
    public final DeferredActionLambda permissions;
    public final NavigateAction navigateBack;
    public final m0_2 tracker;
    public final m0_2 counter;

    public PermissionCheckAction(
            DeferredActionLambda permissions,
            NavigateAction navigateBack,
            m0_2 tracker,
            m0_2 counter
    ) {
        this.permissions = permissions;
        this.navigateBack = navigateBack;
        this.tracker = tracker;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        int currentValue = this.tracker.o();
        if (currentValue != -1) {
            // Resetting to -1 before invoking means a second call finds -1 and skips the deferred
            // action.
            this.tracker.m(-1);
            this.counter.m(-1);
            permissions.invoke();
        }
        navigateBack.invoke();
        return Unit.INSTANCE;
    }
}
