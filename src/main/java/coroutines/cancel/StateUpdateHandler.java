/*
 * Callback that, whatever its three arguments, stores the waiter's b in the lock through the
 * shared updater h, then passes the same value to the lock's c and returns z_2.a. Its arguments
 * are cast to Throwable, z_2 and db.g, so a non-null argument of another type fails with
 * ClassCastException.
 */
package coroutines.cancel;

import Za.z_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import nb.q_2;

public final class StateUpdateHandler implements q_2 {
    public final Ob.c_2 lock;
    public final Ob.c_2.a_2 waiter;

    public StateUpdateHandler(Ob.c_2 lock, Ob.c_2.a_2 waiter) {
        this.lock = lock;
        this.waiter = waiter;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        Throwable cause = (Throwable) obj;
        z_2 value = (z_2) obj2;
        db.g context = (db.g) obj3;
        AtomicReferenceFieldUpdater ownerUpdater = Ob.c_2.h;
        Ob.c_2.a_2 waiter = this.waiter;
        Object owner = waiter.b;
        Ob.c_2 lock = this.lock;
        ownerUpdater.set(lock, owner);
        lock.c(waiter.b);
        return z_2.a;
    }
}
