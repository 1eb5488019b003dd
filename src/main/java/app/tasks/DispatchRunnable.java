/*
 * Runnable whose action depends on kind. Kind 0 passes the target to ExecutorsKt.c as an nb.a_2.
 * Any other kind treats the target as an m_2 and hands a new a0_2, built from 4 and that object,
 * to its d.f.
 */
package app.tasks;

import B8.a0_2;

import ir.dorravo.internal.ExecutorsKt;

import l7.m_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ExecutorsKt.c((nb.a_2) this.target);
                return;
            default:
                m_2 trackerSession = (m_2) this.target;
                // getClass makes a null target throw NullPointerException before its field d is
                // read.
                trackerSession.getClass();
                trackerSession.d.f(new a0_2(4, trackerSession));
                return;
        }
    }
}
