/*
 * Hands out the coroutine scope of the process-wide lifecycle owner through a typed supplier; each
 * get() looks the scope up again.
 */
package melririx;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleScopeSupplier implements app.function.Supplier<CoroutineScope> {
    @Override
    public final CoroutineScope get() {

        return LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
    }
}
