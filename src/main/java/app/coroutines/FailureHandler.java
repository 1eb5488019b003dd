/*
 * Binds an element to a handler. When invoked with three arguments, it hands both, along with the
 * third argument cast to CoroutineContext, to kotlinx's
 * OnUndeliveredElementKt.callUndeliveredElement. The first two arguments are ignored.
 */
package app.coroutines;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FailureHandler implements Function3 {
    public final Function1 handler;
    public final Object value;

    public FailureHandler(Object obj, Function1 function1) {
        this.handler = function1;
        this.value = obj;
    }

    @Override // functions.Fn3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineContext context = (CoroutineContext) obj3;
        OnUndeliveredElementKt.callUndeliveredElement(this.handler, this.value, context);
        return Unit.INSTANCE;
    }
}
