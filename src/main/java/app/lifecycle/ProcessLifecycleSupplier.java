/*
 * Supplies the lifecycle coroutine scope of the process-wide ProcessLifecycleOwner. Case 0 and the
 * default branch make the same call, so the variant passed in never changes the result.
 */
package app.lifecycle;

import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.lifecycle.LifecycleOwnerKt;

import app.function.Supplier;

public final class ProcessLifecycleSupplier implements Supplier {
    public final int variant;

    public ProcessLifecycleSupplier(int i) {
        this.variant = i;
    }

    @Override // app.function.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                return LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
            default:
                return LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
        }
    }
}
