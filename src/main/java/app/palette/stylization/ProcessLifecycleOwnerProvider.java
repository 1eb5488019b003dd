package app.palette.stylization;

import scope.LifecycleScopeKt;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.function.Supplier;

/**
 * Supplies the lifecycle scope of ProcessLifecycleOwner.w, looked up on every get call.
 */
public final class ProcessLifecycleOwnerProvider implements Supplier {
    @Override
    public final Object get() {
        return LifecycleScopeKt.lifecycleScopeOf(ProcessLifecycleOwner.w);
    }
}
