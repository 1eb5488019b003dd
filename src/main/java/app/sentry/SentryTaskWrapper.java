package app.sentry;

import io.sentry.ScopeCallback;
import io.sentry.IScope;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import registry.Registry;

import session.SessionHolder;

import runtime.TaskFunction;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * One wrapper with several roles; each entry point casts target to the type it expects, so a wrong
 * target fails with ClassCastException.
 */
public final class SentryTaskWrapper implements DoubleFunction, ScopeCallback, Registry.Listener {
    public final Object target;

    public SentryTaskWrapper(Object obj) {
        this.target = obj;
    }

    public SentryTaskWrapper(Function2 function2) {
        this.target = (TaskFunction) function2;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        TransferParameters curveParams = (TransferParameters) this.target;
        // Piecewise curve: at or above the threshold, a shifted power law; below it, a straight
        // line.
        if (d >= curveParams.getD()) {
            return Math.pow(curveParams.getB() + (curveParams.getA() * d), curveParams.getGamma()) + curveParams.getE();
        }
        return (curveParams.getC() * d) + curveParams.getF();
    }

    public void removeFromSessions() {
        TaskFunction task = (TaskFunction) this.target;
        // The list is rebuilt and swapped under the lock rather than changed in place, so readers
        // of the old list never see it modified.
        synchronized (SessionRegistry.lock) {
            Iterable iterable = (List) SessionRegistry.sessions;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Drops only the first entry equal to the task.
            boolean z = false;
            for (Object obj : iterable) {
                if (z || !Intrinsics.areEqual(obj, task)) {
                    arrayList.add(obj);
                } else {
                    z = true;
                }
            }
            SessionRegistry.sessions = arrayList;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope scope) {
        io.sentry.android.core.internal.gestures.SentryGestureListener handler = (io.sentry.android.core.internal.gestures.SentryGestureListener) this.target;
        // Registers a gesture callback that is tied to this scope.
        scope.withTransaction(new io.sentry.android.core.internal.gestures.c_2(handler, scope));
    }

    @Override
    public Object execute() {
        ((SessionHolder) this.target).manager.stop();
        return null;
    }
}
