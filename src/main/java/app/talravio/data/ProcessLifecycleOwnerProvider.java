package app.talravio.data;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.function.Supplier;

/** Provides a value derived from the process-wide lifecycle owner. */
public final class ProcessLifecycleOwnerProvider implements Supplier {
    @Override
    public final Object get() {
        // Each call reads the process-wide owner again; nothing is cached here.
        return LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
    }
}
