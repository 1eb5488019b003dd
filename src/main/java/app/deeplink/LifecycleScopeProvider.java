package app.deeplink;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class LifecycleScopeProvider implements Ya.a_2 {
    @Override
    public final Object get() {

        // Each call wraps the process-wide lifecycle owner, so every caller gets a scope tied to
        // the whole app process.
        return B7.c_2.g(ProcessLifecycleOwner.w);
    }
}
