package app.coroutines;

import callbacks.LazyFactory;

import core.UnitValue;

import db.RunContext;

import functions.Fn1;
import functions.Fn3;

/**
 * On failure, passes the stored value and the run context to the handler; the throwable itself is
 * never read.
 */
public final class FailureHandler implements Fn3 {
    public final Fn1 handler;
    public final Object value;

    public FailureHandler(Object obj, Fn1 function1) {
        this.handler = function1;
        this.value = obj;
    }

    @Override // functions.Fn3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        RunContext context = (RunContext) obj3;
        // The handler receives the value captured at construction, not anything derived from the
        // failure.
        LazyFactory.invokeHandler(this.handler, this.value, context);
        return UnitValue.INSTANCE;
    }
}
