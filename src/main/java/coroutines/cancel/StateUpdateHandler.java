package coroutines.cancel;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function3;

public final class StateUpdateHandler implements Function3 {
    public final kotlinx.coroutines.sync.MutexImpl lock;
    public final kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner waiter;

    public StateUpdateHandler(kotlinx.coroutines.sync.MutexImpl lock, kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner waiter) {
        this.lock = lock;
        this.waiter = waiter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable cause = (Throwable) obj;
        Unit value = (Unit) obj2;
        kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) obj3;
        AtomicReferenceFieldUpdater ownerUpdater = kotlinx.coroutines.sync.MutexImpl.access$getOwner$volatile$FU();
        kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner waiter = this.waiter;
        Object owner = waiter.owner;
        kotlinx.coroutines.sync.MutexImpl lock = this.lock;
        // The owner is stored through the field updater before c is called, so c runs with the
        // owner already set.
        ownerUpdater.set(lock, owner);
        lock.unlock(waiter.owner);
        return Unit.INSTANCE;
    }
}
