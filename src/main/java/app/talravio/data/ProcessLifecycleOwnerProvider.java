package app.talravio.data;

import androidx.lifecycle.ProcessLifecycleOwner;

/** Provides a value derived from the process-wide lifecycle owner. */
public final class ProcessLifecycleOwnerProvider implements Ya.a_2 {
    @Override
    public final Object get() {
        // Each call reads the process-wide owner again; nothing is cached here.
        return B7.c_2.g(ProcessLifecycleOwner.w);
    }
}
