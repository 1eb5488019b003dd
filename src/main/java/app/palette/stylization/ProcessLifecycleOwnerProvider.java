/*
 * Supplies the coroutine lifecycle scope of the application-wide process lifecycle owner.
 */
package app.palette.stylization;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.function.Supplier;

public final class ProcessLifecycleOwnerProvider implements Supplier {
    @Override
    public final Object get() {
        // Looks up the owner and its scope again on every get call.
        return LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
    }
}
