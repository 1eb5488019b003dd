/*
 * Adapts a semaphore-or-mutex to a three-argument callback that ignores its arguments, calls
 * release on it once per invocation and returns Unit.
 */
package coroutines.cancel;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class CancelHandler implements Function3 {
    public final kotlinx.coroutines.sync.SemaphoreAndMutexImpl target;

    public CancelHandler(kotlinx.coroutines.sync.SemaphoreAndMutexImpl target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        this.target.release();
        return Unit.INSTANCE;
    }
}
