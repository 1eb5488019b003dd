/*
 * Shares one untyped target among three interfaces. Each method casts it to a different type, so
 * only the method matching the object it was built with can run without a ClassCastException.
 * evaluate computes a piecewise curve, removeFromSessions rewrites the shared session list under
 * its lock, d registers a c_2 with the given scope, and execute stops a holder's manager.
 */
package app.sentry;

import io.sentry.J0_2;
import io.sentry.O_2;

import curves.Executable;
import curves.CurveParams;

import registry.Registry;

import session.SessionHolder;

import runtime.TaskFunction;
import runtime.Checks;

import collect.CollectionSizes;

import core.UnitValue;

import functions.Fn2;

import java.util.ArrayList;
import java.util.List;

public final class SentryTaskWrapper implements Executable, J0_2, Registry.Listener {
    public final Object target;

    public SentryTaskWrapper(Object obj) {
        this.target = obj;
    }

    /**
     * Casts at construction, so an Fn2 that is not a TaskFunction fails here rather than later.
     */
    public SentryTaskWrapper(Fn2 function2) {
        this.target = (TaskFunction) function2;
    }

    @Override // curves.Executable
    public double evaluate(double d) {
        CurveParams curveParams = (CurveParams) this.target;
        // Inputs at or above the threshold use the power form, below it the line. Example: with
        // offset 0, scale 2, exponent 2 and powerOffset 1, an input of 3 gives 6^2+1=37.
        if (d >= curveParams.threshold) {
            return Math.pow(curveParams.offset + (curveParams.scale * d), curveParams.exponent) + curveParams.powerOffset;
        }
        return (curveParams.slope * d) + curveParams.linearOffset;
    }

    public void removeFromSessions() {
        TaskFunction task = (TaskFunction) this.target;
        // Builds a new list and swaps it in while holding SessionRegistry.lock. The old list
        // object is never modified, so code still holding it sees no change.
        synchronized (SessionRegistry.lock) {
            Iterable iterable = (List) SessionRegistry.sessions;
            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
            // Drops only the first entry equal to the task.
            boolean z = false;
            for (Object obj : iterable) {
                // Example: [a, t, b, t] becomes [a, b, t]; a list without the task is copied
                // unchanged.
                if (z || !Checks.isEqual(obj, task)) {
                    arrayList.add(obj);
                } else {
                    z = true;
                }
            }
            SessionRegistry.sessions = arrayList;
            UnitValue unit = UnitValue.INSTANCE;
        }
    }

    @Override // io.sentry.J0_2
    public void d(O_2 scope) {
        io.sentry.android.core.internal.gestures.d_2 handler = (io.sentry.android.core.internal.gestures.d_2) this.target;
        // Hands the scope a new c_2 that captures both this target and the scope itself.
        scope.q(new io.sentry.android.core.internal.gestures.c_2(handler, scope));
    }

    @Override
    public Object execute() {
        ((SessionHolder) this.target).manager.stop();
        return null;
    }
}
