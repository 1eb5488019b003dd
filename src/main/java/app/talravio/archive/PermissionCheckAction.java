package app.talravio.archive;

import app.gallery.DeferredActionLambda;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the deferred action only if a selection is pending, then always navigates.
 */
public final class PermissionCheckAction implements Function0 {
    public final DeferredActionLambda permissions;
    public final NavigateAction navigateBack;
    public final MutableIntState tracker;
    public final MutableIntState counter;

    public PermissionCheckAction(
            DeferredActionLambda permissions,
            NavigateAction navigateBack,
            MutableIntState tracker,
            MutableIntState counter
    ) {
        this.permissions = permissions;
        this.navigateBack = navigateBack;
        this.tracker = tracker;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        int currentValue = this.tracker.getIntValue();
        if (currentValue != -1) {
            // Resetting to -1 before invoking keeps the pending action from running again on a
            // later call.
            this.counter.setIntValue(-1);
            permissions.invoke();
        }
        navigateBack.invoke();
        return Unit.INSTANCE;
    }
}
