/*
 * Runnable that dispatches on variant. Variant 0 invokes the target as an Fn0. Any other value
 * casts the target to q_2 and stores in its field g the result of calling its a with null and
 * true.
 */
package app.notification;

import io.sentry.android.core.q_2;

import functions.Fn0;

public final class RunnableAdapter implements Runnable {
    public final int variant;
    public final Object target;

    public RunnableAdapter(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ((Fn0) this.target).invoke();
                return;
            default:
                q_2 tracker = (q_2) this.target;
                tracker.g = tracker.a(null, true);
                return;
        }
    }
}
