/*
 * Supplies, as an untyped provider, the coroutine scope bound to the lifecycle of the whole
 * application process.
 */
package app.deeplink;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class LifecycleScopeProvider implements javax.inject.Provider {
    @Override
    public final Object get() {

        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
    }
}
